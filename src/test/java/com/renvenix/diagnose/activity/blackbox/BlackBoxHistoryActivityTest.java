/*
 * Empties the black-box database, saves two records an hour apart, each with three samples, and
 * opens the history screen. The test checks that the second row shows the later record, and that
 * tapping it opens the data-stream select screen. It also checks that the tap hands that record's
 * samples over through Constants.blackboxListDsBeans.
 */
package com.renvenix.diagnose.activity.blackbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hw.golocar.R;
import com.renvenix.diagnose.Common.Constants;
import com.renvenix.diagnose.activity.blackbox.datastream.BlackBoxDatastreamSelectActivity;
import com.renvenix.diagnose.activity.blackbox.history.BlackBoxHistoryActivity;
import com.renvenix.diagnose.module.bean.diagnose.BlackBoxDataBean;
import com.renvenix.diagnose.module.dao.BlackboxDBManager;
import com.renvenix.socket.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The black-box records kept on the phone are listed; a row opens its data streams. */
@RunWith(RobolectricTestRunner.class)
public class BlackBoxHistoryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void keptRecordsAreListedAndOpen() {
        BlackboxDBManager db = BlackboxDBManager.getInstance(app);
        // Every record already kept is deleted by its time, so only the two saved below are
        // listed.
        for (BlackBoxDataBean kept : db.searchData(null)) {
            db.delReportByTime(kept.getTime());
        }
        for (String vin : new String[]{"WBA3A5C50CF256789", "JTDBR32E720123456"}) {
            BlackBoxDataBean record = new BlackBoxDataBean();
            record.setVin(vin);
            // The record whose VIN starts with W is timed at 1700000000, and the other 3600
            // seconds later.
            record.setTime(vin.startsWith("W") ? "1700000000" : "1700003600");
            // Three samples for each record, starting at the record's own time.
            record.setDsLists(BlackBoxRecords.samples(app, Long.parseLong(record.getTime()), 3));
            db.saveReport(record);
        }

        BlackBoxHistoryActivity history = Robolectric.buildActivity(BlackBoxHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.base_rv_list);
        // The rows may arrive later than setup, so the test polls until both are there.
        Await.until("the rows", () -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Row 1 is expected to be the later-timed record, saved second.
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("JTDBR32E720123456", ((TextView) row.findViewById(R.id.item_history_blackbox_name)).getText().toString());
        assertEquals("1700003600", ((TextView) row.findViewById(R.id.diagnose_report_time)).getText().toString());

        row.performClick();
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(BlackBoxDatastreamSelectActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped record's three samples are handed over, and its first stream carries the
        // record's time, 1700003600.
        assertEquals(3, Constants.blackboxListDsBeans.size());
        assertEquals(1700003600L, Constants.blackboxListDsBeans.get(0).get(0).getTime());
    }
}
