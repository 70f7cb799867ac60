/*
 * Robolectric tests for the app's entry activity, built through create, start and resume with a
 * picture path and a link as extras. The first test checks the modules it registers, the static
 * settings it fills in, and that it starts BitmapPopupActivity with the same extras. The others
 * check link handling, which opens either the store page for the app or a plain URL, and the login
 * bridge's command round trip, where each result code from the login activity becomes a listener
 * value and a toast.
 */
package com.app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.login.LoginManager;

import com.app.framework.promo.popup.BitmapPopupActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import data.ActorDesc;
import engine.Resources;
import social.login.FacebookLoginBridge;
import strings.StringTable;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    private AdActivity activity;

    @Before
    public void start() {
        // Clearing the access token makes every test start logged out, which the status command
        // and the login toasts below depend on.
        AccessToken.setCurrentAccessToken(null);
        // The two extras carry the picture path and the link that the popup is to show.
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .putExtra(ActorDesc.STRINGS[22], "/promo.png")
                .putExtra(ActorDesc.STRINGS[21], "https://example.com/promo");
        // setup runs the activity through create, start and resume, so the popup launch has
        // already happened when a test begins.
        activity = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
    }

    @Test
    public void startRegistersModulesAndLaunchesThePopupWithTheExtras() {
        List<Class<?>> classes = new ArrayList<>();
        for (Object module : activity.getModules()) classes.add(module.getClass());
        // The module order is fixed, and the tests reach the login bridge by index 2.
        assertEquals(List.of(launch.LaunchModule.class, extension.ExtensionModule.class,
                FacebookLoginBridge.class, config.ConfigModule.class), classes);
        assertEquals("social_login", ((FacebookLoginBridge) activity.getModules().get(2)).getPluginName());
        // Starting the entry also sets these static flags as a side effect.
        assertTrue(config.ConfigModule.enabled);
        assertFalse(config.ConfigModule.verbose);
        assertFalse(options.OptionSettings.enabled);
        assertTrue(feature.FeatureSettings.enabled);
        assertEquals("RAOM2MZexE1RbtsPcXo9wR8F2N7JZA==", service.ServiceClient.getConfig().appId);
        assertEquals("GgOD4p2kfl6MER7YoTlmgjSD0h8ZYn7lMRCDFt3XK0D=", service.ServiceClient.getConfig().appKey);
        assertEquals("fonts/", Resources.headers[1]);
        assertEquals(2131558451, AdActivity.contentLayoutId);

        // The first started activity is the popup, and it gets both extras copied unchanged.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BitmapPopupActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/promo.png", next.getStringExtra(ActorDesc.STRINGS[22]));
        assertEquals("https://example.com/promo", next.getStringExtra(ActorDesc.STRINGS[21]));
    }

    @Test
    public void linksOpenTheStorePageOrTheUrlAndPermissionResultsAreTaken() {
        ShadowActivity shadow = shadowOf(activity);
        // Drains the popup launch from setup, so the next started activity is the one the link
        // opens.
        shadow.getNextStartedActivity();
        // The [rate] tag opens the Play Store URI for this app's own package.
        activity.onLinkClicked("[rate]");
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), rate.getData());

        activity.onLinkClicked("https://example.com/news");
        assertEquals(Uri.parse("https://example.com/news"), shadow.getNextStartedActivity().getData());

        // Only checks that passing a granted result through does not throw; nothing is asserted.
        activity.onRequestPermissionsResult(1, new String[]{"android.permission.CAMERA"}, new int[]{0});
    }

    @Test
    public void loginCommandsReachTheListenerThroughTheEntry() {
        FacebookLoginBridge bridge = (FacebookLoginBridge) activity.getModules().get(2);
        ShadowActivity shadow = shadowOf(activity);
        int[] result = {99};
        callback.ResultListener listener = r -> result[0] = r;
        String login = StringTable.entries[56];
        String status = StringTable.entries[57];
        // While logged out, status gives entry 18, and an unknown command gives null.
        assertEquals(StringTable.entries[18], bridge.handleCommand(status));
        assertNull(bridge.handleCommand("unknown"));

        // Without a listener, login still starts the login activity for a result; taking it off
        // the queue keeps the later checks clear.
        bridge.handleCommand(login);
        assertEquals(LoginManager.ACTION_LOGIN, shadow.getNextStartedActivityForResult().intent.getAction());

        bridge.handleCommand(login, listener);
        // Peek leaves the request in place, and the same intent is then used for each result
        // below.
        Intent request = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(LoginManager.ACTION_LOGIN, request.getAction());
        // A cancel maps to 0 for the listener and to a cancel toast.
        shadow.receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals(0, result[0]);
        assertEquals("Login Cancel", ShadowToast.getTextOfLatestToast());

        bridge.handleCommand(login, listener);
        // Any other code that is not OK maps to -1 and to a toast that quotes the code.
        shadow.receiveResult(request, 7, null);
        assertEquals(-1, result[0]);
        assertEquals("Login failed with result 7", ShadowToast.getTextOfLatestToast());

        bridge.handleCommand(login, listener);
        // An OK result carrying a name maps to 1 and greets that name, and from then on status
        // gives entry 17.
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_NAME, "Ann"));
        assertEquals(1, result[0]);
        assertEquals("Ann Login Success!", ShadowToast.getTextOfLatestToast());
        assertEquals(StringTable.entries[17], bridge.handleCommand(status));

        // A login while already logged in only shows a toast.
        bridge.handleCommand(login, listener);
        assertEquals("Has LoggedIn!", ShadowToast.getTextOfLatestToast());

        // Logging out clears the profile; the tracker then shows nothing.
        Profile.setCurrentProfile(null);
        assertEquals("Has LoggedIn!", ShadowToast.getTextOfLatestToast());
    }
}
