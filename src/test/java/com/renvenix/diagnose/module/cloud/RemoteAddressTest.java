package com.renvenix.diagnose.module.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Bundle;

import com.renvenix.diagnose.module.base.PresenterCallback;
import com.renvenix.diagnose.module.cloud.socket.InetAddressPresenter;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.socket.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import standin.LocalServer;
import standin.SupportHost;

/** J24: the device side of web remote diagnosis asks for the relay it goes through. */
@RunWith(RobolectricTestRunner.class)
public class RemoteAddressTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AtomicReference<String> outcome = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
    }

    private PresenterCallback record() {
        return new PresenterCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                outcome.set("success");
            }

            @Override
            public void onFailure(int code) {
                outcome.set("failure " + code);
            }
        };
    }

    @Test
    public void theRelayAddressAndKeyOfTheConnectorAreStored() {
        new InetAddressPresenter(context).getRemoteInetAddress("989636001234", record());
        Await.until("the relay address", () -> outcome.get() != null);

        assertEquals("success", outcome.get());
        PreferencesManager prefs = PreferencesManager.getInstance(context);
        assertEquals(SupportHost.relayHost, prefs.get("remote_host_ip"));
        assertEquals(String.valueOf(SupportHost.relayPort), prefs.get("remote_host_port"));
        assertEquals(Integer.toHexString("989636001234".hashCode()), prefs.get("remote_host_key"));
    }

    @Test
    public void withoutATerminalTheLookupFailsAndStoresNoAddress() {
        new InetAddressPresenter(context).getRemoteInetAddress("", record());
        Await.until("the relay answer", () -> outcome.get() != null);

        assertFalse(outcome.get(), "success".equals(outcome.get()));
        assertNull(PreferencesManager.getInstance(context).get("remote_host_ip", null));
    }
}
