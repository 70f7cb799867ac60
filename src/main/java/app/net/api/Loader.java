/*
 * Contract for sending an OutgoingRequest and getting back a Response, failing with IOException or
 * its NetworkException subclass; getMeta exposes the loader's LoaderMeta.
 */
package app.net.api;

import java.io.IOException;

import core.Response;
import meta.LoaderMeta;
import request.OutgoingRequest;

public interface Loader {
    public Response load(OutgoingRequest request) throws IOException, NetworkException;

    public LoaderMeta getMeta();
}
