/*
 * Message-only exception extending SpecialData directly rather than BaseException, so catches for
 * BaseException do not see it.
 */
package app.net.api;

import core.SpecialData;

public class TimeoutException
extends SpecialData {
    private static final long serialVersionUID = 82685265288806048L;

    public TimeoutException(String message) {
        super(message);
    }
}
