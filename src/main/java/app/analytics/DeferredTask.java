/*
 * Runs one of four deferred analytics jobs, picked by the taskId of four shared instances. Id 0
 * configures the SDK controller. Id 1 clears the tracker's active session and flushes on a timer
 * unless the policy is EXPLICIT_ONLY. Id 2 passes the current session to ThreadGuard.verify and
 * installs a new pending FlushJob. Any other id reads that pending job's keys and reloads settings
 * once for each distinct application ID, so it depends on id 2 having stored a job first. Every
 * throwable is reported to CrashGuard rather than propagated.
 */
package app.analytics;

import app.crashguard.CrashGuard;
import app.features.AppSettingsLoader;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class DeferredTask implements Runnable {
    /**
     * Shared instances, one per branch of run; ids 0 to 2 match their cases, and 3 falls to the
     * default branch.
     */
    public static final DeferredTask INIT_TASK = new DeferredTask(0);
    public static final DeferredTask TIMER_TASK = new DeferredTask(1);
    public static final DeferredTask SETUP_TASK = new DeferredTask(2);
    public static final DeferredTask UPDATE_TASK = new DeferredTask(3);
    /**
     * Selects the branch in run; any value other than 0, 1 or 2 runs the settings-reload branch.
     */
    public final int taskId;

    public DeferredTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        Set<AppKey> keys = null;
        // Every step is skipped once the crash guard has disabled its owner; failures are reported to it.
        switch (taskId) {
            // The inner guard check repeats the outer one, so a throwable from either level is
            // reported against this task.
            case 0:
                if (!CrashGuard.isDisabled(this)) {
                    try {
                        if (!CrashGuard.isDisabled(this)) {
                            try {
                                DeferredUpdates.configureSdkController();
                            } catch (Throwable e) {
                                CrashGuard.report(this, e);
                            }
                        }
                    } catch (Throwable e) {
                        CrashGuard.report(this, e);
                    }
                }
                return;
            case 1:
                if (!CrashGuard.isDisabled(this)) {
                    try {
                        if (!CrashGuard.isDisabled(this)) {
                            try {
                                String tag = SessionTracker.TAG;
                                // The session is cleared under the tracker's own guard, so a
                                // failure here is reported against SessionTracker and does not
                                // stop the flush below.
                                if (!CrashGuard.isDisabled(SessionTracker.class)) {
                                    try {
                                        SessionTracker.activeSession = null;
                                    } catch (Throwable e) {
                                        CrashGuard.report(SessionTracker.class, e);
                                    }
                                }
                                ScheduledThreadPoolExecutor executor = ExecutorHolder.scheduledExecutor;
                                // With AUTO the timer triggers a flush; under EXPLICIT_ONLY only
                                // the session is cleared.
                                if (PrivacySettings.getFlushPolicy() != FlushPolicy.EXPLICIT_ONLY) {
                                    SessionTracker.flush(FlushTrigger.TIMER);
                                }
                            } catch (Throwable e) {
                                CrashGuard.report(this, e);
                            }
                        }
                    } catch (Throwable e) {
                        CrashGuard.report(this, e);
                    }
                }
                return;
            case 2:
                if (!CrashGuard.isDisabled(this)) {
                    try {
                        if (!CrashGuard.isDisabled(this)) {
                            try {
                                // Verification runs before the job is built; if it throws, no new
                                // pending job is installed.
                                ThreadGuard.verify(SessionTracker.getSession());
                                FlushJob job = new FlushJob(0);
                                if (!CrashGuard.isDisabled(SessionTracker.class)) {
                                    try {
                                        // Replaces any earlier pending job; the default branch
                                        // later reads its keys from this field.
                                        SessionTracker.pendingFlushJob = job;
                                    } catch (Throwable e) {
                                        CrashGuard.report(SessionTracker.class, e);
                                    }
                                }
                            } catch (Throwable e) {
                                CrashGuard.report(this, e);
                            }
                        }
                    } catch (Throwable e) {
                        CrashGuard.report(this, e);
                    }
                }
                return;
            default:
                if (!CrashGuard.isDisabled(this)) {
                    try {
                        if (!CrashGuard.isDisabled(this)) {
                            try {
                                // A set merges keys that share one application ID, so each ID is
                                // loaded once; for example, three keys over two IDs give two load
                                // calls.
                                Set<String> applicationIds = new HashSet<>();
                                String tag = SessionTracker.TAG;
                                if (!CrashGuard.isDisabled(SessionTracker.class)) {
                                    try {
                                        // If the tracker is disabled or pendingFlushJob is null,
                                        // keys stays null and the loop below throws, which the
                                        // enclosing catch reports against this task.
                                        keys = SessionTracker.pendingFlushJob.getKeys();
                                    } catch (Throwable e) {
                                        CrashGuard.report(SessionTracker.class, e);
                                    }
                                }
                                for (AppKey key : keys) {
                                    applicationIds.add(key.getApplicationId());
                                }
                                for (String applicationId : applicationIds) {
                                    AppSettingsLoader.load(applicationId, true);
                                }
                            } catch (Throwable e) {
                                CrashGuard.report(this, e);
                            }
                        }
                    } catch (Throwable e) {
                        CrashGuard.report(this, e);
                    }
                }
                return;
        }
    }
}
