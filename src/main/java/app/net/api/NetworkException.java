/*
 * IOException that wraps an underlying cause and sets no message of its own, so getMessage returns
 * null.
 */
package app.net.api;

import java.io.IOException;

public class NetworkException
extends IOException {
    private static final long serialVersionUID = -5596590843227115865L;

    public NetworkException(Throwable cause) {
        // initCause succeeds here because the no-argument IOException constructor leaves the cause
        // unset.
        this.initCause(cause);
    }
}
