package lifecycle;

/**
 * Something that may hold resources until it is disposed; by default it holds none.
 */
public interface LevelData {
	default void dispose() {
	}
}
