package com.SJB_0dGFrrgj1o.SJB_1VdadYYnuSuYoXiMug00.qrcode;

import java.io.File;

import engine.Resources;
import engine.Vibration;

public class Application extends android.app.Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Resources.init(this);
        Vibration.init(this);
    }

    /** The app's data directory, ending in a separator. */
    public String getDeviceInfo() {
        return getFilesDir().getAbsolutePath() + File.separator;
    }

    public File getExternalRoot() {
        return getExternalFilesDir(null);
    }
}
