/*
 * Stand-in for the servers a diagnosis session asks: the cloud report history of a vehicle
 * (repair records: the reports uploaded to the stand-in report service, ToolsHost.REPORTS, whose
 * vehicle has the VIN or plate asked for, a page at a time) and the help documents of fault codes
 * and functions, each a PDF made from the help text the server keeps under the code.
 */
package standin;

import com.hw.baseproject.config.ServerSetting;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SessionHost {
    private SessionHost() {
    }

    /** help texts by fault code or function id */
    public static final Map<String, String> HELP = new ConcurrentHashMap<>();

    static {
        HELP.put("P0101", "P0101 Mass air flow circuit range/performance: check the intake for leaks and clean the sensor.");
        HELP.put("P0420", "P0420 Catalyst efficiency below threshold: check the oxygen sensors, then the catalyst.");
    }

    static void register() {
        LocalServer.route("/rest/diag/queryHelpDtcDoc.json", SessionHost::helpDoc);
        LocalServer.route("/rest/diag/queryFunctionDoc.json", SessionHost::helpDoc);
        LocalServer.route("/rest/diag/helpdoc/", SessionHost::helpPdf);
        LocalServer.route("/rest/cloud/getReportList.json", SessionHost::list);
        // no diagnosis here ends abnormally, so there are no crash reports to list
        LocalServer.route("/rest/cloud/getCrashReportList.json", ex -> LocalServer.reply(ex, 200,
                "application/json;charset=utf-8", "{\"code\":0,\"data\":[],\"system_list\":[]}"));
    }

    private static void list(HttpExchange ex) throws IOException {
        Map<String, String> p = LocalServer.params(ex, LocalServer.body(ex));
        String vin = p.get("vin") == null ? "" : p.get("vin");
        String plate = p.get("plate_number") == null ? "" : p.get("plate_number");
        // the page asked for (from 1) of "size" reports
        int size = Integer.parseInt(p.get("size"));
        int skip = (Integer.parseInt(p.get("page")) - 1) * size;
        JSONArray data = new JSONArray();
        try {
            for (int i = 0; i < ToolsHost.REPORTS.size(); i++) {
                Map<String, String> report = ToolsHost.REPORTS.get(i);
                JSONObject car = new JSONObject(report.getOrDefault("content", "{}"));
                boolean match = !vin.isEmpty() && vin.equalsIgnoreCase(car.optString("vin"))
                        || !plate.isEmpty() && plate.equalsIgnoreCase(car.optString("plate"));
                if (!match || skip-- > 0 || data.length() >= size) {
                    continue;
                }
                // the systems of the report, each with its fault codes
                JSONArray systems = car.optJSONArray("diagnose_data");
                int codes = 0;
                for (int k = 0; systems != null && k < systems.length(); k++) {
                    JSONArray found = systems.getJSONObject(k).optJSONArray("systemFaultCodeBean");
                    codes += found == null ? 0 : found.length();
                }
                data.put(new JSONObject().put("vin", car.optString("vin")).put("plate_number", car.optString("plate"))
                        .put("softpackageid", car.optString("packageId")).put("vehicle_series", car.optString("car_series"))
                        .put("model_years", car.optString("year")).put("rec_date", report.getOrDefault("diag_time", ""))
                        .put("sysnumber", report.getOrDefault("support_system", "0"))
                        .put("dtcnumber", codes)
                        .put("report_url", ServerSetting.server() + "/rest/cloud/report/" + (i + 1)));
            }
            LocalServer.reply(ex, 200, "application/json;charset=utf-8",
                    new JSONObject().put("code", 0).put("data", data).put("system_list", new JSONArray()).toString());
        } catch (JSONException e) {
            LocalServer.reply(ex, 200, "application/json;charset=utf-8", "{\"code\":500,\"message\":\"bad report\"}");
        }
    }

    /** The address of the help document of a code, or 405 when the server has none. */
    private static void helpDoc(HttpExchange ex) throws IOException {
        String id = LocalServer.params(ex, LocalServer.body(ex)).getOrDefault("data_id", "");
        String doc = HELP.containsKey(id)
                ? "{\"code\":\"0\",\"url\":\"" + ServerSetting.server() + "/rest/diag/helpdoc/" + id + ".pdf\"}"
                : "{\"code\":\"405\"}";
        LocalServer.reply(ex, 200, "application/json;charset=utf-8", "{\"code\":0,\"getHelpDocResult\":" + doc + "}");
    }

    /** The help text as a one-page PDF. */
    private static void helpPdf(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String text = HELP.get(path.substring(path.lastIndexOf('/') + 1).replace(".pdf", ""));
        if (text == null) {
            LocalServer.reply(ex, 404, "text/plain", "no such document");
            return;
        }
        String page = "BT /F1 10 Tf 20 800 Td (" + text.replace("(", "\\(").replace(")", "\\)") + ") Tj ET";
        String pdf = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R] /Count 1 >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                + " /Resources << /Font << /F1 << /Type /Font /Subtype /Type1 /BaseFont /Helvetica >> >> >> >> endobj\n"
                + "4 0 obj << /Length " + page.length() + " >> stream\n" + page + "\nendstream endobj\n"
                + "trailer << /Root 1 0 R >>\n%%EOF\n";
        LocalServer.reply(ex, 200, "application/pdf", pdf.getBytes(StandardCharsets.ISO_8859_1));
    }
}
