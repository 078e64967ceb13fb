package app.work.scheduling;

import a2.i_2;

import androidx.appcompat.app.v_2;

import java.util.HashMap;

/**
 * Holds the scheduler that DelayedWorkRunnable uses and the tag it logs under.
 */
public final class DelayedWorkTracker {
    public static final String TAG;
    public final WorkScheduler scheduler;
    public final v_2 runnableScheduler;
    public final HashMap runnables;

    public DelayedWorkTracker(WorkScheduler scheduler, v_2 runnableScheduler) {
        this.scheduler = scheduler;
        this.runnableScheduler = runnableScheduler;
        this.runnables = new HashMap<>();
    }

    static {
        // Computed once when the class loads and shared by DelayedWorkRunnable's log line.
        String tag = i_2.e("DelayedWorkTracker");
        TAG = tag;
    }
}
