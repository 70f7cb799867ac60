package launch;

import android.app.Activity;

import com.app.framework.promo.popup.BitmapPopupActivity;

public class LaunchModule {
    /** The activity that the entry opens on launch. */
    public static final Class<? extends Activity> TARGET = BitmapPopupActivity.class;

    public LaunchModule() {
    }
}
