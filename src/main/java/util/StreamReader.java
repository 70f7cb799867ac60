/*
 * A shared reader that drains an InputStream into a byte array, copying chunks of up to 8192 bytes
 * until read returns -1.
 */
package util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamReader {
    private static final StreamReader INSTANCE = new StreamReader();

    public static StreamReader getInstance() {
        return INSTANCE;
    }

    /** Reads the stream to its end and closes it; null when it can't be read. */
    public byte[] readBytes(InputStream in) {
        // Try-with-resources closes the stream both when reading ends and when it fails.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException is printed and turned into null, so callers must check for null.
            return null;
        }
    }
}
