/*
 * Asks UpgradeManager for the software list of one package and, in the second test, hands that
 * list to DownloadManager, following both through the app events collected by Events. requestList
 * waits for event 17 or 18, fails unless 17 came, then returns its data as the list. The download
 * test waits for event 32 and checks that progress event 25 was seen. It also checks that the
 * archive was unpacked into the vehicles folder and that the package is not marked as downloaded.
 */
package com.renvenix.diagnose.utils.software;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.hw.baseproject.eventbus.CommonEvent;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Events;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.physics.Connector;
import com.renvenix.socket.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import standin.LocalServer;

/** The software list from the SOAP service, then its download and install. */
@RunWith(RobolectricTestRunner.class)
public class SoftwareUpdateTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Events events;

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        events = Events.listen();
    }

    @After
    public void tearDown() {
        events.stop();
        // Both managers are singletons; releasing them keeps one test's state out of the next.
        DownloadManager.getInstance(context).release();
        UpgradeManager.getInstance(context).release();
    }

    @SuppressWarnings("unchecked")
    private List<X431PadDtoSoft> requestList(String softPackageId) {
        UpgradeManager.getInstance(context).startRequest(Connector.SERIAL, softPackageId, false, true);
        // Event 18 also ends the wait, so a failed request is reported by the assertion below
        // instead of by a timeout.
        Await.until("the software list", () -> events.last(17) != null || events.last(18) != null);
        CommonEvent<?> listed = events.last(17);
        assertNotNull("event 17", listed);
        // Event data is untyped; event 17 carries the list of X431PadDtoSoft.
        return (List<X431PadDtoSoft>) listed.getData();
    }

    @Test
    public void theSoftwareListComesFromTheSoapService() {
        List<X431PadDtoSoft> list = requestList("BMW");
        assertEquals(1, list.size());
        X431PadDtoSoft bmw = list.get(0);
        assertEquals("BMW", bmw.getSoftPackageID());
        assertEquals("V10.20", bmw.getVersionNo());
        assertEquals(3, bmw.getType());
        assertTrue("newer than nothing installed", bmw.isChecked());
    }

    @Test
    public void aDownloadReportsProgressUnzipsAndStopsAtTheRefusedLicence() {
        List<X431PadDtoSoft> list = requestList("BMW");
        // The same list objects are passed on, so the state assertion below reads the item the
        // download was given.
        DownloadManager.getInstance(context).startDownload(Connector.SERIAL, list);
        Await.until("the download's end", () -> events.last(32) != null);

        assertNotNull("progress", events.last(25));
        // The package is unpacked into package id/version under the connector's vehicles path.
        File version = new File(PathUtils.getVehiclesPath(context, Connector.SERIAL), "BMW/V10.20");
        assertTrue(new File(version, "LICENSE.DAT").isFile());
        assertTrue(new File(version, "DIAG.INI").isFile());
        // The licence could not be made, so the software is not installed.
        assertEquals(5, list.get(0).getState());
        assertFalse(DownloadManager.getInstance(context).isDownloadOK());
        assertFalse(CarIconUtils.getInstance(context).getCarIconForDownLoad("BMW", Connector.SERIAL).getIsDownload());
    }
}
