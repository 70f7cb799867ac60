/*
 * Holds one global flag that stays false until set.
 */
package options;

public class OptionSettings {
    public static boolean enabled;
}
