/*
 * Runs the battery test screen against BatteryClip, a clip that answers as a Bluetooth device, and
 * checks what it shows and saves. test opens the screen with the TEST_ACTION intent the scan would
 * send, advances the main looper and waits for either the verdict or the hint text. Across the
 * tests, a good reading is saved and listed in the history, the DIN and AGM settings change the
 * saved CCA and the verdict, and a reading without a battery saves nothing. The last test opens a
 * saved result and checks that ending the loading view leaves hidden views hidden.
 */
package com.renvenix.golo.partner.battery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.golo.partner.battery.BatteryHost;
import com.renvenix.golo.partner.battery.R;
import com.renvenix.golo.partner.battery.db.DaoMaster;
import com.renvenix.golo.partner.battery.entity.BatterySettingEntity;
import com.renvenix.golo.partner.battery.entity.BatteryTestHistoryEntity;
import com.renvenix.golo.partner.battery.entity.BleScanDeviceEntity;
import com.renvenix.golo.partner.battery.logic.BatterySettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import standin.BatteryClip;

@RunWith(RobolectricTestRunner.class)
public class BatteryResult1ActivityTest {
    /**
     * The same address goes to BatteryClip and to the scan entity, so the screen reaches the clip
     * it was started for.
     */
    private static final String CLIP = "00:11:22:33:44:55";

    /** Opens the test as the scan does, for the clip found, and waits for the clip's answer. */
    private static BatteryResult1Activity test(String until) {
        // The action and the scan entity in the "data" extra are set as the scan does, and the
        // component is then set explicitly.
        Intent intent = new Intent(Intent.ACTION_VIEW).setAction(BatteryResult1Activity.TEST_ACTION)
                .putExtra("data", new BleScanDeviceEntity("Lgolo8A2F", CLIP, -60));
        intent.setClassName("com.hw.golocar", BatteryResult1Activity.class.getName());
        BatteryResult1Activity result = Robolectric.buildActivity(BatteryResult1Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Advancing the looper by 6 seconds lets the screen's delayed tasks run before the wait
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TextView shown = result.findViewById(until.equals("verdict") ? R.id.result_text : R.id.txt_hint);
        // && binds before ||, so for "failure" the wait ends as soon as txt_hint exists, even
        // before it has text; for the other cases it waits for non-empty text.
        BatteryHost.await("the " + until, () -> shown != null && shown.getText().length() > 0
                || result.findViewById(R.id.txt_hint) != null && until.equals("failure"));
        return result;
    }

    private static List<BatteryTestHistoryEntity> saved() {
        return DaoMaster.getInstance().getSession().getBatterTestHistoryDao().loadAll();
    }

    /** The clip measures 12.65 V and 600 A CCA on a 520 A battery: good, saved and listed. */
    @Test
    public void testShowsVoltageCcaAndVerdictAndSavesIt() {
        Application app = BatteryHost.start();
        // The clip reads 12650 and 5.0, which the screen saves as "12.65" and "5.00".
        BatteryClip.powerOn(app, "Lgolo8A2F", CLIP, 12650, 5.0);
        BatteryResult1Activity result = test("verdict");

        assertEquals(app.getString(R.string.b_battery_test_tip), ((TextView) result.findViewById(R.id.result_text)).getText().toString());
        assertTrue(((TextView) result.findViewById(R.id.date_text)).getText().length() > 0);
        List<BatteryTestHistoryEntity> saved = saved();
        // Exactly one test result is expected in the history table.
        assertEquals(1, saved.size());
        assertEquals("12.65", saved.get(0).getDcjcDcdy_valCur());
        assertEquals("600", saved.get(0).getDcjcCcaValueCur());
        assertEquals("520", saved.get(0).getDcjcRatedCapacityStr());
        assertEquals("5.00", saved.get(0).getDcjcNeiZu());
        assertEquals("Lgolo8A2F", saved.get(0).getHisLinkBleName());

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        String listed = BatteryHost.texts(BatteryHost.row(BatteryHost.list(history), 0));
        // Matched at the end because the row starts with its date, which changes from run to run.
        assertTrue(listed, listed.endsWith("|Lgolo8A2F|12.65 V|600 CCA|"));
    }

    /** The standard and type of the settings convert the CCA: DIN divides by 1.78, AGM scales by 0.826. */
    @Test
    public void standardAndTypeConvertTheCca() {
        Application app = BatteryHost.start();
        BatterySettingEntity setting = BatterySettingManager.getInstance().getLocalEntity();
        // The DIN standard and AGM flat type are saved before the clip powers on, so the test
        // reads them.
        setting.standar_name = app.getString(R.string.b_din);
        setting.type_name = app.getString(R.string.b_agm_flat);
        BatterySettingManager.getInstance().save(setting);
        BatteryClip.powerOn(app, "Lgolo8A2F", CLIP, 12650, 5.0);
        BatteryResult1Activity result = test("verdict");

        // 600 / 1.78 = 337 -> 335; 335 * 0.826 = 277 -> 275, which is 0.53 of 520: worn out
        assertEquals("275", saved().get(0).getDcjcCcaValueCur());
        // The CCA type follows the standard, "DIN(A)" here, while the saved result of the last
        // test carries "CCA(A)".
        assertEquals("DIN(A)", saved().get(0).getCcaType());
        assertEquals(app.getString(R.string.b_battery_test_tip4), ((TextView) result.findViewById(R.id.result_text)).getText().toString());
    }

    /** A clip on no battery reads above 25 V: the test fails with a retry and nothing is saved. */
    @Test
    public void noBatteryFailsAndSavesNothing() {
        Application app = BatteryHost.start();
        // This clip reads above 25 V, which the screen is expected to treat as no battery.
        BatteryClip.powerOnWithoutBattery(app, "Lgolo8A2F", CLIP);
        BatteryResult1Activity result = test("failure");

        assertEquals(app.getString(R.string.b_battery_test_check_fail), ((TextView) result.findViewById(R.id.txt_hint)).getText().toString());
        // A failed test must leave the history table empty.
        assertEquals(0, saved().size());
    }

    /** Ending the loading view shows the body again, but a view the screen keeps hidden stays hidden. */
    @Test
    public void loadingEndsWithHiddenViewsStillHidden() {
        BatteryHost.start();
        // A saved result opened with HISTORY_ACTION shows the screen without a test, so the
        // loading view can be tried with no clip.
        Intent intent = new Intent(BatteryResult1Activity.HISTORY_ACTION).putExtra("data", new BatteryTestHistoryEntity(null,
                1700000000000L, "TYPE_DCJC", 1700000000000L, CLIP, "Lgolo8A2F", "12.65", "600", "520", "5.00", "0.0", "0.0", "CCA(A)"));
        intent.setClassName("com.hw.golocar", BatteryResult1Activity.class.getName());
        BatteryResult1Activity result = Robolectric.buildActivity(BatteryResult1Activity.class, intent).setup().get();
        ViewGroup body = result.findViewById(com.renvenix.golo3.lib.R.id.body_layout);
        // An extra GONE view is added to the body; the body's first child stays the screen's own
        // content.
        View hidden = new View(result);
        hidden.setVisibility(View.GONE);
        body.addView(hidden);

        // After show and dismiss, the first child must be visible again and the added view must
        // still be GONE, so dismissal must not make every child of the body visible.
        result.showLoadView(R.string.b_loading);
        result.dismissLoadView();
        assertEquals(View.VISIBLE, body.getChildAt(0).getVisibility());
        assertEquals(View.GONE, hidden.getVisibility());
    }
}
