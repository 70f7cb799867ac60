/*
 * Stand-in for the game engine's file handle: a file and its path type. It does the file work for
 * Absolute and Local paths; engine.FileHandle, the handle the app hands out, finds children and
 * parents and adds the Internal and Local look-ups.
 */
package q0;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class Ks7D4tJs268 {
    /** The file. */
    protected File A350;
    /** Its path type. */
    protected m0.Hyok4E272.Ks7D4tJs268 HqG351;

    /** The child with the given name. */
    public abstract Ks7D4tJs268 A350(String name);

    /** The parent. */
    public abstract Ks7D4tJs268 F358();

    /** The file on disk. */
    public File Q354() {
        return A350;
    }

    /** Whether it exists. */
    public boolean byxu352() {
        return Q354().exists();
    }

    /** Opens it for reading. */
    public InputStream cCTK361() {
        try {
            return new FileInputStream(Q354());
        } catch (IOException e) {
            throw new y0.aJXC274("Error reading file: " + A350 + " (" + HqG351 + ")", e);
        }
    }

    /** Its length in bytes. */
    public long g355() {
        return Q354().length();
    }
}
