/*
 * A contract for objects that free their resources in dispose.
 */
package item;

public interface LevelData {
	void dispose();
}
