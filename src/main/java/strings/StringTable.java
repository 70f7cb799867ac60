/*
 * Builds a shared table of 59 string slots once. load returns early on later calls, and the slots
 * it does not fill stay null.
 */
package strings;

/**
 * The plug-ins' command and answer strings, by index.
 */
public final class StringTable {
    public static String[] entries;

    public static void load() {
        if (entries != null) {
            return;
        }
        String[] table = new String[59];
        table[17] = "logged_in";
        table[18] = "logged_out";
        table[56] = "login";
        table[57] = "login_status";
        table[58] = "social_login";
        entries = table;
    }
}
