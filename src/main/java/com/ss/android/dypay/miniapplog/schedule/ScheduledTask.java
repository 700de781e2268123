package com.ss.android.dypay.miniapplog.schedule;

import org.json.JSONException;

/**
 * Base for periodic tasks: runIfDue calls doWork once the due time from getDelay has passed, then
 * returns the next due time in epoch ms. A true result clears failureCount; false or an Exception
 * increments it, so getDelay moves through getBackoffSteps. Setting resetPending makes the next
 * due time 0, forcing an immediate run.
 */
public abstract class ScheduledTask {
    public final AppLogContext context;
    public int failureCount;
    public long lastRunTime;
    public volatile boolean resetPending;

    public abstract boolean doWork() throws JSONException;

    public abstract long[] getBackoffSteps();

    public abstract long getDefaultDelay();

    public abstract String getTag();

    public ScheduledTask(AppLogContext appLogContext) {
        this.context = appLogContext;
    }

    public ScheduledTask(AppLogContext appLogContext, long lastRunTime) {
        this(appLogContext);
        this.lastRunTime = lastRunTime;
    }

    // Time of the next run: last run plus the default delay, or a back-off step after failures.
    public final long getDelay() {
        long delay;
        if (this.resetPending) {
            this.lastRunTime = 0L;
            this.resetPending = false;
            delay = 0;
        } else {
            int failures = this.failureCount;
            if (failures > 0) {
                long[] backoffSteps = getBackoffSteps();
                // Steps cycle: with three steps, failures 1, 2 and 3 use steps 0, 1 and 2, and
                // failure 4 wraps back to step 0.
                delay = backoffSteps[(failures - 1) % backoffSteps.length];
            } else {
                delay = getDefaultDelay();
            }
        }
        return this.lastRunTime + delay;
    }

    public final long runIfDue() {
        long delay = getDelay();
        // When not yet due, returns the due time without running.
        if (delay <= System.currentTimeMillis()) {
            boolean worked;
            try {
                worked = doWork();
            } catch (Exception e) {
                // An Exception is counted and rescheduled; any other Throwable below is counted
                // and then rethrown.
                this.lastRunTime = System.currentTimeMillis();
                this.failureCount++;
                return getDelay();
            } catch (Throwable t) {
                this.lastRunTime = System.currentTimeMillis();
                this.failureCount++;
                throw t;
            }
            this.lastRunTime = System.currentTimeMillis();
            if (worked) {
                this.failureCount = 0;
            } else {
                this.failureCount++;
            }
            return getDelay();
        }
        return delay;
    }
}
