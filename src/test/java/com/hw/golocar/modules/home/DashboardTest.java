/*
 * Checks the dashboard against a DpuConnector linked to the application, with the static
 * connection flag raised and the unit preference stored as 0. Once the speed reads 60, the revs,
 * speed unit and coolant temperature are compared with fixed text. tearDown puts the flag back and
 * closes the connector.
 */
package com.hw.golocar.modules.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.hw.golocar.modules.home.car.DashboardLandScapeActivity;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.physics.Connector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.DpuConnector;

/** The dashboard reads the connected connector's car status and shows it in the chosen units. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private DpuConnector dpu;

    @After
    public void tearDown() throws Exception {
        Shell.closeScreens();
        // The flag is a static field, so it is reset here rather than left true after the test.
        DiagnoseConstants.driviceConnStatus = false;
        // dpu stays null if its constructor threw, hence the check before closing.
        if (dpu != null) {
            dpu.close();
        }
    }

    @Test
    public void showsTheCarStatus() throws Exception {
        dpu = new DpuConnector(Connector.SERIAL, Connector.VIN);
        Connector.link(RuntimeEnvironment.getApplication(), dpu);
        DiagnoseConstants.driviceConnStatus = true;
        // With 0 stored under this key, the assertions below expect km/h and °C.
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).put("Measuresion", 0);

        DashboardLandScapeActivity dashboard = Shell.open(DashboardLandScapeActivity.class);
        TextView speed = dashboard.findViewById(R.id.new_car_main_tvcarspeed);
        // The speed is awaited because it arrives after the screen opens; the other fields are
        // read only once it shows 60.
        Shell.await("the speed", () -> "60".equals(speed.getText().toString()));
        assertEquals("1500", ((TextView) dashboard.findViewById(R.id.tv_rmp)).getText().toString());
        assertEquals("km/h", ((TextView) dashboard.findViewById(R.id.hud_speed_unit)).getText().toString());
        assertEquals("90.00°C", ((TextView) dashboard.findViewById(R.id.water_temperature_tv)).getText().toString());
    }
}
