/*
 * Puts four generated samples into Constants.blackboxListDsBeans, the static list the select
 * screen reads. The test picks two streams, builds the player from the intent the select screen
 * started, and waits until playback shows the last sample. It then picks one row and builds the
 * chart from the player's intent. A second test expects a record with no samples to start no
 * further screen.
 */
package com.renvenix.diagnose.activity.blackbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.renvenix.diagnose.Common.Constants;
import com.renvenix.diagnose.activity.blackbox.chart.BlackBoxDSChartShowActivity;
import com.renvenix.diagnose.activity.blackbox.chart.BlackBoxDSChartShowFragment;
import com.renvenix.diagnose.activity.blackbox.datastream.BlackBoxDatastreamSelectActivity;
import com.renvenix.diagnose.activity.blackbox.datastream.BlackBoxDatastreamShowActivity;
import com.renvenix.diagnose.activity.blackbox.datastream.BlackboxDatastreamShowFragment;
import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.diagnose.utils.ThreadPoolManager;
import com.renvenix.socket.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** A record's data streams are picked, played back sample by sample and drawn as a chart. */
@RunWith(RobolectricTestRunner.class)
public class BlackBoxBrowseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void streamsArePickedPlayedAndCharted() {
        // as the report list hands a record to the browser
        Constants.blackboxListDsBeans = BlackBoxRecords.samples(app, 1700000000L, 4);
        // A copy of the outer list, taken before any screen runs, so the expected names and values
        // come from the data as it was handed over.
        List<List<DsBean>> samples = new ArrayList<>(Constants.blackboxListDsBeans);
        List<DsBean> first = samples.get(0);

        BlackBoxDatastreamSelectActivity select = Robolectric.buildActivity(BlackBoxDatastreamSelectActivity.class).setup().get();
        RecyclerView names = laidOut(select, R.id.rv_datastream_select);
        assertEquals(first.size(), names.getAdapter().getItemCount());
        // pick the speed, then the coolant
        row(names, first.size() - 1).performClick();
        row(names, 0).performClick();
        // Confirm starts the player; next(select) reads back that intent.
        select.findViewById(R.id.btn_blackbox_confrim).performClick();

        ActivityController<BlackBoxDatastreamShowActivity> player = Robolectric.buildActivity(BlackBoxDatastreamShowActivity.class,
                next(select)).setup();
        BlackBoxDatastreamShowActivity show = player.get();
        RecyclerView rows = laidOut(show, R.id.rv_datastream_show);
        // Only the two picked streams are shown.
        assertEquals(2, rows.getAdapter().getItemCount());
        // the picks in the order picked: the speed of the first sample first
        assertEquals(first.get(first.size() - 1).getName(), text(row(rows, 0), R.id.tv_select_title));
        // The speed value in the fourth and last sample, which the first row shows once playback
        // has stepped through every sample.
        String lastSpeed = samples.get(3).get(first.size() - 1).getValue();
        Await.until("the playback to reach the last sample",
                () -> lastSpeed.equals(text(laidOut(show, R.id.rv_datastream_show).getLayoutManager().findViewByPosition(0), R.id.tv_select_value)));

        // Only the speed row is picked for the chart.
        row(laidOut(show, R.id.rv_datastream_show), 0).performClick();
        show.findViewById(R.id.btn_blackbox_confrim).performClick();
        // One list per sample (four), each holding just the one picked stream.
        assertEquals(4, BlackboxDatastreamShowFragment.selectDataStreams.size());
        assertEquals(1, BlackboxDatastreamShowFragment.selectDataStreams.get(0).size());

        BlackBoxDSChartShowActivity chart = Robolectric.buildActivity(BlackBoxDSChartShowActivity.class, next(show)).setup().get();
        TextView drawn = chart.findViewById(R.id.customCombine_single_grap_title);
        String speed = first.get(first.size() - 1).getName();
        // The chart's title shows the stream's name once it is drawn.
        Await.until("the speed drawn", () -> speed.equals(drawn.getText().toString()));
        // the chart is left once its refresh has run through (its worker takes tasks in turn), then
        // the player, which stops its playback timer
        CountDownLatch refreshed = new CountDownLatch(1);
        // The pool is found by the chart fragment's simple class name; the latch drops only when
        // this queued task runs.
        ThreadPoolManager.getInstance(BlackBoxDSChartShowFragment.class.getSimpleName()).startTaskThread(refreshed::countDown);
        Await.until("the chart's refresh to end", () -> refreshed.getCount() == 0);
        // pause and stop run before destroy, as the activity lifecycle orders them.
        player.pause().stop().destroy();
    }

    @Test
    public void aRecordWithNoSamplesKeepsTheSelectScreen() {
        // A record with no samples.
        Constants.blackboxListDsBeans = new ArrayList<>();
        BlackBoxDatastreamSelectActivity select = Robolectric.buildActivity(BlackBoxDatastreamSelectActivity.class).setup().get();
        Shell.tap(select, R.id.btn_blackbox_select);
        Shell.tap(select, R.id.btn_blackbox_confrim);
        // With nothing to pick, confirm starts no activity, so no intent is pending.
        assertNull(next(select));
    }

    /**
     * Takes the next started intent off the queue, so a second call returns a later one or null.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Measuring and then laying out at 480x800 makes the layout manager create the visible
        // rows, which findViewByPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
