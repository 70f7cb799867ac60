/*
 * Holds one global flag, false until some code sets it.
 */
package feature;

public class FeatureSettings {
    public static boolean enabled;
}
