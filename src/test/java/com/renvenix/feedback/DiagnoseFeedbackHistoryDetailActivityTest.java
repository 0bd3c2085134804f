package com.renvenix.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshListView;
import com.renvenix.feedback.action.SettingAction;
import com.renvenix.socket.Await;
import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.MiscHost;

/** The answer to sent feedback is shown, and "continue feedback" reopens it. */
@RunWith(RobolectricTestRunner.class)
public class DiagnoseFeedbackHistoryDetailActivityTest {
    private static final String SN = "985690001236";

    @Test
    public void answeredFeedbackIsShownAndContinued() throws Exception {
        Activity host = DiagnoseFeedbackActivityTest.signedIn(SN);
        DiagnoseLogFileInfo info = DiagnoseFeedbackActivityTest.zipped(
                SendDiagnosticLogActivityTest.writeLog(SN, "DiagLog_20240103.txt"), SN + "BMW20240103080000.zip");
        info.setModel("X5");
        info.setYear("2019");
        assertEquals(0, new SettingAction(host).sendDiagnosticLog(info, "Contact:me\r\n", "0", "EN", "23").getCode());
        String logId = MiscHost.LOGS.values().stream()
                .filter(l -> l.fileName.equals(SN + "BMW20240103080000.zip")).findFirst().get().logId;
        MiscHost.answer(logId, "ECU 01 does not answer", "Check fuse F12", "Diagnose > ECU 01");

        DiagnoseFeedbackActivity hub = Robolectric.buildActivity(DiagnoseFeedbackActivity.class).setup().get();
        ListView history = ((PullToRefreshListView) hub.findViewById(R.id.lv_diagnose_feedback_history)).getRefreshableView();
        Await.until("history", () -> history.getAdapter() != null && history.getAdapter().getCount() > 1);
        history.performItemClick(null, 1, 1);
        Intent open = shadowOf(hub).getNextStartedActivity();
        DiagnoseFeedbackHistoryDetailActivity detail = Robolectric.buildActivity(DiagnoseFeedbackHistoryDetailActivity.class, open).setup().get();

        TextView solution = detail.findViewById(R.id.tv_history_detail_solution);
        Await.until("answer", () -> "Check fuse F12".contentEquals(solution.getText()));
        Await.until("category", () -> "X5".contentEquals(((TextView) detail.findViewById(R.id.tv_model)).getText()));
        assertEquals("ECU 01 does not answer", ((TextView) detail.findViewById(R.id.tv_history_detail_wrongemssage)).getText().toString());
        assertEquals(detail.getString(R.string.diagloghistory_done), ((TextView) detail.findViewById(R.id.iv_state)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_continue_feedback).getVisibility());

        detail.findViewById(R.id.tv_continue_feedback).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("Still fails\nafter\u000Bthe fuse");
        input.findViewById(R.id.button1).performClick();
        Await.until("reopened", () -> MiscHost.LOGS.get(logId).currentState == 0);
        String content = MiscHost.LOGS.get(logId).inputContent;
        assertTrue(content, content.matches("(?s)Contact:me\r\n\\[\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d] Still fails after the fuse $"));
        Await.until("closed", () -> detail.findViewById(R.id.layout_continue_feedback).getVisibility() == View.GONE);
    }
}
