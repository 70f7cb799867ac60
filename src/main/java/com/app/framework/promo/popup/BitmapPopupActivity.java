/*
 * Shows a full-screen image popup, decoded from a file path passed in the launching intent.
 * Tapping the image opens a URL, also taken from the intent, through a store app component when
 * one is installed, and otherwise falls back to a plain view intent. The close button finishes the
 * activity. It relies on the static view ids that AdActivity sets. When the device is in landscape
 * on an API other than 26 or 27, it locks to user landscape and re-applies the lock whenever the
 * system rotation setting changes, until onDestroy unregisters the observer.
 */
package com.app.framework.promo.popup;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.app.ads.AdActivity;

import data.ActorDesc;

public class BitmapPopupActivity extends Activity {
    /**
     * The Handler is made while the activity is constructed, so onChange is delivered on that
     * thread's looper.
     */
    private ContentObserver rotationObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            BitmapPopupActivity.this.lockOrientation();
        }
    };

    private void lockOrientation() {
        // Requests the orientation only when it differs, so repeated rotation-setting changes do
        // not issue redundant requests.
        if (ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE != getRequestedOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        }
    }

    private void openInBrowser(String url) {
        // Any failure to start the intent, such as no matching activity, is printed and swallowed,
        // so nothing opens.
        try {
            Intent browserIntent = new Intent();
            browserIntent.setAction(ActorDesc.STRINGS[39]);
            browserIntent.setData(Uri.parse(url));
            startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openMarket(String url) {
        Intent goToMarket;
        if (store.StoreApp.isInstalled(this)) {
            try {
                // The store intent appends a fixed suffix and this app's package name to the URL
                // and targets an explicit component.
                goToMarket = new Intent("android.intent.action.VIEW", Uri.parse(url + ActorDesc.STRINGS[35] + getPackageName()));
                goToMarket.setClassName(ActorDesc.STRINGS[36], ActorDesc.STRINGS[37]);
                goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(goToMarket);
            } catch (Exception e) {
                // Both the failure path and the not-installed path fall back with the bare URL,
                // without the suffix or package name.
                openInBrowser(url);
            }
        } else {
            openInBrowser(url);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The image path is read from an intent extra.
            Bitmap b = BitmapFactory.decodeFile(getIntent().getStringExtra(ActorDesc.STRINGS[22]));
            // The feature must be requested before setContentView.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // If AdActivity.onCreate has not run, these ids are still 0, the lookups fail, and the
            // catch below finishes the popup.
            setContentView(AdActivity.contentLayoutId);
            BitmapDrawable image = new BitmapDrawable(getResources(), b);
            findViewById(AdActivity.backgroundViewId).setBackgroundDrawable(image);
            findViewById(AdActivity.backgroundViewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The target URL is read from the intent each time the image is tapped, not
                    // cached at creation.
                    BitmapPopupActivity.this.openMarket(BitmapPopupActivity.this.getIntent().getStringExtra(ActorDesc.STRINGS[21]));
                }
            });
            findViewById(AdActivity.closeButtonId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BitmapPopupActivity.this.finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        int version = Build.VERSION.SDK_INT;
        // This runs only when the SDK is neither 26 nor 27 and the current orientation is
        // landscape.
        if (!(Build.VERSION_CODES.O == version || Build.VERSION_CODES.O_MR1 == version || getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)) {
            lockOrientation();
            // The observer goes on the application's resolver, so it stays registered beyond this
            // activity until onDestroy removes it.
            Uri settingsUri = Settings.System.getUriFor("accelerometer_rotation");
            getApplication().getContentResolver().registerContentObserver(settingsUri, true, this.rotationObserver);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check plus clearing the field keeps a second onDestroy from unregistering
        // again.
        if (this.rotationObserver != null) {
            getApplication().getContentResolver().unregisterContentObserver(this.rotationObserver);
        }
        this.rotationObserver = null;
        System.gc();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        int version = Build.VERSION.SDK_INT;
        // Uses the same condition as onCreate but only re-applies the lock; the observer is still
        // registered from creation.
        if (!(Build.VERSION_CODES.O == version || Build.VERSION_CODES.O_MR1 == version || getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)) {
            lockOrientation();
        }
    }
}
