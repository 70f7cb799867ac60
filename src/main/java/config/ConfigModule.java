/*
 * Holds two global switches, both false by default, and has a no-argument constructor.
 */
package config;

public class ConfigModule {
    public static boolean enabled;
    public static boolean verbose;

    public ConfigModule() {
    }
}
