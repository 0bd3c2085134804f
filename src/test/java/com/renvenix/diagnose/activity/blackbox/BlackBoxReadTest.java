package com.renvenix.diagnose.activity.blackbox;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.renvenix.diagnose.activity.blackbox.datastream.BlackBoxDatastreamSelectActivity;
import com.renvenix.diagnose.activity.blackbox.segmentationsync.SegmentationSyncActivity;
import com.renvenix.diagnose.activity.blackbox.upload.BlackBoxUploadActivity;
import com.renvenix.diagnose.module.bean.diagnose.BlackBoxDataBean;
import com.renvenix.diagnose.module.dao.BlackboxDBManager;
import com.renvenix.diagnose.activity.Fresh;
import com.renvenix.diagnose.utils.TcarCommandUtils;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.physics.Connector;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.impl.IPhysics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.DpuConnector;

/** The connector's black-box record is read into the phone's database, whole or in segments. */
@RunWith(RobolectricTestRunner.class)
public class BlackBoxReadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DpuConnector dpu;
    private IPhysics link;

    @Before
    public void setUp() throws Exception {
        Shell.startHosts();
        Fresh.forgetTaps();
        // The shared serial and VIN from Connector are used, so the VIN check in the first test
        // compares against the same constant.
        dpu = new DpuConnector(Connector.SERIAL, Connector.VIN);
        link = Connector.link(app, dpu);
        // Set by hand because the link is made directly rather than through a connector screen.
        DiagnoseConstants.driviceConnStatus = true;
        // Records kept by an earlier test would upset the size checks, so each is deleted by its
        // time.
        for (BlackBoxDataBean kept : BlackboxDBManager.getInstance(app).searchData(null)) {
            BlackboxDBManager.getInstance(app).delReportByTime(kept.getTime());
        }
    }

    @After
    public void tearDown() throws Exception {
        Fresh.forgetTaps();
        DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
        if (dpu != null) {
            dpu.close();
        }
    }

    /** A recording as the black-box screen makes it: started at time, every 5 s, then stopped. */
    private void record(long time) {
        // The interval goes as the hex string "05" and the start time as hex seconds, e.g.
        // 1700000000 becomes "6553f100".
        TcarCommandUtils.startBlackbox290101(link, "05", Long.toHexString(time));
        // The follow-up call with "02" ends the recording.
        TcarCommandUtils.ReadAndSetBlackbox2901(link, "02");
    }

    @Test
    public void theRecordIsReadIntoTheDatabase() {
        record(1700000000L);
        BlackBoxUploadActivity upload = Shell.open(BlackBoxUploadActivity.class);
        Shell.tap(upload, R.id.btn_upload_retrieve);
        Shell.started(upload, BlackBoxDatastreamSelectActivity.class);

        List<BlackBoxDataBean> kept = BlackboxDBManager.getInstance(app).searchData(null);
        // One recording gives one database entry, keyed by its start time as a decimal string.
        assertEquals(1, kept.size());
        assertEquals(Connector.VIN, kept.get(0).getVin());
        assertEquals("1700000000", kept.get(0).getTime());
        // The second sample is stamped one interval later: 1700000000 + 5 = 1700000005.
        assertEquals(1700000005L, kept.get(0).getDsLists().get(1).get(0).getTime());
    }

    /** A first record longer than the rest (it also carries 13 and 1d) leaves none of the rest out. */
    @Test
    public void recordsAfterALongerFirstOneAreReadToo() {
        dpu.setFirstRecordValues(new byte[]{0x13, 1, 0x1d, 1});
        record(1700000000L);
        BlackBoxUploadActivity upload = Shell.open(BlackBoxUploadActivity.class);
        Shell.tap(upload, R.id.btn_upload_retrieve);
        Shell.started(upload, BlackBoxDatastreamSelectActivity.class);
        assertEquals(2, BlackboxDBManager.getInstance(app).searchData(null).get(0).getDsLists().size());

        // The entry is deleted so the segmented read below starts empty and its count is not mixed
        // with the first read.
        BlackboxDBManager.getInstance(app).delReportByTime("1700000000");
        SegmentationSyncActivity sync = Shell.open(SegmentationSyncActivity.class);
        Shell.tap(sync, R.id.btn_upload_retrieve);
        Shell.started(sync, BlackBoxDatastreamSelectActivity.class);
        // The segmented read must give the same two samples as the whole read.
        assertEquals(2, BlackboxDBManager.getInstance(app).searchData(null).get(0).getDsLists().size());
    }

    @Test
    public void drivesApartAreKeptAsSegments() {
        record(1700000000L);
        // A second recording 1000 s later counts as a separate drive.
        record(1700001000L);
        SegmentationSyncActivity sync = Shell.open(SegmentationSyncActivity.class);
        Shell.tap(sync, R.id.btn_upload_retrieve);
        Shell.started(sync, BlackBoxDatastreamSelectActivity.class);

        // newest first
        List<BlackBoxDataBean> kept = BlackboxDBManager.getInstance(app).searchData(null);
        assertEquals(2, kept.size());
        // Entries come back newest first, so index 1 holds the earlier drive.
        BlackBoxDataBean first = kept.get(1);
        BlackBoxDataBean second = kept.get(0);
        // every sample of a drive stays in its segment, the first one too
        assertEquals(2, first.getDsLists().size());
        // Each segment's first sample keeps its drive's start time.
        assertEquals(1700000000L, first.getDsLists().get(0).get(0).getTime());
        assertEquals(2, second.getDsLists().size());
        assertEquals(1700001000L, second.getDsLists().get(0).get(0).getTime());
    }
}
