/*
 * Shared setup and helpers for the battery tests. start resets the state that static fields and
 * preferences carry across tests, makes Bluetooth LE, location and its permission available, and
 * binds BleService to the real service; each test calls it first. next and back move between
 * screens the way Android would; list, row and texts lay out a RecyclerView and read the visible
 * text of its rows; await polls the main looper until a condition holds.
 */
package com.renvenix.golo.partner.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo.partner.battery.db.DaoMaster;
import com.renvenix.golo.partner.battery.service.BleService;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.utils.ActivityStackUtils;
import com.renvenix.golo3.six.utils.BroadCastRegistUtils;
import com.renvenix.golo3.tools.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/**
 * The phone around the battery tester: Bluetooth and location on, the location permission granted,
 * the app's BleService bindable, and the tester's process state fresh for each test.
 */
public final class BatteryHost {
    private BatteryHost() {
    }

    /**
     * Inits ApplicationConfig only when it does not already hold this test's application, so
     * several start calls in one test do not init it twice.
     */
    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        if (ApplicationConfig.context != app) {
            ApplicationConfig.init(app);
        }
        // Preferences, the database, open activities and the broadcast registry map are static or
        // stored, so they can outlive a test; each is cleared so one test's results do not leak
        // into the next.
        SPUtils.getInstance().clear();
        DaoMaster.release();
        ActivityStackUtils.finishAllActivity();
        ReflectionHelpers.setStaticField(BroadCastRegistUtils.class, "isRegisterMap", null);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Builds the real service and hands its binder to the shadow application, so any
        // bindService call to BleService connects to this instance.
        BleService service = Robolectric.setupService(BleService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class),
                service.onBind(new Intent(app, BleService.class)));
        return app;
    }

    /** Opens the screen that from started last, as Android would. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes the intent, so calling next twice for one start fails on
        // the second call.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Presses Back on the screen, which closes, and destroys it as Android would. */
    public static void back(ActivityController<?> screen) {
        // Only the key-down event is sent; the screen must already be finishing after it, and the
        // controller then runs pause, stop and destroy so the screen's teardown callbacks run.
        screen.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    /** The screen's list, laid out. */
    public static RecyclerView list(Activity activity) {
        // find searches depth-first and returns the first RecyclerView it meets, so a screen with
        // several lists yields the first one in view order.
        RecyclerView list = find(activity.getWindow().getDecorView());
        // Idling first lets posted adapter updates land before the list is measured.
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 480 by 800 measure and layout makes the list bind its rows; without a layout,
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * Repeats the idle and layout because the data may have changed since list was called; only
     * positions that fit in the 800-pixel height have a holder.
     */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts the user sees in a view and its children, in order. */
    public static String texts(View view) {
        // A TextView returns its text even when empty, and its own visibility is not checked; only
        // the children of a group are filtered.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                // A child counts as shown when it is VISIBLE and its layout params are not both 0
                // wide and 0 high; 0 wide and 50 high still counts.
                boolean shown = child.getVisibility() == View.VISIBLE && (lp == null || lp.width != 0 || lp.height != 0);
                String text = shown ? texts(child) : "";
                if (!text.isEmpty()) {
                    // Adds "|" after each non-empty piece unless a nested group already ended with
                    // one, so a row holding "12.65 V" and "600 CCA" gives "12.65 V|600 CCA|".
                    sb.append(text).append(text.endsWith("|") ? "" : "|");
                }
            }
        }
        return sb.toString();
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = find(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, for at most 30 s. */
    public static void await(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, 30 000 ms from the call.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which ends the loop.
                fail("timed out waiting for " + what);
            }
            // Idling runs what background work posted to the main thread, and the 20 ms sleep
            // gives that work time between checks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                fail("interrupted");
            }
        }
    }
}
