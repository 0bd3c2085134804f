/*
 * Tests the test history list, which is filled through BatteryTestHistoryLogic.save with records
 * whose check time, voltage and creation order are controlled. The first test opens the history
 * from the home screen and pages by scrolling to the end. It opens a record's result, clears the
 * history through a confirm dialog and starts a check from the empty screen. A second test calls
 * the DAO query with both bounds directly. A third stores records created in reverse order and
 * checks that the list still follows check time.
 */
package com.renvenix.golo.partner.battery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvenix.golo.partner.battery.BatteryHost;
import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.db.DaoMaster;
import com.renvenix.golo.partner.battery.entity.BatteryTestHistoryEntity;
import com.renvenix.golo.partner.battery.logic.BatteryTestHistoryLogic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    /**
     * Milliseconds in one day.
     */
    private static final long DAY = 86400000L;

    /** Saves tests i = 0..n-1 checked on day i, created in the order the creation times give. */
    private static void save(int n, boolean createdBackwards) {
        // Records are written through the same logic class that the screen reads from.
        BatteryTestHistoryLogic logic = new BatteryTestHistoryLogic();
        for (int i = 0; i < n; i++) {
            // Record i is checked i days after the base time, so check times rise strictly with i.
            long check = 1700000000000L + i * DAY;
            // With createdBackwards, creation time falls as i rises (base minus i), the opposite
            // of check order; otherwise it is check plus 3 ms, so both orders agree.
            long create = createdBackwards ? 1800000000000L - i : check + 3;
            // The voltage is "12." plus (40 + i), so i = 0 gives 12.40 and i = 11 gives 12.51; the
            // next value is 400 + 10i, for example 510 at i = 11. A null id leaves id assignment
            // to the DAO.
            logic.save(new BatteryTestHistoryEntity(null, create, "TYPE_DCJC", check, "00:11:22:33:44:55",
                    "Lgolo8A2F", "12." + (40 + i), String.valueOf(400 + 10 * i), "520", "5.00", "0.0", "0.0", "CCA"));
        }
    }

    /** The voltages of the listed records, top to bottom. */
    private static String voltages(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        // The cast to BaseQuickAdapter gives access to getItem, so the entities themselves can be
        // read.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            sb.append(((BatteryTestHistoryEntity) adapter.getItem(i)).getDcjcDcdy_valCur()).append(' ');
        }
        return sb.toString().trim();
    }

    private static void scrollToEnd(RecyclerView list) {
        // A scroll far larger than the list reaches its end whatever the row height, which
        // triggers loading the next page; the idle lets that load finish.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the home, ten newest first, more on reaching the end, then "no more"; a row opens
     * its result; back from it, clearing empties the list, and its "start check" opens the scan and
     * closes the history; the scan still times out once the history screen is gone. */
    @Test
    public void historyPagesNewestFirstAndOpensARecord() {
        BatteryHost.start();
        save(12, false);
        BatteryMainActivity home = Robolectric.buildActivity(BatteryMainActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.root_layout)).getChildAt(1).performClick();
        ActivityController<HistoryActivity> controller = BatteryHost.next(home, HistoryActivity.class);
        HistoryActivity history = controller.get();
        RecyclerView list = BatteryHost.list(history);
        // The first page holds ten records, newest check first: i = 11 down to i = 2.
        assertEquals("12.51 12.50 12.49 12.48 12.47 12.46 12.45 12.44 12.43 12.42", voltages(list));
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getItemCount());
        // The second page adds the two remaining records, i = 1 and i = 0, making 12.
        assertTrue(voltages(list).endsWith("12.41 12.40"));
        // A further scroll at the end finds no more records, so the hint changes to "no more".
        scrollToEnd(list);
        assertEquals(history.getString(R.string.b_no_more_history), ((TextView) history.findViewById(R.id.txt_hint)).getText().toString());

        list.scrollToPosition(0);
        // Row 0 is i = 11, with 12.51 V and 510 against 520 rated, which the result screen rates
        // as good.
        BatteryHost.row(list, 0).performClick();
        ActivityController<BatteryResult1Activity> open = BatteryHost.next(history, BatteryResult1Activity.class);
        assertEquals(BatteryResult1Activity.HISTORY_ACTION, open.getIntent().getAction());
        BatteryResult1Activity result = open.get();
        // 510 of 520 rated and 12.51 V: good
        assertEquals(result.getString(R.string.b_battery_test_tip), ((TextView) result.findViewById(R.id.result_text)).getText().toString());
        BatteryHost.back(open);

        // Button 1 of the dialog opened by the right menu item confirms the clearing, as the empty
        // list afterwards shows.
        history.getRightMenuView(0).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.buttons_layout)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(history.getString(R.string.b_no_history), ((TextView) history.findViewById(R.id.txt_hint)).getText().toString());
        assertEquals(0, BatteryHost.list(history).getAdapter().getItemCount());
        View start = history.findViewById(R.id.txt_evaluate);
        assertTrue(start.isShown());
        start.performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.buttons_layout)).getChildAt(0).performClick();
        BlueScanActivity scan = BatteryHost.next(history, BlueScanActivity.class).get();
        assertTrue(history.isFinishing());
        // The history is destroyed before the looper advances, so the scan's 20 s timeout is shown
        // to run without it.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertTrue(((TextView) scan.findViewById(R.id.txt_hint)).getText().toString().startsWith(scan.getString(R.string.b_no_scan_use_devices)));
    }

    /** With both bounds set, before stays the lower and after the upper bound, as each is alone. */
    @Test
    public void bothBoundsKeepTheirDirections() {
        BatteryHost.start();
        save(12, false);
        StringBuilder sb = new StringBuilder();
        for (BatteryTestHistoryEntity e : DaoMaster.getInstance().getSession().getBatterTestHistoryDao()
                .query(BatteryTestHistoryLogic.PAGE_SIZE, 1700000000000L + 2 * DAY, 1700000000000L + 6 * DAY)) {
            sb.append(e.getDcjcDcdy_valCur()).append(' ');
        }
        assertEquals("12.45 12.44 12.43", sb.toString().trim());
    }

    /** Pages follow the check time even where the records were created in another order. */
    @Test
    public void pagesFollowTheCheckTime() {
        BatteryHost.start();
        // Creation order is reversed here, so a list sorted by creation would show 12.40 first.
        save(12, true);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = BatteryHost.list(history);
        // One scroll loads the second page, so all twelve records are present.
        scrollToEnd(list);
        assertEquals("12.51 12.50 12.49 12.48 12.47 12.46 12.45 12.44 12.43 12.42 12.41 12.40", voltages(list));
    }
}
