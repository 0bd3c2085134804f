package com.renvenix.diagnose.Activity.diagnose.base;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.renvenix.diagnose.Activity.diagnose.fragment.MenuListFragment;
import com.renvenix.diagnose.Activity.diagnose.fragment.SystemStatusFragment;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.diagnose.widget.dialog.BaseDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.physics.Connector;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.x431.diag.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.DpuConnector;
import standin.LocalServer;

/**
 * A diagnosis session for the tests: the app set up with a Wi-Fi connector, a vehicle software
 * installed, and DiagnoseActivity started with the extras the app gives it.
 */
public final class EngineSession implements AutoCloseable {
    public final Application app = RuntimeEnvironment.getApplication();
    public final DpuConnector dpu;
    public DiagnoseActivity activity;
    private org.robolectric.android.controller.ActivityController<DiagnoseActivity> controller;
    /** The text of the licence refusal. */
    public String refusal;

    public EngineSession() throws Exception {
        System.setProperty("robolectric.bindRealServices", "true");
        LocalServer.start();
        new GDApplication().onCreate(app);
        dpu = new DpuConnector(Connector.SERIAL, Connector.VIN);
        PreferencesManager prefs = PreferencesManager.getInstance(app);
        prefs.put("serialNo", Connector.SERIAL);
        prefs.put("wifi_support_serialno_prefix", "98963");
        app.getSharedPreferences("dpu_link_settings", Context.MODE_PRIVATE).edit()
                .putBoolean("wifi_switch_" + Connector.SERIAL, true).putString("wifi_address", dpu.address()).commit();
        DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
    }

    /** Installs the vehicle software as the download does (its version folder, licence file and database row); returns its folder. */
    public String install(String packageId) throws Exception {
        String versionPath = new PathUtils(app).getVersionPath(app, Connector.SERIAL, packageId, "V10.00");
        new File(versionPath).mkdirs();
        Files.write(new File(versionPath, "LICENSE.DAT").toPath(), new byte[]{1, 2, 3, 4});
        CarIconUtils.getInstance(app).insertOrUpdateTheCar(Connector.SERIAL, packageId, versionPath, null);
        return versionPath;
    }

    /** Starts DiagnoseActivity with the given launch extras. */
    public DiagnoseActivity launch(Intent intent) {
        controller = Robolectric.buildActivity(DiagnoseActivity.class, intent).setup();
        activity = controller.get();
        return activity;
    }

    /**
     * Starts a session of the package as the launcher's soft_data does, waits for the connector's
     * licence check (which the stand-in refuses) and then, behind the licence, binds the engine
     * with the library path the session set; returns once the engine's menu shows.
     */
    public DiagnoseActivity startBehindLicence(String packageId) throws Exception {
        launch(packageId);
        bindBehindLicence();
        waitFor("the menu or the scan", () -> current() instanceof MenuListFragment || current() instanceof SystemStatusFragment);
        if (current() instanceof SystemStatusFragment) {
            // a full scan ran first: its status is confirmed
            tapBottom(0);
        }
        screen(MenuListFragment.class);
        return activity;
    }

    /** Waits for the licence refusal, closes it and binds the engine as an accepted licence does. */
    public DiagnoseActivity bindBehindLicence() {
        waitFor("the licence refused", () -> dialog() instanceof MessageDialog && dialog().isShowing());
        refusal = ((MessageDialog) dialog()).getmContentMessage().getText().toString();
        dialog().dismiss();
        activity.getDiagnoseDataBusinessUtil().onBindDiagnoseServer(DiagnoseConstants.DIAGNOSE_LIB_PATH,
                DiagnoseConstants.DIAGNOSE_LANGUAGE);
        return activity;
    }

    /** Installs the package and starts DiagnoseActivity with the launcher's soft_data for it. */
    public DiagnoseActivity launch(String packageId) throws Exception {
        install(packageId);
        Bundle soft = new Bundle();
        if ("EOBD2".equals(packageId)) {
            soft.putString("diagnose_id", "thinkcar_obd");
            // as InstallDeviceFragment's EOBD start: without it the session runs as a full scan,
            // whose scan hints (never stopped, as OBD scans nothing) cover the engine's screens
            soft.putString("diag_model", "0");
        } else {
            soft.putString("diagnose_id", "golocar_diagsoft");
            soft.putString("SoftPackageId", packageId);
        }
        return launch(new Intent().putExtra("soft_data", soft));
    }

