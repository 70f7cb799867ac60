package data;

/**
 * Something that holds resources until it is disposed.
 */
public interface LevelData {
    void dispose();
}
