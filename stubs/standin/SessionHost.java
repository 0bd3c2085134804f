package standin;

import com.hw.baseproject.config.ServerSetting;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in for the cloud report history the diagnosis screens list (repair records of a
 * vehicle): it lists the reports uploaded to the stand-in report service (ToolsHost.REPORTS)
 * whose vehicle has the VIN or plate asked for.
 */
public final class SessionHost {
    private SessionHost() {
    }

    static void register() {
        LocalServer.route("/rest/cloud/getReportList.json", SessionHost::list);
        // no diagnosis here ends abnormally, so there are no crash reports to list
        LocalServer.route("/rest/cloud/getCrashReportList.json", ex -> LocalServer.reply(ex, 200,
                "application/json;charset=utf-8", "{\"code\":0,\"data\":[],\"system_list\":[]}"));
    }

    private static void list(HttpExchange ex) throws IOException {
        Map<String, String> p = LocalServer.params(ex, LocalServer.body(ex));
        String vin = p.get("vin") == null ? "" : p.get("vin");
        String plate = p.get("plate_number") == null ? "" : p.get("plate_number");
        JSONArray data = new JSONArray();
        try {
            for (int i = 0; i < ToolsHost.REPORTS.size(); i++) {
                Map<String, String> report = ToolsHost.REPORTS.get(i);
                JSONObject car = new JSONObject(report.getOrDefault("content", "{}"));
                boolean match = !vin.isEmpty() && vin.equalsIgnoreCase(car.optString("vin"))
                        || !plate.isEmpty() && plate.equalsIgnoreCase(car.optString("plate"));
                if (!match) {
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
}
