/*
 * Pairs a test, canResolve, with resolve, which yields a URI from a Response and ExecutionContext
 * or throws SpecialData.
 */
package app.net.api;

import java.net.URI;

import core.Response;
import core.SpecialData;
import protocol.ExecutionContext;

public interface UriResolver {
    public boolean canResolve(Response response, ExecutionContext context);

    public URI resolve(Response response, ExecutionContext context) throws SpecialData;
}
