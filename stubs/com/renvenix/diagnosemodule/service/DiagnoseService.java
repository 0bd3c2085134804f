/*
 * Stand-in for the diagnosis engine (the vehicle software run by the service
 * com.renvenix.diagnosemodule.service.DiagnoseService, which cannot be had). A plain bound service
 * under that name: it answers the app's handshake (broadcast com.renvenix.pro.InitClientMessager,
 * then message 0 with the app's Messenger) and, on start (message 1 demo or 6), sends its screens
 * as data (message 50, the JSON DiagnoseUIDataBusiness reads): a menu, fault codes, a system status,
 * a data-stream page that updates every second, an active test, a special function, an IM
 * readiness page, the vehicle data list, the gateway topologies, a dashboard and help requests;
 * its vehicle search reads the VIN and names the fitting software found on the device (or lets
 * the user pick when several fit), or writes the VIN entered step by step.
 * It follows the answers the app's screens send back, and those of a remote technician (message
 * 99): a menu choice opens the next screen, back returns, the last back ends the session with the
 * broadcast com.renvenix.diagnose.exit.
 */
package com.renvenix.diagnosemodule.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.renvenix.diagnose.Activity.diagnose.fragment.FlowChartDataShowFragment;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnosemodule.DiagnoseBusiness;
import com.renvenix.diagnosemodule.utils.NewFrameData2JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiagnoseService extends Service {
    public static final String ACTION_INIT_CLIENT = "com.renvenix.pro.InitClientMessager";
    public static final String ACTION_EXIT = "com.renvenix.diagnose.exit";
    /** EOBD menu (grid ids of MenuListAdapter), by the engine's index */
    static final String[][] OBD_MENU = {
            {"00000312", "Read I/M Readiness"}, {"00000313", "Read Live Data"}, {"00000314", "Freeze Frame"},
            {"00000315", "Read Codes"}, {"00000316", "Clear Codes"}, {"00000318", "Monitoring test result"},
            {"00000319", "ECU/system control"}, {"0000031a", "Vehicle info"}};
    /** menu of any other vehicle software */
    static final String[] SYSTEM_MENU = {"Read fault codes", "Read data stream", "Actuation test", "Special function",
            "System status", "I/M readiness", "Vehicle data list", "Gateway topology", "Dual bus topology",
            "Dashboard", "Fault code help"};
    static final String[][] DATA_STREAMS = {
            {"1", "Engine speed", "RPM", "650-900"}, {"2", "Vehicle speed", "km/h", "0-255"},
            {"3", "Coolant temperature", "degC", "80-105"}, {"4", "Intake pressure", "kPa", "20-105"},
            {"5", "Battery voltage", "V", "11.5-14.8"}, {"6", "Throttle position", "%", "0-100"}};
    static final int DATA_STREAM_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onMessage(msg);
        }
    });
    /** The IM readiness and vehicle data screens ask for their next reading with "82". */
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            tick++;
            if (SCREEN_IM.equals(screen)) {
                imReadiness();
            } else if (SCREEN_VEHICLE.equals(screen)) {
                vehicleData();
            }
        }
    };
    private final Runnable streamTick = new Runnable() {
        @Override
        public void run() {
            if (SCREEN_DATA_STREAM.equals(screen)) {
                tick++;
                sendDataStream();
                handler.postDelayed(this, DATA_STREAM_MS);
            }
        }
    };

    static final String SCREEN_MENU = "menu";
    static final String SCREEN_FAULT_CODES = "codes";
    static final String SCREEN_SELECT = "select";
    static final String SCREEN_DATA_STREAM = "stream";
    static final String SCREEN_ACTIVE_TEST = "test";
    static final String SCREEN_OTHER = "other";
    static final String SCREEN_IM = "im";
    static final String SCREEN_VEHICLE = "vehicle";
    static final String SCREEN_FLOW = "flow";
    /** the steps of writing a VIN */
    static final String[] WRITE_STEPS = {"Write VIN", "Diagnose", "Save data"};

    private DiagnoseBusiness business;
    private String screen = "";
    private boolean obd;
    private String vehicle = "";
    private boolean codesCleared;
    private boolean actuatorOn;
    private int tick;
    /** the injector codes were written by the special function */
    private boolean injectorsWritten;
    private List<Integer> shownStreams = new ArrayList<Integer>();
    /** the VIN being written, and the step the writing is at */
    private String writtenVin;
    private int flowStep;

    @Override
    public IBinder onBind(Intent intent) {
        business = DiagnoseBusiness.getInstance(this);
        business.setClientMessenger(null);
        screen = "";
        // told once the binding is through, so the app has the engine's Messenger by then
        handler.post(new Runnable() {
            @Override
            public void run() {
                sendBroadcast(new Intent(ACTION_INIT_CLIENT));
            }
        });
        return messenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        handler.removeCallbacksAndMessages(null);
        if (business != null) {
            business.setClientMessenger(null);
        }
        return false;
    }

    void onMessage(Message msg) {
        Bundle data = msg.getData();
        switch (msg.what) {
            case 0:
                business.setClientMessenger(msg.replyTo);
                break;
            case 1:
            case 6:
                if (msg.replyTo != null) {
                    business.setClientMessenger(msg.replyTo);
                }
                start(data.getString("Lib_path", ""), data.getString("DiagInType", ""), data.getString("AutoSearchSetArgs", ""));
                break;
            case 12:
                dialog(data.getString("ui_type", "90"), data.getString("title", ""), data.getString("message", ""));
                break;
            case 3:
                answer(data.getString("feedback_type"), data.getString("feedback_data"),
                        data.getByteArray("feedback_bytes"), data.getStringArrayList("feedback_mask"));
                break;
            case 5:
                back();
                break;
            case 17:
                menuChoice(parseInt(data.getString("feedback_data"), 10));
                break;
            case 99:
                remoteAnswer(data.getString("json"));
                break;
            default:
                break;
        }
    }

    /** An answer the technician of a remote session gave, in the form of the app's own: {"feedback_type", "feedback_data"}. */
    private void remoteAnswer(String json) {
        try {
            JSONObject answer = new JSONObject(json == null ? "{}" : json);
            if (answer.has("feedback_type")) {
                answer(answer.getString("feedback_type"), answer.optString("feedback_data"), null, null);
            }
        } catch (JSONException e) {
            // not an answer
        }
    }

    private void start(String libPath, String diagInType, String searchArgs) {
        String[] parts = libPath.replace('\\', '/').split("/");
        vehicle = "";
        for (int i = parts.length - 1; i >= 0 && vehicle.isEmpty(); i--) {
            if (!parts[i].isEmpty() && !parts[i].matches("[Vv]?[0-9.]+")) {
                vehicle = parts[i];
            }
        }
        obd = vehicle.toUpperCase(Locale.ENGLISH).contains("EOBD");
        codesCleared = false;
        injectorsWritten = false;
        Matcher write = Pattern.compile("\\{FunType=[24]\\}\\{VIN=(\\w+)\\}").matcher(searchArgs);
        if ("AUTOSEARCH".equalsIgnoreCase(vehicle) && write.find()) {
            // the search software's write function: the VIN entered is written to the vehicle
            writtenVin = write.group(1);
            screen = SCREEN_FLOW;
            flowStep = 0;
            flowChart();
            return;
        }
        if ("AUTOSEARCH".equalsIgnoreCase(vehicle)) {
            // the search software reads the VIN and looks for the fitting software beside its own
            File vehicles = new File(PathUtils.getSDCardPath(), libPath).getParentFile().getParentFile();
            ArrayList<String> fitting = new ArrayList<String>();
            for (String soft : FITTING) {
                if (new File(vehicles, soft).isDirectory()) {
                    fitting.add(soft);
                }
            }
            if (fitting.size() > 1) {
                // several fit: the user picks one
                Intent several = new Intent("VIN_CAR_ARRAY");
                several.putExtra("VinArray", fitting.toArray(new String[0]));
                several.putExtra("cur_vin_code", vin);
                handler.postDelayed(() -> sendBroadcast(several), SCAN_MS);
                return;
            }
            Intent found = new Intent("CT_HEAD_RET_READVINCVN");
            found.putExtra("VINCVN", "{VIN:" + vin + "}{CVN:0000A1B2}{SoftID:" + FOUND_SOFTWARE + "}{EngSpd:820}");
            handler.postDelayed(() -> sendBroadcast(found), SCAN_MS);
            return;
        }
        history("1901", vehicle.isEmpty() ? "DEMO" : vehicle);
        history("1906", vin);
        if ("5".equals(diagInType) && !obd) {
            // a full system scan: each system in turn, then their status
            screen = SCREEN_OTHER;
            for (int i = 0; i <= SCAN.length; i++) {
                final int n = i;
                handler.postDelayed(() -> scanned(n), (i + 1) * SCAN_MS);
            }
        } else {
            menu();
        }
    }

    /** the VIN of the vehicle on the connector (a test may plug in another), and the software the vehicle search finds for it */
    public static volatile String vin = "JTDBT923571234567";
    static final String FOUND_SOFTWARE = "TOYOTA";
    /** the software that fits the vehicle's maker */
    static final String[] FITTING = {FOUND_SOFTWARE, "LEXUS"};

    /** the systems a full scan goes through; the last one is not fitted */
    static final String[] SCAN = {"Engine", "ABS", "Airbag", "Immobilizer"};
    static final int SCAN_MS = 300;

    private void scanned(int n) {
        if (n == SCAN.length) {
            systemStatus();
            return;
        }
        try {
            JSONObject d = screen("910", "910");
            d.put("systemName", SCAN[n]).put("currentNum", n).put("totleCount", SCAN.length)
                    .put("isNew", n == SCAN.length - 1 ? 0xFF : 0);
            send();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- answers of the app's screens ----

    private void answer(String type, String text, byte[] bytes, ArrayList<String> mask) {
        if (type == null) {
            return;
        }
        switch (type) {
            case "78":
                menuChoice(hexIndex(text));
                break;
            case "3":
                selectStreams(mask != null && !mask.isEmpty() ? join(mask) : text);
                break;
            case "82":
                if (SCREEN_IM.equals(screen) || SCREEN_VEHICLE.equals(screen)) {
                    handler.removeCallbacks(refresh);
                    handler.postDelayed(refresh, DATA_STREAM_MS);
                } else {
                    menu();
                }
                break;
            case "93":
                if (SCREEN_FLOW.equals(screen)) {
                    flowAnswer(bytes);
                    break;
                }
                topologyAnswer(bytes);
                break;
            case "70":
            case "2800":
            case "74":
                menu();
                break;
            case "71":
                actuatorOn = hexIndex(text) == 0;
                activeTest();
                break;
            case "73":
                injectorsWritten = true;
                speciaFunction();
                break;
            case "79":
                freezeFrame();
                break;
            case "80":
                codesCleared = true;
                faultCodes();
                break;
            default:
                break;
        }
    }

    private void back() {
        if (SCREEN_MENU.equals(screen)) {
            screen = "";
            handler.removeCallbacks(streamTick);
            handler.removeCallbacks(refresh);
            Intent exit = new Intent(ACTION_EXIT);
            exit.putExtra("isNeedPlaySound", false);
            exit.putExtra("diagnose_flag", "back");
            sendBroadcast(exit);
        } else {
            menu();
        }
    }

    private void menuChoice(int index) {
        if (obd) {
            switch (index) {
                case 0: imReadiness(); break;
                case 1: streamSelect(); break;
                case 2: freezeFrame(); break;
                case 3: faultCodes(); break;
                case 4: codesCleared = true; dialog("100", "Clear Codes", "Fault codes cleared"); break;
                case 5: systemStatus(); break;
                case 6: activeTest(); break;
                case 7: dialog("100", "Vehicle info", "VIN: " + vin + "\nCALID: 0000A1B2"); break;
                default: break;
            }
            return;
        }
        switch (index) {
            case 0: faultCodes(); break;
            case 1: streamSelect(); break;
            case 2: activeTest(); break;
            case 3: speciaFunction(); break;
            case 4: systemStatus(); break;
            case 5: imReadiness(); break;
            case 6: vehicleData(); break;
            case 7: centralGateway(); break;
            case 8: dualHighSpeed(); break;
            case 9: dashboard(); break;
            case 10: help(); break;
            default: break;
        }
    }

    // ---- screens ----

    private JSONObject screen(String type, String uiType) throws JSONException {
        return NewFrameData2JsonUtil.AddDataJsonObjToNewJson(type, uiType);
    }

    private void send() {
        business.sendUIData(NewFrameData2JsonUtil.getRootObjStrAddReset());
    }

    private void history(String id, String value) {
        try {
            screen("1900", id).put("value", value);
            send();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    void dialog(String uiType, String title, String content) {
        try {
            JSONObject d = screen("100", uiType);
            d.put("title", title);
            d.put("content", content);
            send();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void menu() {
        screen = SCREEN_MENU;
        handler.removeCallbacks(streamTick);
        handler.removeCallbacks(refresh);
        tick = 0;
        try {
            JSONObject d = screen("300", "330");
            d.put("title", vehicle.isEmpty() ? "DEMO" : vehicle);
            d.put("path", vehicle);
            JSONArray items = new JSONArray();
            if (obd) {
                for (String[] item : OBD_MENU) {
                    items.put(new JSONObject().put("id", item[0]).put("title", item[1]));
                }
            } else {
                for (int i = 0; i < SYSTEM_MENU.length; i++) {
                    items.put(new JSONObject().put("id", String.valueOf(i)).put("title", SYSTEM_MENU[i]));
                }
            }
            d.put("menudata", items);
            send();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONArray codes(boolean engine) throws JSONException {
        JSONArray codes = new JSONArray();
        if (codesCleared) {
            return codes;
        }
        if (engine) {
            codes.put(new JSONObject().put("id", "1").put("title", "P0101").put("context", "Mass air flow circuit range/performance")
                    .put("status", "Current").put("help", "Check the MAF sensor and the intake for leaks.").put("hasFreeze", true));
            codes.put(new JSONObject().put("id", "2").put("title", "P0420").put("context", "Catalyst efficiency below threshold (bank 1)")
                    .put("status", "Stored").put("help", "Check the catalytic converter and the O2 sensors."));
        } else {
            codes.put(new JSONObject().put("id", "3").put("title", "B1001").put("context", "Driver airbag resistance too high")
                    .put("status", "Stored").put("help", ""));
        }
        return codes;
    }

    private void faultCodes() {
        screen = SCREEN_FAULT_CODES;
        try {
            JSONObject d = screen("500", "510");
            d.put("system", "Engine");
            d.put("path", vehicle + " > Engine");
            d.put("faultcodes", codes(true));
            send();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void systemStatus() {
        screen = SCREEN_OTHER;
        try {
            JSONObject d = screen("900", "26");
            d.put("codetype", "0");
            JSONArray systems = new JSONArray();
            systems.put(new JSONObject().put("systemID", "01").put("systemName", "Engine").put("systemType", "0").put("faultcodes", codes(true)));
            systems.put(new JSONObject().put("systemID", "02").put("systemName", "ABS").put("systemType", "0").put("faultcodes", new JSONArray()));
            systems.put(new JSONObject().put("systemID", "03").put("systemName", "Airbag").put("systemType", "0").put("faultcodes", codes(false)));
            d.put("systems", systems);
            send();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void streamSelect() {
        screen = SCREEN_SELECT;
        try {
            JSONObject d = screen("610", "610");
            JSONArray items = new JSONArray();
            for (int i = 0; i < DATA_STREAMS.length; i++) {
                items.put(new JSONObject().put("id", DATA_STREAMS[i][0]).put("title", DATA_STREAMS[i][1]).put("num", i));
            }
            d.put("items", items);
            d.put("checkall", false);
            send();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** the chosen streams as a mask of '1' and '0', one a stream */
    private void selectStreams(String mask) {
        shownStreams = new ArrayList<Integer>();
        for (int i = 0; mask != null && i < mask.length() && i < DATA_STREAMS.length; i++) {
            if (mask.charAt(i) == '1') {
                shownStreams.add(i);
            }
        }
        if (shownStreams.isEmpty()) {
            streamSelect();
            return;
        }
        screen = SCREEN_DATA_STREAM;
        tick = 0;
        sendDataStream();
        handler.removeCallbacks(streamTick);
        handler.postDelayed(streamTick, DATA_STREAM_MS);
    }

    /** a value of a stream at a moment: it changes each second */
    static String value(int stream, int tick) {
        switch (stream) {
            case 0: return String.valueOf(700 + (tick % 10) * 20);
            case 1: return String.valueOf((tick * 7) % 120);
            case 2: return String.valueOf(85 + tick % 5);
            case 3: return String.valueOf(30 + tick % 8);
            case 4: return String.format(Locale.ENGLISH, "%.1f", 13.5 + (tick % 3) / 10.0);
            default: return String.valueOf((tick * 3) % 100);
        }
    }

    private void sendDataStream() {
        try {
            JSONObject d = screen("600", "600");
            d.put("title", "Live Data");
            JSONArray streams = new JSONArray();
            for (int i : shownStreams) {
                String[] s = DATA_STREAMS[i];
                streams.put(new JSONObject().put("id", s[0]).put("title", s[1]).put("unit", s[2])
                        .put("standardvalue", s[3]).put("value", value(i, tick)).put("help", s[1] + " help"));
            }
            d.put("datastream", streams);
            d.put("pagecount", "1");
            d.put("count", String.valueOf(shownStreams.size()));
            send();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void freezeFrame() {
        screen = SCREEN_OTHER;
        shownStreams = new ArrayList<Integer>();
        for (int i = 0; i < DATA_STREAMS.length; i++) {
            shownStreams.add(i);
        }
        sendDataStream();
    }

    private void activeTest() {
        screen = SCREEN_ACTIVE_TEST;
        try {
            JSONObject d = screen("700", "700");
            d.put("title", "Fuel pump test");
            d.put("datastream", new JSONArray().put(new JSONObject().put("id", "1").put("title", "Fuel pump")
                    .put("value", actuatorOn ? "ON" : "OFF").put("unit", "")));
            d.put("buttons", new JSONArray().put(new JSONObject().put("title", "ON").put("enable", !actuatorOn))
                    .put(new JSONObject().put("title", "OFF").put("enable", actuatorOn)));
            send();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void speciaFunction() {
        screen = SCREEN_OTHER;
        try {
            JSONObject d = screen("800", "800");
            d.put("title", "Injector coding");
            d.put("head", new JSONArray().put(new JSONObject().put("title", "Cylinder")).put(new JSONObject().put("title", "Code"))
                    .put(new JSONObject().put("title", "State")));
            JSONArray rows = new JSONArray();
            for (int i = 1; i <= 4; i++) {
                rows.put(new JSONArray().put(new JSONObject().put("title", "Cylinder " + i))
                        .put(new JSONObject().put("title", "A1B2C3D" + i))
                        .put(new JSONObject().put("title", injectorsWritten ? "Written" : "-")));
            }
            d.put("rows", rows);
            d.put("columns", 3);
            d.put("buttons", new JSONArray().put(new JSONObject().put("title", "Write")));
            send();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void imReadiness() {
        screen = SCREEN_IM;
        // readiness items by number (1 protocol, 2 MIL, 3.. monitors) with their status code;
        // the catalyst monitor completes while the screen is refreshed
        String[][] items = {{"1", "ISO 15765-4 CAN"}, {"2", "17"}, {"3", "1"}, {"4", "1"}, {"5", "1"},
                {"6", tick >= 2 ? "1" : "2"}, {"8", "2"}, {"11", "1"}, {"13", "4"}};
        try {
            JSONObject d = screen("1300", "134");
            JSONArray array = new JSONArray();
            for (String[] item : items) {
                array.put(new JSONObject().put("currNo", item[0]).put("title", item[1]).put("value", "0"));
            }
            d.put("items", array);
            send();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void vehicleData() {
        screen = SCREEN_VEHICLE;
        try {
            JSONObject d = screen("1400", "1");
            d.put("items", new JSONArray()
                    .put(new JSONObject().put("dsID", 1).put("dataStreamValue", "0").put("totalNumber", 1))
                    .put(new JSONObject().put("dsID", 4).put("dataStreamValue", String.valueOf(820 + tick * 10)).put("totalNumber", 1))
                    .put(new JSONObject().put("dsID", 5).put("dataStreamValue", "0").put("totalNumber", 1)));
            send();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject ecu(String title, int line, int pos) throws JSONException {
        return new JSONObject().put("title", title).put("retOpType", line).put("pos", pos)
                .put("bgColor", 0xFF2E7D32).put("textColor", 0xFFFFFFFF).put("subcolors", new JSONArray().put(0xFF2E7D32));
    }

    /** The units on the topology screens, by line and position. */
    static final String[][] TOPOLOGY = {{"Engine", "Gearbox"}, {"ABS", "Airbag"}, {"Gateway"}};

    /** 0xFF is back, 0xFE with line and position a touched unit, another byte a button (read its codes). */
    private void topologyAnswer(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return;
        }
        if (bytes[0] == (byte) 0xFF) {
            menu();
        } else if (bytes[0] == (byte) 0xFE && bytes.length >= 3 && bytes[1] >= 0 && bytes[1] < TOPOLOGY.length
                && bytes[2] >= 0 && bytes[2] < TOPOLOGY[bytes[1]].length) {
            dialog("100", "ECU", TOPOLOGY[bytes[1]][bytes[2]]);
        } else {
            faultCodes();
        }
    }

    private void centralGateway() {
        screen = SCREEN_OTHER;
        try {
            JSONObject d = screen("1500", "1500");
            d.put("title", "Gateway topology");
            d.put("gateway", ecu(TOPOLOGY[2][0], 2, 0));
            d.put("linecolors", new JSONArray().put(0xFF1565C0).put(0xFFC62828));
            d.put("lines", new JSONArray().put(new JSONArray().put(ecu(TOPOLOGY[0][0], 0, 0)).put(ecu(TOPOLOGY[0][1], 0, 1)))
                    .put(new JSONArray().put(ecu(TOPOLOGY[1][0], 1, 0)).put(ecu(TOPOLOGY[1][1], 1, 1))));
            d.put("buttons", new JSONArray().put(new JSONObject().put("title", "Read fault codes")));
            send();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void dualHighSpeed() {
        screen = SCREEN_OTHER;
        try {
            JSONObject d = screen("1510", "1510");
            d.put("title", "Dual bus topology");
            d.put("linetitles", new JSONArray().put("CAN 1").put("CAN 2"));
            d.put("linecolors", new JSONArray().put(0xFF1565C0).put(0xFFC62828));
            d.put("lines", new JSONArray().put(new JSONArray().put(ecu(TOPOLOGY[0][0], 0, 0)))
                    .put(new JSONArray().put(ecu(TOPOLOGY[1][0], 1, 0))));
            d.put("public", new JSONArray().put(ecu(TOPOLOGY[2][0], 2, 0)));
            d.put("buttons", new JSONArray().put(new JSONObject().put("title", "Read fault codes")));
            send();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void dashboard() {
        screen = SCREEN_OTHER;
        try {
            JSONObject d = screen("1600", "1600");
            d.put("items", new JSONArray()
                    .put(new JSONObject().put("pid", 13).put("carData", "56").put("fuelConsforkm", "6.8"))
                    .put(new JSONObject().put("pid", 12).put("carData", "1850"))
                    .put(new JSONObject().put("pid", 66).put("carData", "12.6"))
                    .put(new JSONObject().put("pid", 1).put("faultcodeNum", String.valueOf(codes(true).length() + codes(false).length())))
                    .put(new JSONObject().put("pid", 17).put("carData", "0.25")));
            send();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The write steps done (2), running (1) or to come (0); the last one saves what was written. */
    private void flowChart() {
        try {
            if (flowStep == WRITE_STEPS.length) {
                File saved = new File(FlowChartDataShowFragment.path);
                saved.getParentFile().mkdirs();
                Files.write(saved.toPath(), ("VIN:" + writtenVin + "\nVehicle:" + FOUND_SOFTWARE + "\n").getBytes(StandardCharsets.UTF_8));
            }
            JSONObject d = screen("1700", "1700");
            JSONArray points = new JSONArray();
            for (int i = 0; i < WRITE_STEPS.length; i++) {
                points.put(new JSONObject().put("title", WRITE_STEPS[i]).put("status", i < flowStep ? 2 : i == flowStep ? 1 : 0));
            }
            d.put("points", points);
            d.put("buttons", new JSONArray());
            send();
        } catch (JSONException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Each step shown (0xFF) lets the next one run; the user's back (0) leaves it where it is. */
    private void flowAnswer(byte[] bytes) {
        if (bytes != null && bytes.length > 0 && bytes[0] == (byte) 0xFF && flowStep < WRITE_STEPS.length) {
            flowStep++;
            handler.postDelayed(this::flowChart, SCAN_MS);
        }
    }

    private void help() {
        screen = SCREEN_OTHER;
        try {
            JSONObject d = screen("2500", "2500");
            d.put("dataid", "P0101");
            d.put("dataversion", "V1.00");
            d.put("softid", vehicle);
            d.put("language", "EN");
            send();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ----

    /**
     * The first number of an answer in hex: a menu choice "0" + index + first item (four hex
     * digits each), a button "0003", a button and a row "00030001".
     */
    static int hexIndex(String text) {
        if (text == null || text.isEmpty()) {
            return -1;
        }
        String t = text.length() % 2 == 1 ? text.substring(1) : text;
        return parseInt(t.length() >= 8 ? t.substring(0, t.length() / 2) : t, 16);
    }

    static int parseInt(String text, int radix) {
        try {
            return Integer.parseInt(text.trim(), radix);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String join(List<String> parts) {
        StringBuilder all = new StringBuilder();
        for (String part : parts) {
            for (int i = 0; i < part.length(); i++) {
                if (all.length() <= i) {
                    all.append('0');
                }
                if (part.charAt(i) == '1') {
                    all.setCharAt(i, '1');
                }
            }
        }
        return all.toString();
    }
}
