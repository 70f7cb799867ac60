/*
 * Sets a job builder's trigger-content max delay and returns the result of
 * setTriggerContentMaxDelay for chaining.
 */
package androidx.work.impl.background.systemjob;

import android.app.job.JobInfo;

public final class JobInfoBuilderHelper {
    public static JobInfo.Builder setTriggerContentMaxDelay(JobInfo.Builder builder, long maxDelay) {
        return builder.setTriggerContentMaxDelay(maxDelay);
    }
}
