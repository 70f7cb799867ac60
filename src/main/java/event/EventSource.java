package event;

/**
 * What sends an event to onEvent.
 */
public interface EventSource {
}