    /** The screen shown when the user last acted: screen() waits for another one. */
    private Fragment before;

    public Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_contanier);
    }

    /** Waits until the current screen is of the class, and returns it. */
    @SuppressWarnings("unchecked")
    public <T> T screen(Class<T> type) {
        try {
            waitFor(type.getSimpleName(), () -> type.isInstance(current()) && current() != before);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", the screen is " + current()
                    + " under " + (dialog() instanceof MessageDialog && dialog().isShowing()
                    ? ((MessageDialog) dialog()).getmContentMessage().getText() : dialog()), e);
        }
        return (T) current();
    }

    /** Picks a row of the engine's menu as the user's tap does. */
    public void choose(int index) {
        AdapterView<?> list = activity.findViewById(R.id.listview_menu);
        if (list.getVisibility() != View.VISIBLE) {
            list = activity.findViewById(R.id.gridview_menu);
        }
        assertTrue("a hidden view is not tapped", list.isShown());
        before = current();
        View row = list.getAdapter().getView(index, null, list);
        row.findViewById(R.id.ll_menu_first).performClick();
    }

    /** Presses Back (after the half second in which the menu ignores keys). */
    public void back() {
        run(600);
        before = current();
        if (!activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) {
            // not taken by a screen: the key's release goes back as the system does
            activity.onBackPressed();
        }
    }

    /** Taps a button of the bottom bar of the current screen. */
    public void tapBottom(int index) {
        View button = ((com.renvenix.diagnose.Activity.BaseFragment) current()).getBottomRightView(index);
        assertTrue("a hidden view is not tapped", button.isShown());
        before = current();
        button.performClick();
    }

    /** Marks the current screen as seen, for a tap the test makes itself. */
    public void acted() {
        before = current();
    }

    /** The text of the message dialog on top, once one shows. */
    public String message() {
        waitFor("a message", () -> dialog() instanceof BaseDialog && dialog().isShowing());
        return ((BaseDialog) dialog()).getmContentMessage().getText().toString();
    }

    /** All the text shown in a view and its children. */
    public static String text(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof android.widget.TextView) {
            text.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            text.append(rows((AdapterView<?>) view));
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                text.append(text(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** All the text of the rows of a list or grid. */
    public static String rows(AdapterView<?> list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            text.append(text(list.getAdapter().getView(i, null, list)));
        }
        return text.toString();
    }

    /** The adapter of a list's own rows, without its header rows. */
    public static android.widget.ListAdapter ownRows(android.widget.ListView list) {
        android.widget.ListAdapter adapter = list.getAdapter();
        return adapter instanceof android.widget.HeaderViewListAdapter
                ? ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** Taps the view showing the text (or the nearest parent that takes taps). */
    public void tap(View root, String label) {
        View view = find(root, label);
        if (view == null) {
            throw new AssertionError("no \"" + label + "\" in " + text(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue("a hidden view is not tapped", view.isShown());
        before = current();
        view.performClick();
    }

    private static View find(View view, String label) {
        if (view instanceof android.widget.TextView && label.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps an item of a list or grid. */
    public void tapItem(AdapterView<?> list, int position) {
        assertTrue("a hidden view is not tapped", list.isShown());
        before = current();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    public Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Runs the main looper, its clock going on, until the condition holds (at most 20 s). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for the given time. */
    public static void run(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor("time", () -> System.currentTimeMillis() >= end);
    }

    @Override
    public void close() throws Exception {
        if (controller != null) {
            // the activity's own teardown ends a session still running
            controller.pause().stop().destroy();
            controller = null;
        }
        DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
        // the app keeps the connector linked after a session; the test closes it, and its status with it
        DiagnoseConstants.driviceConnStatus = false;
        // set for the search software's start only where its functions are listed, so kept until then
        DiagnoseConstants.DIAG_AutoSearchSetArgs = "";
        dpu.close();
    }
}
