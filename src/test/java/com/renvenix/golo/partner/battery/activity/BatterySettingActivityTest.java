/*
 * Drives the battery settings screen under Robolectric by picking a standard in a flow layout,
 * typing a rated capacity and tapping the bottom button to save. Results are checked through the
 * latest toast, whether the screen is finishing, and, after reopening it, the shown values and
 * BatterySettingManager's local entity. Each test calls BatteryHost.start before opening the
 * screen. A save has to come before the reopen that reads it back.
 */
package com.renvenix.golo.partner.battery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenix.golo.partner.battery.BatteryHost;
import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.entity.BatterySettingEntity;
import com.renvenix.golo.partner.battery.logic.BatterySettingManager;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BatterySettingActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so its fields already show the
     * stored or default values.
     */
    private static BatterySettingActivity open() {
        return Robolectric.buildActivity(BatterySettingActivity.class).setup().get();
    }

    /**
     * The lookup is scoped to the include whose id is passed, so the flow_layout inside that
     * include is found rather than any other one.
     */
    private static TagFlowLayout group(BatterySettingActivity screen, int include) {
        return screen.findViewById(include).findViewById(R.id.flow_layout);
    }

    private static void save(BatterySettingActivity screen, String capacity) {
        ((EditText) screen.findViewById(R.id.input_edit)).setText(capacity);
        // The text must be set before this click, because the click is what validates and stores
        // the capacity.
        screen.findViewById(R.id.bottom_text).performClick();
    }

    /** A capacity outside 100-2000 is refused; a valid one is saved with type and standard. */
    @Test
    public void capacityOutsideTheRangeIsRefusedAndAValidOneKept() {
        BatteryHost.start();
        BatterySettingActivity screen = open();
        // 520 is the capacity shown before anything has been saved.
        assertEquals("520", ((TextView) screen.findViewById(R.id.input_edit)).getText().toString());
        // 2001 is one above the 2000 upper bound, so the edge of the range is what gets refused.
        save(screen, "2001");
        assertEquals(screen.getString(R.string.b_please_input_rated_capacity), ShadowToast.getTextOfLatestToast());
        // A refused save keeps the screen open.
        assertFalse(screen.isFinishing());

        // Child 1 of the standard group is picked here; after the save, the reopened screen
        // reports it as selected list [1] with the name DIN.
        View din = group(screen, R.id.stander_layout).getChildAt(1);
        din.performClick();
        save(screen, "1000");
        assertTrue(screen.isFinishing());

        BatterySettingActivity again = open();
        assertEquals("1000", ((TextView) again.findViewById(R.id.input_edit)).getText().toString());
        assertEquals("[1]", group(again, R.id.stander_layout).getSelectedList().toString());
        assertEquals("DIN", BatterySettingManager.getInstance().getLocalEntity().standar_name);
    }

    /** An edit refused for want of a standard leaves the defaults that the next test uses. */
    @Test
    public void refusedEditLeavesTheDefaults() {
        BatteryHost.start();
        BatterySettingActivity screen = open();
        // The "select a standard" toast that follows shows that this click leaves no standard
        // selected.
        group(screen, R.id.stander_layout).getChildAt(0).performClick();
        save(screen, "800");
        assertEquals(screen.getString(R.string.b_please_select_stander_type), ShadowToast.getTextOfLatestToast());
        BatterySettingEntity used = BatterySettingManager.getInstance().getLocalEntity();
        // Nothing was stored, so the capacity is still the default 520.
        assertEquals("520", used.ratecapactiy);
    }
}
