/*
 * Asks the USB remote bridge to connect with no USB connector attached and checks that it shows a
 * message dialog with its no-device text. collect walks the dialog's view tree depth first and
 * joins every TextView's text with '|', so the check does not depend on which view holds the
 * message.
 */
package com.renvenix.diagnose.module.cloud;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.renvenix.diagnose.module.cloud.socket.UsbRemoteUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The USB bridge: with no connector on USB the bridge says so. */
@RunWith(RobolectricTestRunner.class)
public class UsbBridgeTest {

    @Test
    public void withoutAUsbConnectorTheBridgeReportsNoDevice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UsbRemoteUtils bridge = UsbRemoteUtils.getInstance();
        // The shared bridge is given this activity as its context before the connect call.
        bridge.setContext(activity);

        bridge.connectUSBDevice();
        // Idling the main looper runs the posted work that shows the dialog.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a message dialog", dialog);
        StringBuilder texts = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), texts);
        // The joined text is the failure message, so a mismatch prints every text the dialog held.
        assertTrue(texts.toString(), texts.toString().contains("没有找到设备"));
    }

    private static void collect(android.view.View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        // A TextView is not a ViewGroup, so each view adds its own text and then recurses into any
        // children in order.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
