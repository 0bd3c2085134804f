/*
 * Drives the send screen through two routes to the feedback service, with MiscHost as the service
 * and a local folder of photos as the device's gallery. In the first test the hub opens the send
 * screen, a log is chosen through SelectLogFileFragment, a photo through PhotoSelectActivity, and
 * the upload's fields and zip entries are checked. In the second test the diagnosis opens the
 * screen, system-function feedback is refused until model, year, system and function are filled,
 * and with the server pointed at an unreachable address the log is kept offline instead. writeLog
 * and the serial are shared with the other feedback tests, which each pass their own serial so
 * their logs stay apart.
 */
package com.renvenix.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.hw.baseproject.config.ServerSetting;
import com.hw.golocar.Shell;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.activity.Fresh;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil;
import com.renvenix.diagnosemodule.diagnoselog.DiagnoseLogOfflineFeedbackManager;
import com.renvenix.diagnosemodule.diagnoselog.OfflineFeedbackItem;
import com.renvenix.socket.Await;
import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import standin.MiscHost;

/** From the hub, a chosen diagnosis log and a photo of the gallery are zipped and sent to the feedback service. */
@RunWith(RobolectricTestRunner.class)
public class SendDiagnosticLogActivityTest {
    /**
     * Used for sign-in, the log folder and the zip name, and to find the uploaded log among
     * MiscHost.LOGS by its serialNo field.
     */
    static final String SN = "985690001234";

