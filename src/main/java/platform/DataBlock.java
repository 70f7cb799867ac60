package platform;

/**
 * A block of data that a list item shows.
 */
public interface DataBlock {
}
