/*
 * Entry activity for the ad build. Before the base class creates itself, it fills the shared
 * resource id tables, registers its modules and sets several static feature switches. After base
 * creation, it builds a rating helper on API 21 and later and initialises a service client. The
 * popup activity reads its static view ids, so those read as zero until this activity's onCreate
 * has run.
 */
package com.app.ads;

import android.os.Build;
import android.os.Bundle;

import base.EntryHelper;
import base.Presenter;

import com.app.framework.core.Entry;
import com.app.framework.core.R;

import launch.LaunchModule;

import platform.PlatformHelper;
import platform.RateHelper;

import social.login.FacebookLoginBridge;

public class AdActivity extends Entry {
    /**
     * Shared with the popup activity through static access; it stays 0 until initResourceIds runs
     * from onCreate.
     */
    public static int backgroundViewId = 0;
    public static int closeButtonId = 0;
    public static int contentLayoutId = 0;
    /**
     * Stays null below API 21, and onLinkClicked only calls it on API 21 and above, so the two
     * version checks must stay in step.
     */
    private RateHelper rateHelper;

    @Override
    protected EntryHelper createHelper(Entry entry) {
        // Gives the base class a platform helper wrapped around this activity.
        return new PlatformHelper(entry);
    }

    @Override
    protected Presenter createPresenter() {
        // No presenter is supplied for this entry.
        return null;
    }

    // The "[rate]" link opens the rating flow on API 21+; everything else is handled by the base class.
    @Override
    public void onLinkClicked(String url) {
        // The link test ignores case, so "[RATE]" also goes to the rating flow.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !url.equalsIgnoreCase("[rate]")) {
            super.onLinkClicked(url);
        } else {
            this.rateHelper.rate();
        }
    }

    @Override
    public void onLaunch() {
        // Starts whatever LaunchModule.TARGET names when the base class signals launch.
        launch(LaunchModule.TARGET);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Ids are filled first, so they are already set when module registration and base creation
        // run.
        initResourceIds();
        registerModules(new Class[]{LaunchModule.class, extension.ExtensionModule.class, FacebookLoginBridge.class, config.ConfigModule.class});
        // These static switches and the configured flag are assigned before super.onCreate, so any
        // code run during base creation sees these values and not their defaults.
        config.ConfigModule.enabled = true;
        options.OptionSettings.enabled = false;
        feature.FeatureSettings.enabled = true;
        config.ConfigModule.verbose = false;
        configured = true;
        // Below API 23 the legacy flag is forced on; on newer devices it keeps whatever value it
        // already had.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            compat.LegacyCompat.enabled = true;
        }
        super.onCreate(bundle);
        // The helper is created only after base creation has finished.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.rateHelper = new RateHelper(this);
        }
        // Runs last, handing the activity and a config built from two values that decrypt produces
        // at runtime.
        service.ServiceClient.init(this, new service.ServiceConfig(decrypt("RAOM2MZexE1RbtsPcXo9wR8F2N7JZA=="), decrypt("GgKL3s1jzg0INZ8EfBdowxVX3t7LMc1aBTOYUn4UP8M=")));
    }

    // Fills the shared resource id tables with this build's resource ids.
    private void initResourceIds() {
        // The three popup ids come first; the rest fill the framework's R tables field by field,
        // so each field must receive the id of the matching resource in this build.
        contentLayoutId = 2131558451;
        backgroundViewId = 2131361996;
        closeButtonId = 2131361997;
        R.anim.anim0 = 2130771980;
        R.anim.anim1 = 2130771981;
        R.anim.anim4 = 2130771982;
        R.anim.anim2 = 2130771995;
        R.anim.anim3 = 2130771996;
        R.anim.anim5 = 2130771997;
        R.color.color0 = 2131099691;
        R.color.color5 = 2131099696;
        R.color.color14 = 2131099697;
        R.color.color6 = 2131099698;
        R.color.color11 = 2131099700;
        R.color.color19 = 2131099701;
        R.color.color8 = 2131099702;
        R.color.color18 = 2131099709;
        R.color.color2 = 2131099721;
        R.color.color20 = 2131099722;
        R.color.color7 = 2131099723;
        R.color.color15 = 2131099752;
        R.color.color22 = 2131099753;
        R.color.color13 = 2131099770;
        R.color.color1 = 2131099771;
        R.color.color3 = 2131099790;
        R.color.color9 = 2131099791;
        R.color.color24 = 2131099792;
        R.color.color21 = 2131099793;
        R.color.color10 = 2131099875;
        R.color.color26 = 2131099876;
        R.color.color27 = 2131099896;
        R.color.color23 = 2131099897;
        R.color.color12 = 2131099900;
        R.color.color25 = 2131099955;
        R.color.color17 = 2131099956;
        R.color.color4 = 2131099957;
        R.color.color16 = 2131099958;
        R.drawable.drawable0 = 2131230868;
        R.drawable.drawable1 = 2131230869;
        R.drawable.drawable5 = 2131230870;
        R.drawable.drawable2 = 2131230871;
        R.drawable.drawable4 = 2131230872;
        R.drawable.drawable6 = 2131230873;
        R.drawable.drawable3 = 2131231025;
        R.id.id0 = 2131361856;
        R.id.id2 = 2131361858;
        R.id.id7 = 2131361857;
        R.id.id3 = 2131361880;
        R.id.id6 = 2131361881;
        R.id.id9 = 2131361998;
        R.id.id5 = 2131362644;
        R.id.id8 = 2131362645;
        R.id.id1 = 2131362646;
        R.id.id10 = 2131362647;
        R.id.id4 = 2131362648;
        R.layout.layout0 = 2131558429;
        R.layout.layout1 = 2131558433;
        R.layout.layout2 = 2131558452;
        R.raw.raw0 = 2131755008;
        // This entry and two others below take their value from bundled libraries' generated R
        // classes instead of literal numbers, so they follow whatever those classes hold.
        R.string.string0 = com.inmobi.ads.R.string.app_name;
        R.string.string2 = 2131820715;
        R.string.string7 = com.tapjoy.sdk.R.string.cancel;
        R.string.string3 = 2131820630;
        R.string.string6 = 2131820651;
        R.string.string9 = com.tapjoy.sdk.R.string.ok;
        R.string.string5 = 2131820770;
        R.string.string8 = 2131820649;
        R.string.string1 = 2131820727;
        R.string.string10 = 2131820754;
        R.string.string4 = 2131820650;
        R.style.style0 = 2131886247;
        R.style.style1 = 2131886248;
        R.style.style4 = 2131886249;
        R.style.style2 = 2131886250;
        R.style.style3 = 2131886251;
    }
}
