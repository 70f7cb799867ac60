/*
 * One callback interface: onEvent takes any number of untyped arguments.
 */
package event;

public interface Listener {
	void onEvent(Object... args);
}
