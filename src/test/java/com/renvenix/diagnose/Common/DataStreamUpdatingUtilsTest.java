/*
 * Builds a combined chart with two series, a numeric rpm stream on scale 0 and a text gear stream
 * on scale 1, and feeds it 300 samples. Each Y scale is then fitted to its own stream, and the
 * test checks that zooming out and moving the rpm scale survive a later refit. The zoom level is
 * static state in DataStreamUpdatingUtils (currentYLevel is read statically below), so it outlives
 * a single test.
 */
package com.renvenix.diagnose.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvenix.achartengineslim.DataStreamGraphicalView;
import com.renvenix.achartengineslim.chart.CombineDataStreamChart;
import com.renvenix.achartengineslim.model.XYMultipleSeriesDataset;
import com.renvenix.achartengineslim.model.XYSeries;
import com.renvenix.achartengineslim.renderer.XYMultipleSeriesRenderer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** A combined graph, as the black-box and custom graph pages build it: each stream on its own scale. */
@RunWith(RobolectricTestRunner.class)
public class DataStreamUpdatingUtilsTest {
    @After
    public void tearDown() {
        // Runs after every test, pass or fail, because the ZoomOutY calls below raise a static
        // zoom level that would otherwise carry into the next test.
        DataStreamUpdatingUtils.resetUtilsValue();
    }

    @Test
    public void eachScaleFitsItsStreamAndIsZoomedAndMoved() {
        // Two scales: index 0 is passed for rpm and index 1 for gear in the calls below.
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer(2);
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        XYSeries rpm = new XYSeries("rpm");
        XYSeries gear = new XYSeries("gear");
        dataset.addSeries(rpm);
        dataset.addSeries(gear);
        DataStreamGraphicalView view = new DataStreamGraphicalView(RuntimeEnvironment.getApplication(),
                new CombineDataStreamChart(renderer, dataset));
        // The label map of scale 1 is filled by addTextDataItem, and the test later expects one
        // entry per distinct text.
        Map<String, Integer> gears = renderer.getYLabelMap(1);
        for (int t = 0; t < 300; t++) {
            rpm.add(t, 800 + t);
            // P for t 0..99, D for 100..199, then P again for 200..299, so the repeated P must not
            // add a third label (two are expected).
            DataStreamUpdatingUtils.addTextDataItem(gear, gears, t, t < 100 ? "P" : t < 200 ? "D" : "P");
        }
        DataStreamUpdatingUtils.resetAxis(renderer, rpm, 300, 0);
        DataStreamUpdatingUtils.resetTextDataStreamAxis(renderer, gear, 300, 1);

        // The X window ends at the last time passed in: with a grid range of 100, for example, the
        // minimum would be 200.
        assertEquals(300 - renderer.getXGridRange(), renderer.getXAxisMin(), 0);
        // rpm runs from 800 at t=0 to 1099 at t=299, and scale 0 must cover both ends.
        assertTrue(renderer.getYAxisMin(0) <= 800 && renderer.getYAxisMax(0) >= 1099);
        assertEquals(2, gears.size());
        // With two labels, the text scale is expected to run from -1 to 2, a span of 3.
        assertEquals(-1, renderer.getYAxisMin(1), 0);
        assertEquals(2, renderer.getYAxisMax(1), 0);

        double span = renderer.getYAxisMax(0) - renderer.getYAxisMin(0);
        // One zoom-out doubles the span of each scale: the rpm span becomes 2*span and the gear
        // span goes from 3 to 6.
        DataStreamUpdatingUtils.ZoomOutY(view);
        assertEquals(2 * span, renderer.getYAxisMax(0) - renderer.getYAxisMin(0), 1e-6);
        assertEquals(6, renderer.getYAxisMax(1) - renderer.getYAxisMin(1), 1e-6);
        DataStreamUpdatingUtils.ZoomOutY(view);
        DataStreamUpdatingUtils.ZoomOutY(view);
        // Three zoom-outs in all, after which the level is expected to sit at the static cap.
        assertEquals(DataStreamUpdatingUtils.MAX_Y_LEVEL, DataStreamUpdatingUtils.currentYLevel);

        // The next values keep the zoom and the move.
        double min = renderer.getYAxisMin(0);
        // Passing true shifts scale 0 so that its minimum rises.
        DataStreamUpdatingUtils.moveYPos(view, true);
        assertTrue(renderer.getYAxisMin(0) > min);
        DataStreamUpdatingUtils.resetAxis(renderer, rpm, 300, 0);
        // After the refit, the span is still four times the first fitted span, and the shift is
        // also kept.
        assertEquals(4 * span, renderer.getYAxisMax(0) - renderer.getYAxisMin(0), 1e-6);
        assertTrue(renderer.getYAxisMin(0) > min);
    }
}
