/*
 * Checks the home screen of the battery tester: that it is the launcher entry of the app's
 * package, that its first row shows a tip dialog whose first button starts BlueScanActivity, and
 * that rows 1 to 3 start the history, help and setting screens. A second test checks that Back
 * first pops a fragment from the back stack and only the next Back finishes the activity. Each
 * test calls BatteryHost.start first to reset state.
 */
package com.renvenix.golo.partner.battery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvenix.golo.partner.battery.BatteryHost;
import com.renvenix.golo.partner.battery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BatteryMainActivityTest {

    /** The launcher opens the home, whose rows lead to the check tip and the three screens. */
    @Test
    public void launcherOpensHomeWhoseRowsOpenTheirScreens() {
        BatteryHost.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves the launcher intent within the app's package and keeps the entry whose class is
        // BatteryMainActivity.
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        ActivityInfo entry = null;
        for (ResolveInfo info : entries) {
            if (info.activityInfo.name.equals(BatteryMainActivity.class.getName())) {
                entry = info.activityInfo;
            }
        }
        assertEquals(BatteryMainActivity.class.getName(), entry.name);

        BatteryMainActivity home = Robolectric.buildActivity(BatteryMainActivity.class).setup().get();
        ViewGroup rows = home.findViewById(R.id.root_layout);
        // texts of the first row gives its visible text followed by the "|" separator.
        assertEquals("Battery test|", BatteryHost.texts(rows.getChildAt(0)));
        rows.getChildAt(0).performClick();
        // Clicking the first row must show a dialog with the check tip, and its first button must
        // start BlueScanActivity.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.b_check_tip), ((TextView) tip.findViewById(R.id.content_text)).getText().toString());
        ((ViewGroup) tip.findViewById(R.id.buttons_layout)).getChildAt(0).performClick();
        assertEquals(BlueScanActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Row i opens screens[i - 1]: row 1 the history, row 2 the help and row 3 the settings.
        Class<?>[] screens = {HistoryActivity.class, HelpActivity.class, BatterySettingActivity.class};
        for (int i = 1; i <= 3; i++) {
            rows.getChildAt(i).performClick();
            assertEquals(screens[i - 1].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Back first pops the screen's fragment back stack; only the next Back closes the screen. */
    @Test
    public void backPopsFragmentsBeforeClosing() {
        BatteryHost.start();
        BatteryMainActivity home = Robolectric.buildActivity(BatteryMainActivity.class).setup().get();
        // An empty fragment is added to the back stack and executed at once, so the stack has
        // exactly one entry before Back.
        home.getSupportFragmentManager().beginTransaction().add(new Fragment(), "page").addToBackStack(null).commit();
        home.getSupportFragmentManager().executePendingTransactions();

        // The first Back is sent as down and up, and pending transactions are run so the pop has
        // landed before the checks.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        home.getSupportFragmentManager().executePendingTransactions();
        assertFalse(home.isFinishing());
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());

        // With the stack empty, a single key-down is enough to finish the activity.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }
}
