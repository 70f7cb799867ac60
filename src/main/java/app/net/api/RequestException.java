/*
 * Message-only exception that specialises BaseException, so handlers catching BaseException also
 * catch it.
 */
package app.net.api;

public class RequestException
extends BaseException {
    private static final long serialVersionUID = 6830063487001091803L;

    public RequestException(String message) {
        super(message);
    }
}
