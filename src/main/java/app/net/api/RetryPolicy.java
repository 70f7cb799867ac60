/*
 * Decides from the IOException, the attempt number and the ExecutionContext whether a failed
 * operation is tried again.
 */
package app.net.api;

import java.io.IOException;

import protocol.ExecutionContext;

public interface RetryPolicy {
    public boolean shouldRetry(IOException exception, int attempt, ExecutionContext context);
}
