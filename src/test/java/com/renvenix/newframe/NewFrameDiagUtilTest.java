/*
 * Checks that NewFrameDiagUtil reports a missing jar through a broadcast. A receiver registered
 * for "NativeMethodNoFind" records each action it hears. The bridge is then created on a vehicles
 * directory under files, where no jar has been placed, and asked to load the jar and to start the
 * diagnosis. After the main looper is idled, two such broadcasts must have arrived.
 */
package com.renvenix.newframe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewFrameDiagUtilTest {

    /** Without the middleware jar the bridge tells the diagnosis screen "NativeMethodNoFind". */
    @Test
    public void missingMiddlewareJarIsReported() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        // The receiver is registered before the bridge is called, so no broadcast is sent before
        // it listens.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, new IntentFilter("NativeMethodNoFind"), Context.RECEIVER_NOT_EXPORTED);
        // The directory the bridge searches for the jar; nothing is put in it.
        String dir = app.getFilesDir().getAbsolutePath() + "/vehicles/";

        NewFrameDiagUtil bridge = NewFrameDiagUtil.getInstance(app, dir, app.getCodeCacheDir().getAbsolutePath());
        bridge.dynLoadJAR();
        bridge.startDignoseMainFunction();
        // Idling delivers the queued broadcasts to the receiver before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // The count covers both calls together.
        assertEquals(2, heard.size());
    }
}
