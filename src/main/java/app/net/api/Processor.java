/*
 * Contract for handling a Request aimed at a HeroData target within an ExecutionContext and
 * producing a Response; it may throw GoodsData or IOException.
 */
package app.net.api;

import java.io.IOException;

import core.GoodsData;
import core.HeroData;
import core.Request;
import core.Response;
import protocol.ExecutionContext;

public interface Processor {
    public Response process(HeroData target, Request request, ExecutionContext context) throws GoodsData, IOException;
}
