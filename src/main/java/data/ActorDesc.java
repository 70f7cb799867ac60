/*
 * Holds a fixed 40-slot string table that is read by index. Only slots 21, 22, 35, 36, 37 and 39
 * are filled, so every other slot stays null.
 */
package data;

import android.content.Intent;

/**
 * Fixed strings of the promo popup, by index.
 */
public final class ActorDesc {
    public static final String[] STRINGS = new String[40];

    static {
        STRINGS[21] = "promo.click_url";
        STRINGS[22] = "promo.image_path";
        STRINGS[35] = "?id=";
        STRINGS[36] = "com.android.vending";
        STRINGS[37] = "com.google.android.finsky.activities.MarketDeepLinkHandlerActivity";
        STRINGS[39] = Intent.ACTION_VIEW;
    }
}
