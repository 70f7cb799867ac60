/*
 * Exception type that extends SpecialData and carries only a message, which it passes straight to
 * the parent constructor.
 */
package app.net.api;

import core.SpecialData;

public class BaseException
extends SpecialData {
    private static final long serialVersionUID = 4418824536372559326L;

    public BaseException(String message) {
        super(message);
    }
}
