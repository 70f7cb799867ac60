/*
 * Checks whether the package named by ActorDesc.STRINGS[36] is installed by asking the
 * PackageManager for it.
 */
package store;

import android.content.Context;
import android.content.pm.PackageManager;

import data.ActorDesc;

public final class StoreApp {
    /** True when the store's package is installed. */
    public static boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(ActorDesc.STRINGS[36], 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is
            // read as false.
            return false;
        }
    }
}
