/*
 * Fills the ReportProduceTool singleton with fault codes, a data stream and a message, then builds
 * a report and reads it back as JSON the way the report server receives it. The tool is shared
 * state across tests, so setUp clears it before taking the instance. After clearReportProduceTool,
 * createReport returns null. The second test adds the same code list twice and checks that the
 * code appears once in the summary string.
 */
package com.renvenix.diagnose.module.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The report data of a diagnosis and the report built from it. */
@RunWith(RobolectricTestRunner.class)
public class ReportProduceToolTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ReportProduceTool tool;

    @Before
    public void setUp() {
        // getInstall hands out a shared object, so an earlier test's data would otherwise carry
        // into this one.
        ReportProduceTool.getInstall().clearReportProduceTool();
        tool = ReportProduceTool.getInstall();
    }

    /**
     * Builds a fault code with fixed status and context; only id and title vary, and the summary
     * string joins them as id-title.
     */
    private static BasicFaultCodeBean code(String id, String title) {
        BasicFaultCodeBean bean = new BasicFaultCodeBean();
        bean.setId(id);
        bean.setTitle(title);
        bean.setStatus("Current");
        bean.setContext("Misfire");
        return bean;
    }

    @Test
    public void theReportHoldsTheDiagnosisData() throws Exception {
        ArrayList<BasicFaultCodeBean> codes = new ArrayList<>();
        codes.add(code("P0300", "P0300"));
        codes.add(code("P0301", "P0301"));
        tool.addFaultCodeList(codes, "Engine", "BMW>Engine");
        BasicDataStreamBean rpm = new BasicDataStreamBean();
        rpm.setId("1");
        rpm.setTitle("Engine speed");
        rpm.setValue("800");
        rpm.setUnit("rpm");
        ArrayList<BasicDataStreamBean> streams = new ArrayList<>();
        streams.add(rpm);
        tool.addDataStreamList(streams, "Engine", "BMW>Engine");
        // The message is JSON whose data field is itself a JSON string with ui_type and content;
        // the report's messagelist joins the path given here with that content.
        tool.addMessageList("{\"data\":\"{\\\"ui_type\\\":\\\"10\\\",\\\"content\\\":\\\"Key on\\\"}\"}", "BMW>");
        tool.setVin("WBA3A5C50CF256789");

        // the report as the report server takes it
        JSONObject report = new JSONObject(new Gson().toJson(tool.createReport(context, "989636001234", "1700000000")));
        // fault_codes is a JSON string inside the report, so it is parsed a second time to reach
        // syss and its faults array.
        JSONObject faults = new JSONObject(report.getString("fault_codes"));
        assertEquals(2, faults.getJSONArray("syss").getJSONObject(0).getJSONArray("faults").length());
        assertTrue(report.getString("data_flow").contains("Engine speed"));
        assertTrue(report.getString("messagelist").contains("BMW>Key on"));
        assertEquals("WBA3A5C50CF256789", report.getString("vin"));
        assertEquals("989636001234", report.getString("pro_serial_no"));
        // every code of the group is listed, not only the first
        String all = tool.getAllSysFaultCodeString();
        // getAllSysFaultCodeString holds every code of the group, each as id-title.
        assertTrue(all.contains("P0300-P0300") && all.contains("P0301-P0301"));
    }

    @Test
    public void aCodeAlreadyReportedIsNotReportedAgain() {
        ArrayList<BasicFaultCodeBean> codes = new ArrayList<>();
        codes.add(code("P0300", "P0300"));
        tool.addFaultCodeList(codes, "Engine", "BMW>Engine");
        tool.addFaultCodeList(codes, "Engine", "BMW>Engine");
        // Counts occurrences by splitting: text holding the code once, as in a-P0300-P0300-b,
        // splits into two pieces, so 2 - 1 = 1.
        assertEquals(1, tool.getAllSysFaultCodeString().split("P0300-P0300").length - 1);
        tool.clearReportProduceTool();
        assertNull(ReportProduceTool.getInstall().createReport(context, "989636001234", "1700000000"));
    }
}
