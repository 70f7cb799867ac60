/*
 * Declares a single dispose method that implementers use to release what they hold.
 */
package core;

public interface LevelData {
    void dispose();
}
