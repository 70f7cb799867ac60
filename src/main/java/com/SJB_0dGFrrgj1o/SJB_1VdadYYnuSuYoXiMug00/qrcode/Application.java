/*
 * Sets up the app process in a fixed order: Resources is initialised with this application, the
 * engine host is started with a files service, and vibration is initialised last. Every lookup in
 * that service, whatever its kind, goes through getFileHandle. Local storage is the app's private
 * files directory, and external storage is its external files directory. Both paths are returned
 * with a trailing separator.
 */
package com.SJB_0dGFrrgj1o.SJB_1VdadYYnuSuYoXiMug00.qrcode;

import com.badlogic.gdx.Files;

import java.io.File;

import engine.FileHandle;
import engine.Resources;
import engine.Vibration;
import host.EngineHost;

public class Application extends android.app.Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Resources.init(this);
        // The engine's files service: internal paths come from the assets, absolute ones from disk.
        EngineHost.start(new Files() {
            @Override
            public com.badlogic.gdx.files.FileHandle getFileHandle(String path, FileType type) {
                // The path is not resolved here. It is wrapped as a java.io.File and handed to
                // engine.FileHandle together with the requested type.
                return new FileHandle(new File(path), type);
            }

            @Override
            public com.badlogic.gdx.files.FileHandle classpath(String path) {
                return getFileHandle(path, FileType.Classpath);
            }

            @Override
            public com.badlogic.gdx.files.FileHandle internal(String path) {
                return getFileHandle(path, FileType.Internal);
            }

            @Override
            public com.badlogic.gdx.files.FileHandle external(String path) {
                return getFileHandle(path, FileType.External);
            }

            @Override
            public com.badlogic.gdx.files.FileHandle absolute(String path) {
                return getFileHandle(path, FileType.Absolute);
            }

            @Override
            public com.badlogic.gdx.files.FileHandle local(String path) {
                return getFileHandle(path, FileType.Local);
            }

            @Override
            public String getExternalStoragePath() {
                return getExternalRoot().getAbsolutePath() + File.separator;
            }

            @Override
            public boolean isExternalStorageAvailable() {
                // The availability check depends entirely on whether the platform returned an
                // external files directory.
                return getExternalRoot() != null;
            }

            @Override
            public String getLocalStoragePath() {
                return getDeviceInfo();
            }

            @Override
            public boolean isLocalStorageAvailable() {
                // Always true, because the local path is the app's internal files directory.
                return true;
            }
        });
        Vibration.init(this);
    }

    /** The app's data directory, ending in a separator. */
    public String getDeviceInfo() {
        return getFilesDir().getAbsolutePath() + File.separator;
    }

    public File getExternalRoot() {
        // Passing null asks for the root of the app's external files directory rather than a typed
        // subdirectory. The platform returns null when shared storage is unavailable.
        return getExternalFilesDir(null);
    }
}
