/*
 * Covers VinListDownloadLogic and VinListUploadLogic against LocalServer, with SupportHost's
 * static tables steering the answers. setUp links a DpuConnector and records the package's V10.20
 * folder in the CarIconUtils catalogue, so a download has a folder to unpack into. tearDown clears
 * the tables and removes that record. Downloads report one result code through the callback.
 * Uploads are read back from SupportHost.uploads, filtered by the time taken from
 * VinListUploadLogic before posting.
 */
package com.renvenix.diagnose.utils.vinlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.hw.baseproject.config.ServerSetting;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Activity.diagnose.model.VinListUploadLogic;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.utils.VinListDownloadLogic;
import com.renvenix.diagnosemodule.bean.BasicBean;
import com.renvenix.diagnosemodule.bean.VinListData.BasicSoftEnterBean;
import com.renvenix.diagnosemodule.bean.VinListData.BasicTotelLineBean;
import com.renvenix.physics.Connector;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.socket.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.DpuConnector;
import standin.LocalServer;
import standin.SupportHost;

/** The VIN list of a vehicle is downloaded into its software folder; a diagnosis' VIN list is uploaded by jobs. */
@RunWith(RobolectricTestRunner.class)
public class VinListTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Result codes from the download callback; copy-on-write because the callback may run off the
     * test thread while Await reads.
     */
    private final List<Integer> results = new CopyOnWriteArrayList<>();
    private DpuConnector dpu;
    private File version;

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        dpu = new DpuConnector(Connector.SERIAL, Connector.VIN);
        Connector.link(context, dpu);
        // BMW V10.20 is installed for the connector.
        version = new File(PathUtils.getVehiclesPath(context, Connector.SERIAL), "BMW/V10.20");
        version.mkdirs();
        CarIconUtils.getInstance(context).insertOrUpdateTheCar(Connector.SERIAL, "BMW", version.getPath(), null);
    }

    @After
    public void tearDown() throws Exception {
        // Static tables shared by every test; cleared so versions and refusals set in one test do
        // not steer the next.
        SupportHost.VIN_LIST_VERSIONS.clear();
        SupportHost.VIN_LIST_REFUSALS.set(0);
        // The catalogue database outlives the test in the app's singletons: forget the version.
        CarIconUtils.getInstance(context).deleteOrUpdateTheCar(Connector.SERIAL, "BMW", version.getPath(), "V10.20");
        DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
        dpu.close();
    }

    @Test
    public void theVinListIsDownloadedAndUnzippedIntoTheSoftwareFolder() throws Exception {
        // The server holds version 3 for this VIN, and that number appears in the unpacked file.
        SupportHost.VIN_LIST_VERSIONS.put(Connector.VIN, "3");
        new VinListDownloadLogic(context).download(Connector.VIN, "BMW", results::add);
        Await.until("the VIN list", () -> !results.isEmpty());

        assertEquals(Integer.valueOf(VinListDownloadLogic.SUCESS), results.get(0));
        File bin = new File(version, "VINLIST.BIN");
        assertTrue(bin.getPath(), bin.isFile());
        // The file holds VINLIST, the VIN and the version joined by single spaces, so with version
        // 3 it ends in a space and 3.
        assertEquals("VINLIST " + Connector.VIN + " 3", new String(Files.readAllBytes(bin.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aVinTheServerHasNoListForAsksForAnUpload() {
        // A VIN with no entry in VIN_LIST_VERSIONS.
        new VinListDownloadLogic(context).download("WBA00000000000000", "BMW", results::add);
        Await.until("the answer", () -> !results.isEmpty());
        assertEquals(Integer.valueOf(VinListDownloadLogic.NEED_UPDATA), results.get(0));
    }

    @Test
    public void anUnreachableServiceIsReportedAsAFailedRequest() {
        // The server setting is saved here and restored in finally, so a timed-out wait still puts
        // it back for later tests.
        String server = ServerSetting.server();
        // Points the setting at an address where the request cannot be served.
        System.setProperty(ServerSetting.KEY, "http://127.0.0.1:1");
        try {
            new VinListDownloadLogic(context).download(Connector.VIN, "BMW", results::add);
            Await.until("the answer", () -> !results.isEmpty());
        } finally {
            System.setProperty(ServerSetting.KEY, server);
        }
        assertEquals(Integer.valueOf(VinListDownloadLogic.QEQUEST_FAIL), results.get(0));
    }

    @Test
    public void theUploadJobsSendTheEntryAndTheEndOfADiagnosis() {
        VinListUploadLogic upload = VinListUploadLogic.getInstance();
        // getTime sets the static currentTime; that value marks the start so only uploads from
        // this test are counted.
        upload.getTime();
        String start = String.valueOf(VinListUploadLogic.currentTime);
        upload.postVinInfo(new BasicSoftEnterBean());
        upload.postEnd(Connector.VIN, "BMW");
        // Waits for exactly two uploads since start, one per posting call.
        Await.until("both uploads", () -> SupportHost.uploads(start).size() == 2);

        // The jobs run on the JobManager's consumers, so they may finish in either order.
        List<Integer> types = new ArrayList<>();
        for (SupportHost.VinListUpload u : SupportHost.uploads(start)) {
            assertEquals(Connector.SERIAL, u.serialNumber);
            types.add(u.type);
        }
        assertTrue(types.containsAll(Arrays.asList(VinListUploadLogic.TYPE_VIN, VinListUploadLogic.TYPE_END)));
    }

    @Test
    public void aBusLineUploadTheServerRefusesIsSentAgain() {
        VinListUploadLogic upload = VinListUploadLogic.getInstance();
        upload.getTime();
        String start = String.valueOf(VinListUploadLogic.currentTime);
        // One refusal is queued for the next upload the server receives.
        SupportHost.VIN_LIST_REFUSALS.set(1);
        ArrayList<BasicBean> line = new ArrayList<>();
        line.add(new BasicTotelLineBean());
        upload.postTotalLine(line);
        // The wait ends once one upload is recorded since start, and it must be of type TYPE_LINE.
        Await.until("the bus line upload", () -> SupportHost.uploads(start).size() == 1);
        assertEquals(VinListUploadLogic.TYPE_LINE, SupportHost.uploads(start).get(0).type);
    }
}
