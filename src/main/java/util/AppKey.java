package util;

/**
 * The app's key; characters 8 to 24 name the string-table asset.
 */
public final class AppKey {
    public static String value = "release:stringtables.bin:1";
}
