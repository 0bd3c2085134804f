/*
 * Starts web remote diagnosis for a stored serial against the local server and checks what it
 * stores for the relay. setUp releases any leftover helper, builds a plain activity and blanks the
 * three relay preferences. startWebRemote stores the serial, starts the lookup with a callback
 * that records success or failure in outcome, and waits until one arrives. With a serial, the
 * relay host, port and key are stored; with an empty serial the lookup fails and the host stays
 * blank.
 */
package com.renvenix.diagnose.module.cloud;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.renvenix.diagnose.module.webremote.model.WebRemoteUtils;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.socket.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import standin.LocalServer;
import standin.SupportHost;

/** Web remote diagnosis, started as the VIN screen starts it, first asks for the relay it goes through. */
@RunWith(RobolectricTestRunner.class)
public class RemoteAddressTest {
    /**
     * Atomic, so a result set by the callback on another thread is seen by the waiting test.
     */
    private final AtomicReference<String> outcome = new AtomicReference<>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        // getInstance() without a context returns the existing helper or null, and creates none.
        if (WebRemoteUtils.getInstance() != null) {
            // an instance left by an earlier test holds that test's context
            WebRemoteUtils.getInstance().release();
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // no relay address kept from an earlier session
        PreferencesManager prefs = PreferencesManager.getInstance(activity);
        // Blank values stand for no kept address; the failure test checks the host is still blank
        // afterwards.
        prefs.put("remote_host_ip", "");
        prefs.put("remote_host_port", "");
        prefs.put("remote_host_key", "");
    }

    @After
    public void tearDown() {
        // Released without a null check because both tests create the helper in startWebRemote.
        WebRemoteUtils.getInstance().release();
    }

    private void startWebRemote(String serialNo) {
        PreferencesManager.getInstance(activity).put("serialNo", serialNo);
        // getInstance(activity) makes the helper bound to this test's activity.
        WebRemoteUtils.getInstance(activity).startWebRemote(new WebRemoteUtils.IInitAddressCallBack() {
            @Override
            public void onSuccess() {
                outcome.set("success");
            }

            @Override
            public void onFailed() {
                outcome.set("failed");
            }
        });
        // Blocks until either callback has run, so the asserts read a settled outcome.
        Await.until("the relay address", () -> outcome.get() != null);
    }

    @Test
    public void theRelayAddressAndKeyOfTheConnectorAreStored() {
        startWebRemote("989636001234");

        assertEquals("success", outcome.get());
        PreferencesManager prefs = PreferencesManager.getInstance(activity);
        assertEquals(SupportHost.relayHost, prefs.get("remote_host_ip"));
        assertEquals(String.valueOf(SupportHost.relayPort), prefs.get("remote_host_port"));
        // The stored key must equal the hex form of the serial's String.hashCode.
        assertEquals(Integer.toHexString("989636001234".hashCode()), prefs.get("remote_host_key"));
    }

    @Test
    public void withoutATerminalTheLookupFailsAndStoresNoAddress() {
        // An empty serial stands for no terminal, so the lookup has nothing to ask for.
        startWebRemote("");

        assertEquals("failed", outcome.get());
        // Read with a "" default, so both an unset and a blank host pass.
        assertEquals("", PreferencesManager.getInstance(activity).get("remote_host_ip", ""));
    }
}
