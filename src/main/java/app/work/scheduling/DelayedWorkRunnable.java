package app.work.scheduling;

import a2.i_2;

import j2.p_2;

public final class DelayedWorkRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final p_2 workSpec;

    public DelayedWorkRunnable(DelayedWorkTracker delayedWorkTracker, p_2 workSpec2) {
        this.tracker = delayedWorkTracker;
        this.workSpec = workSpec2;
    }

    @Override
    public final void run() {
        // The work spec is handed to the tracker's scheduler when this runs, not when it is
        // constructed.
        i_2.c().a(DelayedWorkTracker.TAG, String.format("Scheduling work %s", this.workSpec.a));
        this.tracker.scheduler.schedule(this.workSpec);
    }
}
