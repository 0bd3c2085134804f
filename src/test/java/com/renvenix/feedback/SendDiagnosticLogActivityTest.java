package com.renvenix.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.feedback.logic.PhotoSelectContral;
import com.renvenix.feedback.model.PhotoInfo;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.socket.Await;
import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import standin.LocalServer;
import standin.MiscHost;

/** J63: a diagnosis log and a photo are zipped and sent to the feedback service. */
@RunWith(RobolectricTestRunner.class)
public class SendDiagnosticLogActivityTest {
    static final String SN = "985690001234";

    /** A diagnosis log of BMW on the device, as the diagnosis writes it. */
    static File writeLog(String serialNo, String name) throws Exception {
        File log = new File(PathUtils.getLogsPath() + "/" + serialNo + "/BMW/" + name);
        log.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(log)) {
            out.write("ECU 01 no answer".getBytes());
        }
        return log;
    }

    @Test
    public void logAndPhotoAreZippedAndSent() throws Exception {
        LocalServer.start();
        Activity diagnosis = Robolectric.buildActivity(Activity.class).setup().get();
        new GDApplication().onCreate(diagnosis.getApplicationContext());
        PreferencesManager.getInstance(diagnosis).put("serialNo", SN);
        File log = writeLog(SN, "DiagLog_20240101.txt");
        File photo = new File(PathUtils.getImagesPath(), "dash.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }

        DiagnoseLogInfoSearchUtil.toSendDiagnosticLog(diagnosis,
                DiagnoseLogInfoSearchUtil.getDiagnoseLogFile(log.getParent(), 0), true, SN, "BMW");
        Intent intent = shadowOf(diagnosis).getNextStartedActivity();
        SendDiagnosticLogActivity screen = Robolectric.buildActivity(SendDiagnosticLogActivity.class, intent).setup().get();
        PhotoInfo picked = new PhotoInfo();
        picked.setPhotoPath(photo.getPath());
        PhotoSelectContral.mCallback.onSelectPhotoSuccess(Collections.singletonList(picked));
        ((CheckBox) screen.findViewById(R.id.cb_consult_error)).performClick();
        ((EditText) screen.findViewById(R.id.edit_contact_consult_error)).setText("driver@example.com");
        screen.findViewById(R.id.btn_submit_log).performClick();

        Await.until("log at the service", () -> MiscHost.LOGS.values().stream().anyMatch(l -> SN.equals(l.fields.get("serialNo"))));
        MiscHost.DiagLog sent = MiscHost.LOGS.values().stream().filter(l -> SN.equals(l.fields.get("serialNo"))).findFirst().get();
        assertEquals("11", sent.fields.get("subLogType"));
        assertEquals("BMW", sent.fields.get("softPackageId"));
        assertTrue(sent.fields.get("remark").contains("driver@example.com"));
        assertTrue(sent.fileName.startsWith(SN + "BMW"));
        List<String> entries = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(sent.zip))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                entries.add(e.getName());
            }
        }
        assertTrue(entries.toString(), entries.stream().anyMatch(n -> n.endsWith("DiagLog_20240101.txt")));
        assertTrue(entries.toString(), entries.stream().anyMatch(n -> n.endsWith("dash.png")));
        String result = screen.getString(R.string.setting_upload_log_offline_tips, 1, 0);
        Await.until("result shown", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d.findViewById(R.id.dialog_message) != null
                && ((TextView) d.findViewById(R.id.dialog_message)).getText().toString().startsWith(result)));
    }
}
