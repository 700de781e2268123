/*
 * A Runnable whose behavior depends on type. Type 0 shows a short "not repeat the order" toast on
 * the given activity. Any other type treats the target as an EventDispatcher and checks the top
 * activity of the calling app's first task that has one. It then delivers a DetectionResult
 * through the dispatcher's resultCallback, or reposts itself on the main handler when nothing
 * decisive was found. The dispatcher's paused flag stops the check, the rescheduling and the
 * delivery.
 */
package com.ss.android.dypay.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import com.ss.android.dypay.R;
import com.ss.android.dypay.utils.DetectionResult;
import com.ss.android.dypay.utils.EventDispatcher;

import java.util.Iterator;

public final class PayGuardTask implements Runnable {
    public final int type;
    public final Object target;

    public PayGuardTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        ComponentName topActivity = null;

        switch (type) {
            case 0: {
                Activity activity = (Activity) target;
                Resources resources = activity.getResources();
                // Toast.makeText needs a thread with a Looper, so this type must run on such a
                // thread, for example through a main-thread handler.
                Toast.makeText(activity, resources.getString(R.string.dypay_not_repeat_the_order), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                EventDispatcher eventDispatcher = (EventDispatcher) target;
                // A paused dispatcher returns without a check or a callback.
                boolean paused = eventDispatcher.paused;
                if (paused) {
                    return;
                }

                Context context = eventDispatcher.context;
                DetectionResult result = null;

                try {
                    // Anything other than an ActivityManager is treated as absent.
                    Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
                    if (!(systemService instanceof ActivityManager)) {
                        systemService = null;
                    }

                    ActivityManager am = (ActivityManager) systemService;
                    if (am != null) {
                        // getAppTasks lists only this application's own tasks.
                        Iterable<ActivityManager.AppTask> appTasks = am.getAppTasks();

                        if (appTasks != null) {
                            ActivityManager.AppTask appTask = null;
                            Iterator<ActivityManager.AppTask> it = appTasks.iterator();

                            // Takes the first task whose info has a non-null top activity;
                            // getTaskInfo is read again below to take that activity.
                            for (;;) {
                                if (!it.hasNext()) {
                                    break;
                                }

                                ActivityManager.AppTask next = it.next();
                                next.getClass();

                                if (next.getTaskInfo().topActivity != null) {
                                    appTask = next;
                                    break;
                                }
                            }

                            if (appTask != null) {
                                ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
                                if (taskInfo != null) {
                                    topActivity = taskInfo.topActivity;
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                    /* no-op */
                }

                String pkgName = topActivity != null
                        ? topActivity.getPackageName()
                        : null;

                // A package in the dispatcher's target packages reports false.
                boolean inList = pkgName != null
                        && pkgName.length() != 0
                        && eventDispatcher.targetPackages.contains(pkgName);

                // Counts as third party only for a non-empty package that is neither the host
                // app's own package nor one of the target packages.
                boolean thirdParty = pkgName != null
                        && pkgName.length() != 0
                        && !pkgName.equals(eventDispatcher.context.getPackageName())
                        && !inList;

                // Example: host "a.host" with targets {"b.pay"}. A top package of "b.pay" gives
                // false, "c.other" gives true, and "a.host" or no package takes the retry branch.
                if (inList) {
                    result = new DetectionResult(false, topActivity);
                } else if (thirdParty) {
                    result = new DetectionResult(true, topActivity);
                } else if (!eventDispatcher.paused) {
                    // Poll again every 200 ms, giving up after 5 attempts
                    EventDispatcher dispatcher = eventDispatcher;
                    // attemptCount is not reset here, so it carries over between runs. Counts 1 to
                    // 4 reschedule, and the fifth ends with false and whatever topActivity was
                    // found, possibly null.
                    int count = dispatcher.attemptCount + 1;
                    dispatcher.attemptCount = count;

                    if (count < 5) {
                        // Paused is checked again just before posting, so a pause stops any
                        // further retries.
                        if (!dispatcher.paused) {
                            dispatcher.mainHandler.postDelayed(
                                    new PayGuardTask(1, dispatcher),
                                    200L
                            );
                        }
                    } else {
                        result = new DetectionResult(false, topActivity);
                    }
                }

                // No result is delivered while a retry is pending or once paused, so the callback is
                // invoked at most once per run.
                if (result != null) {
                    eventDispatcher.resultCallback.invoke(result);
                }

                return;
            }
        }
    }
}
