/*
 * Contract over response headers and session schemes: isValid checks a Response, getSessions
 * extracts a String-keyed header map from it, and open builds a Scheme from such headers plus the
 * response.
 */
package app.net.api;

import java.util.Map;

import auth.ChallengeException;
import auth.Scheme;
import auth.SchemeException;
import core.Header;
import core.Response;
import protocol.ExecutionContext;

public interface SessionStore {
    public Scheme open(Map<String, Header> headers, Response response, ExecutionContext context) throws SchemeException;

    public boolean isValid(Response response, ExecutionContext context);

    /**
     * May throw ChallengeException instead of returning headers.
     */
    public Map<String, Header> getSessions(Response response, ExecutionContext context) throws ChallengeException;
}
