package engine;

import android.content.res.AssetFileDescriptor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import util.StreamReader;

/**
 * Serves Internal paths from the app's asset manager and Local paths from a base directory; other
 * types go to the superclass.
 */
public class FileHandle extends q0.Ks7D4tJs268 {

    public FileHandle(File file, m0.Hyok4E272.Ks7D4tJs268 fileType) {
        this.A350 = file;
        this.HqG351 = fileType;
    }

    @Override
    public q0.Ks7D4tJs268 A350(String name) {
        // An empty path means this handle is the root, so the child name becomes the whole path
        // instead of being joined under "".
        if (this.A350.getPath().length() == 0) {
            return new FileHandle(new File(name), this.HqG351);
        }
        return new FileHandle(new File(this.A350, name), this.HqG351);
    }

    public void reset(File file, m0.Hyok4E272.Ks7D4tJs268 fileType) {
        this.A350 = file;
        this.HqG351 = fileType;
    }

    @Override
    public q0.Ks7D4tJs268 F358() {
        File parent = this.A350.getParentFile();
        // A top-level path has no parent; Absolute falls back to the filesystem root, every other
        // type to an empty relative path.
        if (parent == null) {
            parent = this.HqG351 == m0.Hyok4E272.Ks7D4tJs268.Absolute ? new File("/") : new File("");
        }
        return new FileHandle(parent, this.HqG351);
    }

    @Override
    public File Q354() {
        if (this.HqG351 == m0.Hyok4E272.Ks7D4tJs268.Local) {
            return new File(m0.VuK8QP273.Q354.IM0M353(), this.A350.getPath());
        }
        return super.Q354();
    }

    @Override
    public boolean byxu352() {
        if (this.HqG351 == m0.Hyok4E272.Ks7D4tJs268.Internal) {
            String path = this.A350.getPath();
            try {
                // Opening succeeds only for files. A directory is found by listing it, and if both
                // attempts fail the path counts as absent.
                Resources.getAssets2().open(path).close();
                return true;
            } catch (Exception e) {
                try {
                    return Resources.getAssets2().list(path).length > 0;
                } catch (Exception e2) {
                    return false;
                }
            }
        }
        return super.byxu352();
    }

    @Override
    public InputStream cCTK361() {
        InputStream input;
        if (this.HqG351 == m0.Hyok4E272.Ks7D4tJs268.Internal) {
            try {
                input = Resources.getAssets2().open(this.A350.getPath());
            } catch (IOException e) {
                throw new y0.aJXC274("Error reading file: " + this.A350 + " (" + this.HqG351 + ")", e);
            }
        } else {
            input = super.cCTK361();
        }
        if (input != null) {
            // The whole content is buffered in memory before the stream is returned.
            return new ByteArrayInputStream(StreamReader.getInstance().readBytes(input));
        }
        return null;
    }

    @Override
    public long g355() {
        if (this.HqG351 != m0.Hyok4E272.Ks7D4tJs268.Internal) {
            return super.g355();
        }
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            // If the asset cannot be opened as a descriptor, the IOException path falls back to
            // the superclass length.
            assetFileDescriptor = Resources.getAssets2().openFd(this.A350.getPath());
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
            return super.g355();
        } catch (Throwable th) {
            if (assetFileDescriptor != null) {
                try {
                    assetFileDescriptor.close();
                } catch (IOException e4) {
                }
            }
            throw th;
        }
    }
}
