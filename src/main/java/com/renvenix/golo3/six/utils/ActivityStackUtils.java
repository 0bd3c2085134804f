/*
 * Keeps a process-wide stack of live activities and finishes them by position or by exact class.
 * Callers push with addActivity and pop with removeActivity, so the last element is the newest
 * activity. Every finish method also drops the entries it finishes, which keeps the stack in step
 * with what is still running. AppExit empties the stack and then ends the process.
 */
package com.renvenix.golo3.six.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Stack;

public final class ActivityStackUtils {

    /**
     * Shared by every static method and never reassigned. Index 0 is the oldest activity and the
     * last element is the newest. Each Activity held here stays strongly referenced until it is
     * removed.
     */
    private static Stack<Activity> activityStack = new Stack<Activity>();

    private ActivityStackUtils() {

    }

    public static int getCount() {
        if (!isNull()) {
            return activityStack.size();
        }

        return 0;
    }

    /**
     * Treats an empty stack like a null one, so callers return early before calling lastElement,
     * which throws on an empty Stack.
     */
    private static boolean isNull() {
        return activityStack == null || activityStack.isEmpty();
    }

    public static void addActivity(Activity activity) {
        if (activity != null) {
            activityStack.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public static Activity topActivity() {
        if (isNull()) {
            return null;
        }

        return activityStack.lastElement();
    }

    public static void finishActivity(Class<?>... clss) {
        if (isNull()) {
            return;
        }
        // With no classes given, the class of the top activity is used instead. Every instance of
        // that class in the stack is then finished, not only the top one.
        if (clss == null || clss.length == 0) {
            Activity activity = topActivity();
            if (activity != null) {
                finishActivity(activity.getClass());
            }
        } else {
            List<Class<?>> exitClssList = new ArrayList<Class<?>>(Arrays.asList(clss));
            for (Iterator<Activity> iterator = activityStack.iterator(); iterator.hasNext(); ) {
                Activity activity = iterator.next();
                // Matching compares exact runtime classes, so a subclass of a listed class is not
                // finished.
                Class<? extends Activity> cl = activity.getClass();
                if (exitClssList.contains(cl)) {
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }

    public static void finishOtherActivity(Class<?>... clss) {
        if (isNull()) {
            return;
        }
        // A null or empty list finishes nothing here, unlike finishActivity, which then falls back
        // to the top activity.
        if (clss != null && clss.length != 0) {
            List<Class<?>> exitClssList = new ArrayList<Class<?>>(Arrays.asList(clss));
            for (Iterator<Activity> iterator = activityStack.iterator(); iterator.hasNext(); ) {
                Activity activity = iterator.next();
                Class<? extends Activity> cl = activity.getClass();
                if (!exitClssList.contains(cl)) {
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }

    public static void finishTop(Class<?> clss) {
        if (isNull()) {
            return;
        }
        if (clss != null) {
            // Walks from the newest entry downward, finishing each activity until the first instance
            // of clss. If clss is absent, the whole stack is finished.
            for (ListIterator<Activity> iterator = activityStack.listIterator(activityStack.size()); iterator.hasPrevious(); ) {
                Activity activity = iterator.previous();
                Class<? extends Activity> cl = activity.getClass();
                if (!clss.equals(cl)) {
                    iterator.remove();
                    activity.finish();
                }
                if (clss.equals(cl)) {
                    break;
                }
            }
        }
    }

    public static void finishAllActivity() {
        if (isNull()) {
            return;
        }
        // Each activity is finished first and the stack is cleared once afterwards, because
        // removing entries inside this for-each loop would throw ConcurrentModificationException.
        for (Activity activity : activityStack) {
            if (activity != null) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    public static void AppExit() {
        try {
            finishAllActivity();
        } catch (Exception e) {
            // If finishing throws, the runtime exits with status -1 at once and the kill below is
            // not reached.
            Runtime.getRuntime().exit(-1);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

}
