/*
 * Drives the VIN screen's photo path over a real link to a DpuConnector answering with Connector's
 * serial and VIN. The connector is first switched to mode "03", so reading the vehicle fails and a
 * dialog opens. Its button2 leads to the input dialog, whose iv_scan starts a camera capture. The
 * test stands in for the camera: it writes cameraFile itself and delivers RESULT_OK. A noise photo
 * checks the shrink to 800 KB and an empty read, and a Code 39 label checks that the VIN fills the
 * field and that confirming decodes the make.
 */
package com.renvenix.golo3.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code39Writer;
import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.renvenix.diagnose.activity.readvin.vehicle.VehicleInfoVINActivity;
import com.renvenix.diagnose.utils.DiagnoseWaitUtils;
import com.renvenix.diagnose.utils.TcarCommandUtils;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.physics.Connector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

import standin.DpuConnector;

@RunWith(RobolectricTestRunner.class)
public class VinImageSelectUtilsTest {
    /**
     * The connector answering the app's link; tearDown closes it.
     */
    private DpuConnector dpu;
    /**
     * Kept so tearDown can take the screen through pause, stop and destroy.
     */
    private ActivityController<VehicleInfoVINActivity> screen;

    @After
    public void tearDown() throws IOException {
        // The screen is finished first, then the wait helper's registration is dropped and the
        // connector closed, so nothing from this test stays active.
        screen.pause().stop().destroy();
        DiagnoseWaitUtils.getInstance(RuntimeEnvironment.getApplication()).unregister();
        dpu.close();
    }

    /**
     * On the VIN screen whose connector cannot be read, "input VIN" and its scan button ask the
     * camera for a photo written through the provider; the photo it takes is brought to 800 KB or less.
     * The photo is read for a VIN, which fills the field and is decoded.
     */
    @Test
    public void vinPhotoFromTheVinScreen() throws IOException {
        // The app's hosts are started and a demo account signed in before the link is made.
        Shell.startHosts();
        Shell.signInDemo();
        dpu = new DpuConnector(Connector.SERIAL, Connector.VIN);
        // A connector left in a mode the screen does not handle, so its information cannot be read.
        TcarCommandUtils.SwitchMode2109(Connector.link(RuntimeEnvironment.getApplication(), dpu), "03");
        // The screen reads this flag to treat the device as connected.
        DiagnoseConstants.driviceConnStatus = true;
        // The grants keep permission prompts from stopping the capture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A camera activity is registered for ACTION_IMAGE_CAPTURE so the capture intent resolves
        // in Robolectric's package manager.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The screen is built with targetmodeltype 1 in its intent.
        screen = Robolectric.buildActivity(VehicleInfoVINActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VehicleInfoVINActivity.class).putExtra("targetmodeltype", 1)).setup();
        Activity vin = screen.get();

        // The read failure arrives asynchronously, so the test polls for a dialog that has
        // button2.
        Shell.await("the read-failure dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.button2) != null);
        Shell.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button2));
        Dialog input = ShadowDialog.getLatestDialog();
        Shell.tap(input.findViewById(R.id.iv_scan));

        // Robolectric only records the capture request, so nothing writes the photo until the test
        // does.
        ShadowActivity.IntentForResult capture = shadowOf(vin).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The output is a content Uri under the app's provider whose path ends with cameraFile's
        // name, so the photo is written to that file.
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.hw.golocar.provider", out.getAuthority());
        assertTrue(out.getPath(), out.getPath().endsWith(VinImageSelectUtils.cameraFile.getName()));

        // The camera writes a photo of noise, which JPEG cannot shrink much, well over 800 KB.
        Bitmap photo = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);
        // A fixed seed makes the noise, and so the file size, repeatable.
        Random noise = new Random(1);
        for (int y = 0; y < photo.getHeight(); y++) {
            for (int x = 0; x < photo.getWidth(); x++) {
                // The alpha is forced opaque and a random 24-bit colour is set for each of the
                // 1200 × 1200 pixels.
                photo.setPixel(x, y, 0xFF000000 | noise.nextInt(0x1000000));
            }
        }
        try (OutputStream file = new FileOutputStream(VinImageSelectUtils.cameraFile)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, file);
        }
        // The file must start above the limit, or the shrink check below would prove nothing.
        assertTrue(VinImageSelectUtils.cameraFile.length() > 800 * 1024);
        // Delivering RESULT_OK runs the shrink before the next line, since the size is checked
        // without waiting.
        shadowOf(vin).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertTrue(VinImageSelectUtils.cameraFile.length() <= 800 * 1024);

        // The photo is sent to be read; noise holds no VIN, so the field stays empty and the screen open
        Shell.await("the reading", () -> ShadowDialog.getLatestDialog() != input && !ShadowDialog.getLatestDialog().isShowing());
        EditText field = input.findViewById(R.id.et_input);
        assertEquals("", field.getText().toString());
        assertTrue(input.isShowing() && !vin.isFinishing());

        // a photo of the VIN label's barcode fills the field, and the VIN entered is decoded
        Shell.tap(input.findViewById(R.id.iv_scan));
        capture = shadowOf(vin).getNextStartedActivityForResult();
        // Encodes the 17-character string as a Code 39 bar pattern 900 × 200 pixels.
        BitMatrix code = new Code39Writer().encode("WVWZZZ1JZ3W386752", BarcodeFormat.CODE_39, 900, 200);
        Bitmap label = Bitmap.createBitmap(1000, 300, Bitmap.Config.ARGB_8888);
        label.eraseColor(Color.WHITE);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // The code is drawn at offset 50,50 on a 1000 × 300 white canvas, leaving a
                // 50-pixel white margin on all four sides.
                label.setPixel(50 + x, 50 + y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        try (OutputStream file = new FileOutputStream(VinImageSelectUtils.cameraFile)) {
            label.compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        shadowOf(vin).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The field is filled asynchronously after the result arrives.
        Shell.await("the VIN read", () -> "WVWZZZ1JZ3W386752".equals(field.getText().toString()));
        // Confirming with bn_ok sends the VIN to be decoded, and the make view is polled until it
        // shows the result.
        Shell.tap(input.findViewById(R.id.bn_ok));
        TextView make = vin.findViewById(R.id.vehicle_info_vin_view_make);
        Shell.await("the decode", () -> "VW".equals(make.getText().toString()));
    }
}
