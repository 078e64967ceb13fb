/*
 * Holds the GreedyScheduler and the RunnableScheduler used for delayed work, plus a map for
 * pending runnables. DelayedWorkRunnable reads its scheduler and its log tag.
 */
package app.work.scheduling;

import androidx.work.Logger;

import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG;
    public final GreedyScheduler scheduler;
    public final RunnableScheduler runnableScheduler;
    /**
     * Created empty in the constructor and not filled by any code shown here.
     */
    public final HashMap runnables;

    public DelayedWorkTracker(GreedyScheduler scheduler, RunnableScheduler runnableScheduler) {
        this.scheduler = scheduler;
        this.runnableScheduler = runnableScheduler;
        this.runnables = new HashMap<>();
    }

    static {
        // The tag is built with WorkManager's prefix, so these log lines carry the same prefix as
        // other WorkManager logs.
        TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    }
}
