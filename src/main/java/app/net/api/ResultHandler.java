/*
 * Contract that derives a result from an ExecutionContext; the result is typed only as Object.
 */
package app.net.api;

import protocol.ExecutionContext;

public interface ResultHandler {
    public Object handle(ExecutionContext context);
}
