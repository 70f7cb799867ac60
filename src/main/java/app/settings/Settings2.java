/*
 * Holds two global settings as mutable static fields, with no logic and no defaults beyond Java's
 * own.
 */
package app.settings;

public class Settings2 {
    public static boolean enabled;
    public static int level;
}
