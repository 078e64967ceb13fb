/*
 * Delayed task that logs the work id and then passes the WorkSpec to the tracker's scheduler.
 */
package app.work.scheduling;

import androidx.work.Logger;

import androidx.work.impl.model.WorkSpec;

public final class DelayedWorkRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    public DelayedWorkRunnable(DelayedWorkTracker tracker, WorkSpec workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public final void run() {
        Logger.get().debug(DelayedWorkTracker.TAG, String.format("Scheduling work %s", this.workSpec.id));
        // The work is handed to the tracker's GreedyScheduler, so the runnable depends on the
        // tracker it was built with.
        this.tracker.scheduler.schedule(this.workSpec);
    }
}
