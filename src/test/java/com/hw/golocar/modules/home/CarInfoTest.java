/*
 * Checks that a car's make, model and year are edited and saved after the home screen was closed
 * with Back and opened again. The details screen is reached from the mine tab. Each picker is
 * answered through pick and the year through its input dialog. The host's saved record and the new
 * home's shop URL are then checked, while the closed home's web view must show no reload. tearDown
 * calls Shell.closeScreens after each test.
 */
package com.hw.golocar.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.hw.golocar.modules.home.mine.carinfo.CarInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The car of the device and VIN is shown, edited from the host's makes and saved there; the
 * shop reloads for the new car.
 */
@RunWith(RobolectricTestRunner.class)
public class CarInfoTest {
    /**
     * SN and VIN connect the car and are the keys later sent to the host to read back the saved
     * model.
     */
    private static final String SN = "989630005678";
    private static final String VIN = "LSVAA4182E2100077";

    @Before
    public void setUp() {
        Shell.startHosts();
    }

    @After
    public void tearDown() {
        Shell.closeScreens();
    }

    /** Picks an entry of the picker that shows. */
    private static void pick(String entry) {
        // A one-element array lets the lambda keep the picker it finds, since a lambda cannot
        // assign a local variable.
        NumberPicker[] wheel = new NumberPicker[1];
        // Each check searches the latest dialog's view tree again, so the wheel is found as soon
        // as the dialog shows.
        Shell.await("the picker", () -> (wheel[0] = find(ShadowDialog.getLatestDialog().getWindow().getDecorView())) != null);
        // setValue receives the entry's index among the displayed values; for example, "Ford" is
        // chosen by its position in the list of makes.
        wheel[0].setValue(Arrays.asList(wheel[0].getDisplayedValues()).indexOf(entry));
        // The picker's parent is taken to hold a button bar as its first child, and the bar's
        // second child is the one tapped to confirm.
        ViewGroup bar = (ViewGroup) ((ViewGroup) wheel[0].getParent()).getChildAt(0);
        Shell.tap(bar.getChildAt(1));
    }

    /**
     * Depth-first search that returns the first NumberPicker among the children in order, or null
     * when the tree holds none.
     */
    private static NumberPicker find(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void editsAndSavesTheCarAfterARelaunch() {
        Shell.signInDemo();
        Shell.connectCar(SN, VIN);
        // the home left with Back, then the app started again in the same process
        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
        // The first home's web view is kept to check at the end that the later save leaves it
        // alone.
        WebView firstShop = first.get().findViewById(R.id.base_web_view);
        first.get().onBackPressed();
        first.pause().stop().destroy();
        HomeActivity home = Shell.open(HomeActivity.class);
        Shell.tap(home, R.id.ll_mine);
        Shell.tap(home, R.id.bt_carinfo);
        CarInfoActivity info = Shell.open(CarInfoActivity.class, Shell.started(home, CarInfoActivity.class));
        // The screen is ready once the car's current model, Corolla, shows.
        Shell.awaitText(info, "Corolla");

        Shell.tap(info, R.id.brand);
        pick("Ford");
        Shell.tap(info, R.id.model);
        pick("Focus");
        Shell.tap(info, R.id.year);
        // The year comes from a text-input dialog rather than a picker, so its field and OK button
        // are reached directly.
        Dialog year = ShadowDialog.getLatestDialog();
        ((EditText) year.findViewById(R.id.et_input)).setText("2020");
        Shell.tap(year.findViewById(R.id.bn_ok));
        Shell.tap(info, R.id.bt_save);
        Shell.await("saved", info::isFinishing);
        // The saved car is read back from the host with the same sn and vin, so the check does not
        // depend on what the screen shows.
        String car = Shell.post("carcare_plus_service.getCarModel", Shell.token(), "sn", SN, "vin", VIN);
        assertTrue(car, car.contains("{\"car_brand\":\"Ford\",\"car_model\":\"Focus\",\"car_year\":\"2020\"}"));
        String shop = shadowOf((WebView) home.findViewById(R.id.base_web_view)).getLastLoadedUrl();
        // The reopened home's shop URL must carry the edited make, model and year as consecutive
        // query parameters.
        assertTrue(shop, shop.contains("&brand=Ford&model=Focus&year=2020&"));
        // the page of the closed home is left alone
        assertEquals(0, shadowOf(firstShop).getReloadInvocations());
    }
}
