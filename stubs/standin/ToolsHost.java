/*
 * Stand-in for the diagnosis cloud, as routes of the local server (LocalServer): the diagnosis
 * reports the app uploads (kept in memory, each with its address), the plate and VIN those reports
 * tell of (looked up both ways), the plate photos (kept, each with its address), the start system
 * (entrance id) of a Mercedes-Benz VIN (from its model code), and the receipt of the vehicle a
 * user picked for a VIN the decoder could not settle (the app reads nothing back, so it is not kept).
 */
package standin;

import com.hw.baseproject.config.ServerSetting;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ToolsHost {
    /** The uploaded reports' fields (serial_no, type, diag_time, content, ...), in upload order. */
    public static final List<Map<String, String>> REPORTS = new CopyOnWriteArrayList<>();
    public static final List<byte[]> PLATE_PHOTOS = new CopyOnWriteArrayList<>();

    private ToolsHost() {
    }

    static void register() {
        LocalServer.route("/rest/cloud/uploadReport.json", ex -> {
            Map<String, String> p = LocalServer.params(ex, LocalServer.body(ex));
            REPORTS.add(p);
            int id = REPORTS.size();
            json(ex, "{\"code\":0,\"message\":\"ok\",\"report_id\":\"" + id + "\",\"url\":\"" + ServerSetting.server()
                    + "/rest/cloud/report/" + id + "\"}");
        });
        LocalServer.route("/rest/cloud/report/", ex -> {
            String id = ex.getRequestURI().getPath().replaceAll(".*/", "");
            int n = id.matches("\\d+") ? Integer.parseInt(id) : 0;
            if (n < 1 || n > REPORTS.size()) {
                LocalServer.reply(ex, 404, "text/plain", "no report " + id);
                return;
            }
            LocalServer.reply(ex, 200, "text/html;charset=utf-8", "<html><body><pre>"
                    + REPORTS.get(n - 1).get("content") + "</pre></body></html>");
        });
        LocalServer.route("/rest/cloud/getPlateByVin.json", ex -> {
            JSONObject car = carOf("vin", LocalServer.params(ex, LocalServer.body(ex)).get("vin"));
            json(ex, car == null ? "{\"code\":1,\"message\":\"no plate for this VIN\"}"
                    : "{\"code\":0,\"data\":" + new JSONObject(Map.of("plate_number", car.optString("plate"),
                    "model_years", car.optString("year"), "models", car.optString("model"))) + "}");
        });
        LocalServer.route("/rest/cloud/getVinByPlate.json", ex -> {
            JSONObject car = carOf("plate", LocalServer.params(ex, LocalServer.body(ex)).get("plate_number"));
            json(ex, car == null ? "{\"code\":1,\"message\":\"no VIN for this plate\"}"
                    : "{\"code\":0,\"data\":\"" + car.optString("vin") + "\"}");
        });
        LocalServer.route("/rest/cloud/uploadPlatePic.json", ex -> {
            String pic = LocalServer.params(ex, LocalServer.body(ex)).get("pic");
            if (pic == null || pic.isEmpty()) {
                json(ex, "{\"code\":1,\"message\":\"no picture\"}");
                return;
            }
            PLATE_PHOTOS.add(Base64.getDecoder().decode(pic));
            json(ex, "{\"code\":0,\"data\":\"" + ServerSetting.server() + "/rest/cloud/plate/" + PLATE_PHOTOS.size() + ".jpg\"}");
        });
        LocalServer.route("/rest/ct/ctSystem/getAutoEntranceIdByVin.json", ex -> {
            String vin = String.valueOf(LocalServer.params(ex, LocalServer.body(ex)).get("vin")).toUpperCase();
            // Mercedes-Benz makers' codes; the VIN's 4th to 6th characters are the model code
            json(ex, vin.matches("(WDB|WDD|WDC|WDF|W1K|W1N)[A-HJ-NPR-Z0-9]{14}")
                    ? "{\"code\":0,\"entranceId\":\"W" + vin.substring(3, 6) + "\"}"
                    : "{\"code\":602,\"error\":\"no entrance for this VIN\"}");
        });
        LocalServer.route("/rest/ct/ctSystem/feedbackVehicleInfo.json", ex -> json(ex, "{\"code\":0,\"message\":\"ok\"}"));
    }

    /** The car of the latest report whose content has this value under key (vin or plate). */
    private static JSONObject carOf(String key, String value) {
        for (int i = REPORTS.size() - 1; i >= 0 && value != null && !value.isEmpty(); i--) {
            try {
                JSONObject car = new JSONObject(String.valueOf(REPORTS.get(i).get("content")));
                if (value.equalsIgnoreCase(car.optString(key)) && !car.optString("plate").isEmpty()) {
                    return car;
                }
            } catch (JSONException ignored) {
            }
        }
        return null;
    }

    private static void json(HttpExchange ex, String text) throws IOException {
        LocalServer.reply(ex, 200, "application/json;charset=utf-8", text);
    }
}
