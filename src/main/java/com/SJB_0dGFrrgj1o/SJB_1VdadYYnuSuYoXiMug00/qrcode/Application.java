package com.SJB_0dGFrrgj1o.SJB_1VdadYYnuSuYoXiMug00.qrcode;

import java.io.File;

import engine.FileHandle;
import engine.Resources;
import engine.Vibration;

public class Application extends android.app.Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Resources.init(this);
        // The engine's files service: internal paths come from the assets, absolute ones from disk.
        m0.VuK8QP273.Q354 = new m0.Hyok4E272() {
            @Override
            public q0.Ks7D4tJs268 byxu352(String path) {
                return new FileHandle(new File(path), Ks7D4tJs268.Absolute);
            }

            @Override
            public q0.Ks7D4tJs268 A350(String path) {
                return new FileHandle(new File(path), Ks7D4tJs268.Internal);
            }

            @Override
            public String IM0M353() {
                return getDeviceInfo();
            }
        };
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
