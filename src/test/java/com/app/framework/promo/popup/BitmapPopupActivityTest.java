/*
 * Robolectric tests for the picture popup, which is launched with the path of a temporary 4 x 3
 * red PNG and a market link. The popup must show the picture as its background, open the link when
 * the background is clicked, and finish on the close button. Whether the link goes to the store
 * app with the app's package appended, or to any viewer as given, depends on whether the store
 * package is installed.
 */
package com.app.framework.promo.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.app.ads.AdActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import data.ActorDesc;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapPopupActivityTest {
    /**
     * Gives each test a fresh directory that is deleted afterwards, so the PNG never outlives a
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BitmapPopupActivity open() throws Exception {
        // The entry fills the layout ids that the popup reads.
        Robolectric.buildActivity(AdActivity.class).setup();
        File png = folder.newFile("promo.png");
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the red pixels survive the round trip exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent()
                .putExtra(ActorDesc.STRINGS[22], png.getPath())
                .putExtra(ActorDesc.STRINGS[21], "market://details");
        return Robolectric.buildActivity(BitmapPopupActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePictureAndOpensTheLinkInTheBrowserWithoutTheStore() throws Exception {
        BitmapPopupActivity popup = open();
        // The decoded bitmap keeps the file's width and colour.
        Bitmap shown = ((BitmapDrawable) popup.findViewById(AdActivity.backgroundViewId).getBackground()).getBitmap();
        assertEquals(4, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(1, 1));

        popup.findViewById(AdActivity.backgroundViewId).performClick();
        Intent open = shadowOf(popup).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // With no store installed, the link is opened as given, without a target package.
        assertEquals(Uri.parse("market://details"), open.getData());

        popup.findViewById(AdActivity.closeButtonId).performClick();
        // The close button finishes the popup.
        assertTrue(popup.isFinishing());
    }

    @Test
    public void opensTheStoreWithThePackageWhenTheStoreIsInstalled() throws Exception {
        PackageInfo store = new PackageInfo();
        store.packageName = ActorDesc.STRINGS[36];
        // Installing a package under the store's name switches the popup to the store path.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        BitmapPopupActivity popup = open();

        popup.findViewById(AdActivity.backgroundViewId).performClick();
        Intent open = shadowOf(popup).getNextStartedActivity();
        // The store intent gets the app's own package appended as id and names the store's package
        // and activity.
        assertEquals(Uri.parse("market://details?id=" + popup.getPackageName()), open.getData());
        assertEquals(ActorDesc.STRINGS[36], open.getComponent().getPackageName());
        assertEquals(ActorDesc.STRINGS[37], open.getComponent().getClassName());
    }
}