    /** A diagnosis log of BMW on the device, as the diagnosis writes it. */
    static File writeLog(String serialNo, String name) throws Exception {
        // The log lies under the logs path, then the serial, then BMW; the first test later
        // expects softPackageId "BMW" and a file name that starts with the serial followed by BMW.
        File log = new File(PathUtils.getLogsPath() + "/" + serialNo + "/BMW/" + name);
        // The serial and BMW folders may not exist yet, and FileOutputStream would throw
        // FileNotFoundException without them.
        log.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(log)) {
            // Only the file name is checked later, in the zip, so any content will do.
            out.write("ECU 01 no answer".getBytes());
        }
        return log;
    }

    /** The device's gallery: the photos of the images folder. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor takes the caller's column names, and each row below gives four values in
            // order, so MatrixCursor.addRow throws IllegalArgumentException unless exactly four
            // columns are asked for.
            MatrixCursor photos = new MatrixCursor(columns);
            // listFiles returns null when the images folder is missing, and the loop guard then
            // yields an empty cursor; with only dash.png present there is one row with id 1 and
            // that file's path.
            File[] files = new File(PathUtils.getImagesPath()).listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                photos.addRow(new Object[]{i + 1, 7, "Camera", files[i].getPath()});
            }
            return photos;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Follows the hub, the log choice, the photo choice, the consult-error contact and the submit,
     * then checks what MiscHost received.
     */
    @Test
    public void logAndPhotoAreZippedAndSent() throws Exception {
        DiagnoseFeedbackActivityTest.signedIn(SN);
        writeLog(SN, "DiagLog_20240101.txt");
        File photo = new File(PathUtils.getImagesPath(), "dash.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // These four bytes begin the PNG signature, which is enough because only the name
            // dash.png is checked in the zip.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // Registers Gallery under the MediaStore authority, so the photo picker's media queries
        // get the files of the images folder.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Environment.getExternalStorageState now reports mounted for the rest of this test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        DiagnoseFeedbackActivity hub = Shell.open(DiagnoseFeedbackActivity.class);
        ListView cars = hub.findViewById(R.id.ls_car);
        // The hub fills its car list after setup, so the test polls until its adapter has at least
        // one row.
        Await.until("local logs", () -> cars.getAdapter() != null && cars.getAdapter().getCount() > 0);
        // Clicking the first row is expected to start SendDiagnosticLogActivity, which
        // Shell.started takes from the hub's started intents.
        cars.performItemClick(null, 0, 0);
        SendDiagnosticLogActivity screen = Shell.open(SendDiagnosticLogActivity.class, Shell.started(hub, SendDiagnosticLogActivity.class));

        Shell.tap(screen, R.id.tv_choose_file);
        // The log choice is a DialogFragment, found by the class name of SelectLogFileFragment as
        // its tag.
        Dialog choice = ((DialogFragment) screen.getFragmentManager().findFragmentByTag(SelectLogFileFragment.class.getName())).getDialog();
        ListView logs = choice.findViewById(R.id.lv_select_log_file);
        // Exactly one row is expected, the single log written for this serial.
        Await.until("log rows", () -> logs.getChildCount() == 1);
        logs.performItemClick(logs.getChildAt(0), 0, 0);
        Shell.tap(choice.findViewById(R.id.tv_confirm));
        // Forgetting earlier taps lets the same button be tapped again at once; the comment before
        // the submit below calls this a pause of the user.
        Fresh.forgetTaps();
        Shell.tap(screen, R.id.tv_choose_file);
        Dialog again = ((DialogFragment) screen.getFragmentManager().findFragmentByTag(SelectLogFileFragment.class.getName())).getDialog();
        ListView rows = again.findViewById(R.id.lv_select_log_file);
        // The dialog opened again must show the confirmed log as still checked, so the choice
        // outlives the dialog.
        Await.until("the chosen log checked again", () -> rows.getChildCount() == 1
                && ((CheckBox) rows.getChildAt(0).findViewById(R.id.cb_feedback_logfile_choice)).isChecked());
        Shell.tap(again.findViewById(R.id.tv_confirm));

        ((GridView) screen.findViewById(R.id.gd_images)).performItemClick(null, 0, 0);
        // The photo grid's first cell starts PhotoSelectActivity, and the picker is built from
        // that started intent.
        PhotoSelectActivity picker = Shell.open(PhotoSelectActivity.class, Shell.started(screen, PhotoSelectActivity.class));
        ((GridView) picker.findViewById(R.id.gv_photo_list)).performItemClick(null, 0, 0);
        // The first photo, dash.png as the only file, is picked and the picker finished, so the
        // send screen can add it to the zip.
        Shell.tap(picker, R.id.btn_photo_finish);

        ((CheckBox) screen.findViewById(R.id.cb_consult_error)).performClick();
        ((EditText) screen.findViewById(R.id.edit_contact_consult_error)).setText("driver@example.com");
        Fresh.forgetTaps(); // the user pauses before the submit
        screen.findViewById(R.id.btn_submit_log).performClick();

        // Polls because the upload finishes after the click, and matches on serialNo because
        // MiscHost.LOGS can also hold logs of other serials.
        Await.until("log at the service", () -> MiscHost.LOGS.values().stream().anyMatch(l -> SN.equals(l.fields.get("serialNo"))));
        MiscHost.DiagLog sent = MiscHost.LOGS.values().stream().filter(l -> SN.equals(l.fields.get("serialNo"))).findFirst().get();
        // The consult-error route is expected to send sub-log type "21", while the system-function
        // route of the second test keeps "13".
        assertEquals("21", sent.fields.get("subLogType"));
        assertEquals("BMW", sent.fields.get("softPackageId"));
        assertTrue(sent.fields.get("remark").contains("driver@example.com"));
        assertTrue(sent.fileName.startsWith(SN + "BMW"));
        List<String> entries = new ArrayList<>();
        // The sent zip is held as bytes; entries are matched with endsWith because only their file
        // names are fixed, not any folder part.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(sent.zip))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                entries.add(e.getName());
            }
        }
        assertTrue(entries.toString(), entries.stream().anyMatch(n -> n.endsWith("DiagLog_20240101.txt")));
        assertTrue(entries.toString(), entries.stream().anyMatch(n -> n.endsWith("dash.png")));
        // Formatted with 1 and 0, where the offline case of the second test uses 0 and 1, so the
        // two arguments stand for sent and kept logs.
        String result = screen.getString(R.string.setting_upload_log_offline_tips, 1, 0);
        // Matched with startsWith on any shown dialog, since the message may go on past the
        // formatted text.
        Await.until("result shown", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d.findViewById(R.id.dialog_message) != null
                && ((TextView) d.findViewById(R.id.dialog_message)).getText().toString().startsWith(result)));
    }

    /**
     * From the diagnosis, system-function feedback needs the car's model, year, system and function;
     * while the service cannot be reached, the log is kept offline and counted so.
     */
    @Test
    public void systemFeedbackNeedsTheCarAndIsKeptOfflineWithoutTheService() throws Exception {
        // A serial of its own keeps this log and its kept item apart from the other tests' logs.
        String sn = "985690001238";
        Activity diagnosis = DiagnoseFeedbackActivityTest.signedIn(sn);
        File log = writeLog(sn, "DiagLog_20240105.txt");
        // Starts the send screen as the diagnosis does, from the folder of the written log, and
        // the screen is then taken from the diagnosis's started intents.
        DiagnoseLogInfoSearchUtil.toSendDiagnosticLog(diagnosis, DiagnoseLogInfoSearchUtil.getDiagnoseLogFile(log.getParent(), 0), true, sn, "BMW");
        SendDiagnosticLogActivity screen = Shell.open(SendDiagnosticLogActivity.class, Shell.started(diagnosis, SendDiagnosticLogActivity.class));
        ((CheckBox) screen.findViewById(R.id.cb_system_function)).performClick();
        Shell.tap(screen, R.id.tv_confirm);
        Shell.type(screen, R.id.edit_model, "X5");
        Shell.type(screen, R.id.edit_contact_system_function, "driver@example.com");
        Fresh.forgetTaps();
        // Only the model and the contact are filled so far, so the submit must be refused with the
        // empty_car_question toast.
        Shell.tap(screen, R.id.btn_submit_log);
        assertEquals(screen.getString(R.string.empty_car_question), ShadowToast.getTextOfLatestToast());

        Shell.type(screen, R.id.edit_year, "2019");
        Shell.type(screen, R.id.edit_system, "Engine");
        Shell.type(screen, R.id.edit_function, "Read codes");
        // The current server is saved so the finally block can put it back and later tests reach
        // MiscHost again.
        String server = ServerSetting.server();
        // Points the service at a local address meant to be unreachable, so the upload fails and
        // the log is kept offline.
        System.setProperty(ServerSetting.KEY, "http://127.0.0.1:1");
        try {
            Fresh.forgetTaps();
            Shell.tap(screen, R.id.btn_submit_log);
            // Formatted with 0 sent and 1 kept, the reverse of the first test.
            String result = screen.getString(R.string.setting_upload_log_offline_tips, 0, 1);
            Await.until("result shown", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                    && d.findViewById(R.id.dialog_message) != null
                    && ((TextView) d.findViewById(R.id.dialog_message)).getText().toString().startsWith(result)));
        } finally {
            System.setProperty(ServerSetting.KEY, server);
        }
        // The first item the manager builds for this serial is the log kept by the failed upload.
        OfflineFeedbackItem kept = new DiagnoseLogOfflineFeedbackManager(screen, PathUtils.getPackagePath()).buildOfflineFeedbackItems(sn).get(0);
        assertEquals("13", kept.getSubLogType());
        // Model and function are expected to be carried into the remark of the kept item.
        assertTrue(kept.getRemark(), kept.getRemark().contains("X5") && kept.getRemark().contains("Read codes"));
    }
}
