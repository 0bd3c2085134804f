/*
 * Exercises the cloud helpers against the local server, whose tools host records what was posted
 * in REPORTS and PLATE_PHOTOS. One test uploads a report, reads the broadcast carrying its
 * address, looks up the plate of the same VIN and uploads a plate photo; the photo's address lands
 * in preferences under the plate. Another keeps a report on disk while the network is off and
 * sends it once the network returns, through a fresh CloudDataManager. The last decodes a Mercedes
 * VIN into package, year and start system. All run under the zh-rCN locale.
 */
package com.renvenix.diagnose.Activity.CloudDiagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.hw.baseproject.config.ServerSetting;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.module.base.PresenterCallback;
import com.renvenix.diagnose.module.cloud.model.CloudDataManager;
import com.renvenix.diagnose.module.cloud.model.CloudData;
import com.renvenix.diagnose.module.report.TCarReportInfo;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.socket.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import standin.LocalServer;
import standin.ToolsHost;

/** A diagnosis report goes up to the cloud, the cloud answers the plate of its VIN, a plate photo goes up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class CloudHelpersTest {
    /**
     * The plate lookup asserts the plate and model that the report's content carried for this VIN,
     * so both steps use this one value.
     */
    private static final String VIN = "WBA3A5C50CF256789";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        // REPORTS is static state of the tools host; clearing it makes each test's size checks
        // count only its own uploads.
        ToolsHost.REPORTS.clear();
    }

    /** A diagnosis report of the car of VIN, as the session hands it on. */
    private static List<CloudData> report() {
        CloudData data = new CloudData();
        data.setFileName("BMW_1700000000");
        data.setSerial_no("989636001234");
        data.setType("1");
        data.setDiagTime(42);
        // The content is JSON text holding the VIN, plate, model and year. Later checks look for
        // the VIN in what the host received and for the plate and model in the lookup's answer.
        data.setContent("{\"vin\":\"" + VIN + "\",\"plate\":\"京A12345\",\"model\":\"320i\",\"year\":\"2012\"}");
        List<CloudData> list = new ArrayList<>();
        list.add(data);
        return list;
    }

    @Test
    public void reportUploadedThenPlateLookedUpAndPhotoUploaded() throws Exception {
        // The last argument "2" is the sub report type, which the offline test later finds in the
        // sent content as "sub_report_type":"2".
        new CloudReportUploadUtils(app).startUploadAndsetTcarReport(report(), new TCarReportInfo(), "2");

        // The upload runs off the test thread, so the broadcast is polled; reportBroadcast returns
        // null until an intent with the report action has been sent.
        Await.until("the report broadcast", () -> reportBroadcast() != null);
        Intent sent = reportBroadcast();
        assertTrue(sent.getBooleanExtra("result_report", false));
        TCarReportInfo info = (TCarReportInfo) sent.getSerializableExtra("tcar_reportinfo");
        assertEquals(ServerSetting.server() + "/rest/cloud/report/1", info.getUrl());
        assertEquals(1, ToolsHost.REPORTS.size());
        assertTrue(ToolsHost.REPORTS.get(0).get("content").contains(VIN));

        // A one-element array lets the anonymous callback store its answer, since a captured local
        // must be effectively final; null means no answer yet.
        Bundle[] plate = new Bundle[1];
        new PlateByVinPresenter(app).getPlateByVIN(VIN, new PresenterCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                plate[0] = bundle;
            }

            @Override
            public void onFailure(int code) {
                // A failure stores an empty Bundle, so the wait ends at once and the plate
                // assertion fails on a null value instead of timing out.
                plate[0] = new Bundle();
            }
        });
        Await.until("the plate", () -> plate[0] != null);
        assertEquals("京A12345", plate[0].getString("plate"));
        assertEquals("320i", plate[0].getString("model"));

        File photo = new File(app.getCacheDir(), "plate.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a 440 by 140 JPEG at quality 90, so the upload has a real, non-empty image
            // file to send.
            Bitmap.createBitmap(440, 140, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // as the vehicle-info screen hands on the photo it took
        DiagnoseConstants.LICENSEPLATE_PIC_PATH = photo.getPath();
        new PlateUploadPresenter(app).upLoadPlate(DiagnoseConstants.LICENSEPLATE_PIC_PATH, "京A12345");
        // The photo's address is stored with the plate text as its key; the empty-string default
        // keeps the wait going until it is written.
        Await.until("the photo address", () -> !PreferencesManager.getInstance(app).get("京A12345", "").isEmpty());
        assertEquals(ServerSetting.server() + "/rest/cloud/plate/1.jpg", PreferencesManager.getInstance(app).get("京A12345", ""));
        assertTrue(ToolsHost.PLATE_PHOTOS.get(0).length > 0);
        // The local photo file must be gone once the upload has finished.
        assertTrue(!photo.exists());
    }

    private Intent reportBroadcast() {
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.renvenix.tcar.reportinfo".equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void aReportKeptOfflineGoesUpLater() throws Exception {
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, the upload keeps the report instead of sending it; the earlier
        // network info is saved to restore below.
        shadowOf(network).setActiveNetworkInfo(null);
        // 8 MB free on the card
        ShadowStatFs.registerStats(PathUtils.getSDCardPath(), 2048, 2048, 2048);
        new CloudReportUploadUtils(app).startUploadAndsetTcarReport(report(), new TCarReportInfo(), "2");
        File cache = new File(app.getFilesDir(), "cloud_report_cache");
        // Waits for exactly one non-empty file in cloud_report_cache under the app's files folder.
        Await.until("the report kept", () -> cache.list() != null && cache.list().length == 1 && cache.listFiles()[0].length() > 0);
        assertEquals(0, ToolsHost.REPORTS.size());

        // back online, as the car tab sends the kept reports (to this test's files)
        shadowOf(network).setActiveNetworkInfo(online);
        // Resets the CloudDataManager singleton by reflection, so getInstance builds a new manager
        // with this test's application instead of reusing one from an earlier test.
        Field instance = CloudDataManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        CloudDataManager.getInstance(app).startUploadCacheReport();
        // The sent report's file leaves the cache folder, so an empty folder marks the upload
        // done.
        Await.until("the kept report sent", () -> cache.list().length == 0);
        assertEquals(1, ToolsHost.REPORTS.size());
        assertTrue(ToolsHost.REPORTS.get(0).get("content").contains(VIN));
        assertTrue(ToolsHost.REPORTS.get(0).get("content").contains("\"sub_report_type\":\"2\""));
    }

    @Test
    public void aMercedesVinIsDecodedWithItsStartSystem() {
        // The decode runs with this serial number stored in preferences.
        PreferencesManager.getInstance(app).put("serialNo", "989636001234");
        Bundle[] decoded = new Bundle[1];
        new AutoCodePresenter(app).getAutoCodeByVin("WDD204008AF123456", "", "", new PresenterCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                decoded[0] = bundle;
            }

            @Override
            public void onFailure(int code) {
                decoded[0] = new Bundle();
            }
        });
        // Both must hold before checking: the callback's bundle and a non-empty static
        // RECORD_AutoEntranceID.
        Await.until("the decode", () -> decoded[0] != null && !DiagnoseConstants.RECORD_AutoEntranceID.isEmpty());
        assertEquals("BENZ", decoded[0].getString(AutoCodePresenter.PACKAGE_ID));
        assertEquals("2010", decoded[0].getString(AutoCodePresenter.YEAR));
        // The start system W204 is kept in the static RECORD_AutoEntranceID, not in the bundle.
        assertEquals("W204", DiagnoseConstants.RECORD_AutoEntranceID);
    }
}
