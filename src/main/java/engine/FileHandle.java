/*
 * Extends the libGDX file handle so that Internal files are read through the Android AssetManager
 * held by Resources, while other file types fall back to the base class. It writes the inherited
 * file and type fields directly, so reset can point an existing handle at a new file without
 * allocating another handle. child and parent keep the handle's type, and read loads the whole
 * content into memory before returning it.
 */
package engine;

import android.content.res.AssetFileDescriptor;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import util.StreamReader;

public class FileHandle extends com.badlogic.gdx.files.FileHandle {

    public FileHandle(File file, FileType fileType) {
        this.file = file;
        this.type = fileType;
    }

    @Override
    public com.badlogic.gdx.files.FileHandle child(String name) {
        // An empty path needs its own case because File(parent, name) with an empty parent
        // resolves name against the root, which would turn "a" into "/a".
        if (this.file.getPath().length() == 0) {
            return new FileHandle(new File(name), this.type);
        }
        return new FileHandle(new File(this.file, name), this.type);
    }

    public void reset(File file, FileType fileType) {
        this.file = file;
        this.type = fileType;
    }

    @Override
    public com.badlogic.gdx.files.FileHandle parent() {
        File parent = this.file.getParentFile();
        if (parent == null) {
            // A top-level file has no parent, so absolute handles point at the root and all other
            // types point at the empty relative path.
            parent = this.type == FileType.Absolute ? new File("/") : new File("");
        }
        return new FileHandle(parent, this.type);
    }

    @Override
    public File file() {
        // Local paths are resolved against the storage path that libGDX reports for local files.
        if (this.type == FileType.Local) {
            return new File(Gdx.files.getLocalStoragePath(), this.file.getPath());
        }
        return super.file();
    }

    @Override
    public boolean exists() {
        if (this.type == FileType.Internal) {
            String path = this.file.getPath();
            try {
                // Opening succeeds only for a file. When it fails, the path counts as existing
                // only if it lists as a non-empty asset folder, so an empty folder reports false.
                Resources.getAssets().open(path).close();
                return true;
            } catch (Exception e) {
                try {
                    return Resources.getAssets().list(path).length > 0;
                } catch (Exception e2) {
                    return false;
                }
            }
        }
        return super.exists();
    }

    @Override
    public InputStream read() {
        InputStream input;
        if (this.type == FileType.Internal) {
            try {
                input = Resources.getAssets().open(this.file.getPath());
            } catch (IOException e) {
                throw new GdxRuntimeException("Error reading file: " + this.file + " (" + this.type + ")", e);
            }
        } else {
            input = super.read();
        }
        if (input != null) {
            // The whole stream is copied into a byte array, so callers get a memory-backed stream
            // whatever the file type.
            return new ByteArrayInputStream(StreamReader.getInstance().readBytes(input));
        }
        return null;
    }

    @Override
    public long length() {
        if (this.type != FileType.Internal) {
            return super.length();
        }
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            // openFd throws for assets stored compressed in the package, and that IOException
            // falls through to the base class length.
            assetFileDescriptor = Resources.getAssets().openFd(this.file.getPath());
            long declaredLength = assetFileDescriptor.getLength();
            try {
                assetFileDescriptor.close();
            } catch (IOException e) {
            }
            return declaredLength;
        } catch (IOException e2) {
            if (assetFileDescriptor != null) {
                try {
                    assetFileDescriptor.close();
                } catch (IOException e3) {
                }
            }
            return super.length();
        } catch (Throwable th) {
            if (assetFileDescriptor != null) {
                try {
                    assetFileDescriptor.close();
                } catch (IOException e4) {
                }
            }
            // The descriptor is closed before any other error is rethrown unchanged.
            throw th;
        }
    }
}
