/*
 * Keeps one process-wide list of weak references to activities so the newest live one can be
 * found, or groups finished by class, without the list keeping activities alive. alive() prunes
 * cleared, finishing and destroyed entries and returns the rest oldest first. currentActivity and
 * both finish methods work from that snapshot. unbindReferences separately detaches the drawables
 * and children of a view tree.
 */
package com.renvenix.framework.common;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The stack of open activities, in the order they registered. Finished or collected activities
 * drop out of it.
 */
public class ActivityPageManager {
    private static final ActivityPageManager instance = new ActivityPageManager();
    private final List<WeakReference<Activity>> stack = new ArrayList<>();

    private ActivityPageManager() {
    }

    public static ActivityPageManager getInstance() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        // Removing first means registering an activity again moves it to the end, making it
        // current, instead of listing it twice.
        removeActivity(activity);
        stack.add(new WeakReference<>(activity));
    }

    public synchronized void removeActivity(Activity activity) {
        Iterator<WeakReference<Activity>> it = stack.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            // Cleared references are pruned on every removal pass as well.
            if (a == null || a == activity) {
                it.remove();
            }
        }
    }

    /** The open activities, oldest first. */
    private synchronized List<Activity> alive() {
        List<Activity> list = new ArrayList<>();
        Iterator<WeakReference<Activity>> it = stack.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            // A finishing activity counts as gone even while still on screen, so currentActivity
            // skips to the one below it.
            if (a == null || a.isFinishing() || a.isDestroyed()) {
                it.remove();
            } else {
                list.add(a);
            }
        }
        return list;
    }

    /** The last opened activity that is still open, or null. */
    public Activity currentActivity() {
        List<Activity> list = alive();
        // Example: a stack of A, B, C where C is finishing prunes to A, B, and B is returned.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public static Activity topActivity() {
        return instance.currentActivity();
    }

    /** Finishes every open activity of the given classes. */
    public static void finishActivity(Class<?>... classes) {
        List<Class<?>> list = Arrays.asList(classes);
        // Iterates the copied list from alive(), so removing entries from the stack inside the
        // loop does not disturb the iteration.
        for (Activity a : instance.alive()) {
            // Matches exact classes only, so an activity whose class extends a listed class is
            // left open.
            if (list.contains(a.getClass())) {
                a.finish();
                instance.removeActivity(a);
            }
        }
    }

    /** Finishes every open activity except those of the given classes. */
    public static void finishOtherActivity(Class<?>... classes) {
        // A null array becomes an empty list, so every open activity is finished.
        List<Class<?>> list = classes == null ? new ArrayList<>() : Arrays.asList(classes);
        for (Activity a : instance.alive()) {
            if (!list.contains(a.getClass())) {
                a.finish();
                instance.removeActivity(a);
            }
        }
    }

    /** Lets go of the drawables and children a finished view tree holds. */
    public static void unbindReferences(View view) {
        if (view == null) {
            return;
        }
        Drawable background = view.getBackground();
        if (background != null) {
            background.setCallback(null);
        }
        if (view instanceof ImageView) {
            Drawable d = ((ImageView) view).getDrawable();
            if (d != null) {
                d.setCallback(null);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindReferences(group.getChildAt(i));
            }
            // AdapterView does not support removeAllViews, so its children are only unbound and
            // stay attached.
            if (!(view instanceof AdapterView)) {
                group.removeAllViews();
            }
        }
    }
}
