package platform;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import data.ActorDesc;

/**
 * Opens this app's page in the store so that the user can rate it.
 */
public class RateHelper {
    private final Activity activity;

    public RateHelper(Activity activity) {
        this.activity = activity;
    }

    public void rate() {
        activity.startActivity(new Intent(ActorDesc.STRINGS[39],
                Uri.parse("market://details" + ActorDesc.STRINGS[35] + activity.getPackageName())));
    }
}
