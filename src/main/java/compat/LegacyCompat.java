/*
 * Holds one global switch, which stays false until some code sets it.
 */
package compat;

public class LegacyCompat {
    public static boolean enabled;
}
