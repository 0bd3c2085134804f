/*
 * Stand-in for the diagnosis servers, as routes of the local server (LocalServer):
 * - the SOAP software services: the diagnostic and public software lists (a small catalogue kept
 *   in memory, one connector firmware and vehicle software packages), the firmware of the
 *   connector's Bluetooth module, product registration (a serial number is registered once; code
 *   651 after that) and the receipt of the download log (the app reads nothing back);
 * - the downloads of those packages (zip files made from the catalogue: package/version/files);
 * - VIN decoding (the maker from the VIN's first characters and the makes it covers, each a
 *   candidate vehicle, the model year from its tenth);
 * - the remote-diagnosis relay address, for remote diagnosis and for web remote sessions;
 * - the VIN-list service: the list version of a VIN, the VIN-list file, and the uploads of the
 *   app's VIN-list sections (kept, so they can be listed);
 * - the licence server, which always refuses.
 */
package standin;

import com.hw.baseproject.config.ServerSetting;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class SupportHost {
    /** A software of the catalogue. */
    public static final class Soft {
        public final String packageId;
        public final String softId;
        public final String name;
        public final String version;
        public final String versionDetailId;
        public final String area;
        public final boolean firmware;

        Soft(String packageId, String softId, String name, String version, String versionDetailId, String area, boolean firmware) {
            this.packageId = packageId;
            this.softId = softId;
            this.name = name;
            this.version = version;
            this.versionDetailId = versionDetailId;
            this.area = area;
            this.firmware = firmware;
        }

        /**
         * The package as a zip: package/version/ with the software's files (a connector firmware:
         * its .bin and DOWNLOAD.ini; the Bluetooth module's: a DFU package).
         */
        public byte[] zip() throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                if ("BLE_OTA".equals(packageId)) {
                    // the Bluetooth module's update: a DFU package, its init packet naming the version
                    put(zip, "manifest.json", "{\"manifest\":{\"application\":{\"bin_file\":\"ble_ota.bin\",\"dat_file\":\"ble_ota.dat\"}}}");
                    put(zip, "ble_ota.dat", "version=" + version.replace(".", ""));
                    put(zip, "ble_ota.bin", new String(new char[2048]).replace('\0', 'F') + packageId + version);
                } else if (firmware) {
                    // the connector firmware, as the app keeps it: its version in DOWNLOAD.ini
                    String dir = "Diagnostic/Configure/Download/";
                    put(zip, dir + "DOWNLOAD.ini", "Version=" + version + "\n");
                    put(zip, dir + "DOWNLOAD_" + version + ".bin", "FIRMWARE " + packageId + " " + version);
                } else {
                    String dir = packageId + "/" + version + "/";
                    put(zip, dir + "LICENSE.DAT", "LICENSE " + packageId);
                    put(zip, dir + "DIAG.INI", "[SOFT]\nNAME=" + name + "\nVERSION=" + version + "\n");
                    put(zip, dir + "FunPara.so", "READ_INFO\nSUPPORT_BACK\n");
                }
            }
            return bytes.toByteArray();
        }

        private static void put(ZipOutputStream zip, String name, String text) throws IOException {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
    }

    /** One VIN-list section the app uploaded. */
    public static final class VinListUpload {
        public final String serialNumber;
        public final String startFlag;
        public final int type;
        public final String content;

        VinListUpload(String serialNumber, String startFlag, int type, String content) {
            this.serialNumber = serialNumber;
            this.startFlag = startFlag;
            this.type = type;
            this.content = content;
        }
    }

    public static final List<Soft> CATALOGUE = new CopyOnWriteArrayList<>();
    public static final Set<String> REGISTERED = ConcurrentHashMap.newKeySet();
    public static final List<VinListUpload> VIN_LIST_UPLOADS = new CopyOnWriteArrayList<>();
    /** How many of the next VIN-list uploads are refused: answered with an error code and not kept. */
    public static final AtomicInteger VIN_LIST_REFUSALS = new AtomicInteger();
    /** The VIN-list version kept for each VIN; a VIN without one must be uploaded first. */
    public static final Map<String, String> VIN_LIST_VERSIONS = new ConcurrentHashMap<>();
    /** The remote-diagnosis relay (host and port) the server hands out. */
    public static volatile String relayHost = "127.0.0.1";
    public static volatile int relayPort = 20168;

    private SupportHost() {
    }

    static void register() {
        if (CATALOGUE.isEmpty()) {
            CATALOGUE.add(new Soft("DOWNLOADBIN_TC_ANDROID", "9001", "DOWNLOADBIN", "V3.11.000", "9001011", "COMMON", true));
            CATALOGUE.add(new Soft("BMW", "1001", "BMW", "V10.20", "1001020", "1", false));
            CATALOGUE.add(new Soft("TOYOTA", "1002", "TOYOTA", "V12.05", "1002005", "2", false));
            CATALOGUE.add(new Soft("EOBD2", "1003", "EOBD2", "V11.30", "1003030", "0", false));
            CATALOGUE.add(new Soft("BLE_OTA", "9002", "BLE_OTA", "1.12.005", "9002005", "COMMON", true));
        }
        for (String service : new String[]{"x431PadDiagSoftService", "x431PadPublicSoftService", "productService", "publicSoftService"}) {
            LocalServer.route("/services/" + service, SupportHost::soap);
        }
        LocalServer.route("/diagpointdown", SupportHost::download);
        LocalServer.route("/public/downloadPublicSoftWsNew.action", SupportHost::download);
        LocalServer.route("/rest/syscode/", SupportHost::licence);
        LocalServer.route("/rest/ct/ctSystem/getAutoCodeByVin.json", SupportHost::vinDecode);
        LocalServer.route("/rest/remote/getRemoteServiceAddress.json", SupportHost::relay);
        LocalServer.route("/gettransferserverinfo", SupportHost::transfer);
        LocalServer.route("/VinList/Index/", SupportHost::vinList);
        LocalServer.route("/vinlist/", SupportHost::vinListFile);
    }

    // ---- SOAP ----

    private static final Pattern METHOD = Pattern.compile("<(?:\\w+:)?Body[^>]*>\\s*<(?:\\w+:)?(\\w+)[^>]*>(.*?)</(?:\\w+:)?\\1>", Pattern.DOTALL);
    /**
     * Parameters are read with this pattern, not with an XML parser as a SOAP server would use, so
     * entity references such as &amp; stay as written, CDATA sections and elements with child
     * elements are not read as values, and a repeated element name keeps only its last value.
     */
    private static final Pattern PARAM = Pattern.compile("<(?:\\w+:)?(\\w+)[^>/]*>([^<]*)</(?:\\w+:)?\\1>");

    private static void soap(HttpExchange ex) throws IOException {
        String body = LocalServer.body(ex);
        Matcher m = METHOD.matcher(body);
        if (!m.find()) {
            LocalServer.reply(ex, 500, "text/xml;charset=utf-8", envelope("Fault", "<faultcode>Client</faultcode><faultstring>no method</faultstring>"));
            return;
        }
        String method = m.group(1);
        Map<String, String> p = new LinkedHashMap<>();
        Matcher pm = PARAM.matcher(m.group(2));
        while (pm.find()) {
            p.put(pm.group(1), pm.group(2));
        }
        String result;
        switch (method) {
            case "queryLatestDiagSoftsForEzDiag":
            case "queryLatestDiagSofts":
                result = softList(false, null);
                break;
            case "getSpecifiedDiagSoftLatestInfo":
                result = softList(false, p.get("diagSoftId"));
                break;
            case "queryLatestPublicSoftsForEzDiag":
                result = softList(true, null);
                break;
            case "getDiagSoftLatestInfoBySoftName":
                result = softByName(p.get("softName"));
                break;
            case "getMaxVersionForMobileApp":
                result = firmware(p.get("softName"));
                break;
            case "registerProductForPad":
                result = register(p.get("serialNo"));
                break;
            case "updateDownloadLog":
                result = "<code>0</code><message>ok</message>";
                break;
            default:
                result = "<code>404</code><message>unknown method " + method + "</message>";
        }
        LocalServer.reply(ex, 200, "text/xml;charset=utf-8",
                envelope(method + "Response", "<return>" + result + "</return>"));
    }

    private static String envelope(String element, String content) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><ns:" + element + " xmlns:ns=\"http://www.x431.com\">" + content + "</ns:" + element + ">"
                + "</soap:Body></soap:Envelope>";
    }

    private static String softList(boolean firmware, String softId) throws IOException {
        StringBuilder list = new StringBuilder("<code>0</code><message>ok</message>");
        for (Soft s : CATALOGUE) {
            if (s.firmware == firmware && (softId == null || softId.equals(s.softId))) {
                list.append("<x431PadSoftList>").append(softXml(s)).append("</x431PadSoftList>");
            }
        }
        return list.toString();
    }

    private static String softXml(Soft s) throws IOException {
        return "<softId>" + s.softId + "</softId><softName>" + s.name + "</softName><softPackageID>" + s.packageId
                + "</softPackageID><versionNo>" + s.version + "</versionNo><versionDetailId>" + s.versionDetailId
                + "</versionDetailId><fileSize>" + s.zip().length + "</fileSize><lanId>1001</lanId>"
                + "<softApplicableArea>" + s.area + "</softApplicableArea><diagVehicleType>1</diagVehicleType>"
                + "<freeUseEndTime></freeUseEndTime><serverCurrentTime>" + System.currentTimeMillis()
                + "</serverCurrentTime><softUpdateTime></softUpdateTime>";
    }

    private static String softByName(String name) throws IOException {
        for (Soft s : CATALOGUE) {
            if (s.name.equalsIgnoreCase(name)) {
                return "<code>0</code><message>ok</message>" + softXml(s);
            }
        }
        return "<code>405</code><message>no such software</message>";
    }

    private static String firmware(String softName) {
        for (Soft s : CATALOGUE) {
            if (s.firmware && s.packageId.equalsIgnoreCase(softName)) {
                return "<code>0</code><message>ok</message><appSoftSoftMaxVersion><versionNo>" + s.version
                        + "</versionNo><versionDetailId>" + s.versionDetailId + "</versionDetailId></appSoftSoftMaxVersion>";
            }
        }
        return "<code>405</code><message>no such firmware</message>";
    }

    private static String register(String serialNo) {
        if (serialNo == null || !serialNo.matches("\\d{12}")) {
            return "<code>650</code><message>serial number not valid</message>";
        }
        return REGISTERED.add(serialNo) ? "<code>0</code><message>registered</message>"
                : "<code>651</code><message>already registered</message>";
    }

    // ---- downloads ----

    private static void download(HttpExchange ex) throws IOException {
        Map<String, String> p = LocalServer.params(ex, LocalServer.body(ex));
        for (Soft s : CATALOGUE) {
            if (s.versionDetailId.equals(p.get("versionDetailId"))) {
                LocalServer.reply(ex, 200, "application/zip", s.zip());
                return;
            }
        }
        LocalServer.reply(ex, 404, "text/plain", "no such software");
    }

    // ---- licence server: refuses ----

    private static void licence(HttpExchange ex) throws IOException {
        LocalServer.body(ex);
        LocalServer.reply(ex, 200, "application/json", "{\"code\":405,\"message\":\"licence refused\",\"data\":null}");
    }

    // ---- VIN decoding ----

    /** maker code: the makes it covers, each as its software code and brand (the first brand is the maker) */
    private static final Map<String, String[]> MAKERS = new LinkedHashMap<>();

    static {
        MAKERS.put("WBA", new String[]{"BMW", "BMW"});
        MAKERS.put("WDD", new String[]{"BENZ", "MERCEDES-BENZ"});
        MAKERS.put("WDB", new String[]{"BENZ", "MERCEDES-BENZ"});
        MAKERS.put("WVW", new String[]{"VW", "VOLKSWAGEN"});
        MAKERS.put("WAU", new String[]{"AUDI", "AUDI"});
        MAKERS.put("JT", new String[]{"TOYOTA", "TOYOTA"});
        MAKERS.put("2T", new String[]{"TOYOTA", "TOYOTA", "LEXUS", "LEXUS"});
        MAKERS.put("JHM", new String[]{"HONDA", "HONDA"});
        MAKERS.put("1G", new String[]{"GM", "GENERAL MOTORS"});
        MAKERS.put("1F", new String[]{"USAFORD", "FORD"});
        MAKERS.put("KMH", new String[]{"HYUNDAI", "HYUNDAI"});
        MAKERS.put("LS", new String[]{"CHANGAN", "CHANGAN"});
    }

    private static final String YEAR_CODES = "ABCDEFGHJKLMNPRSTVWXY123456789";

    private static void vinDecode(HttpExchange ex) throws IOException {
        String vin = String.valueOf(LocalServer.params(ex, LocalServer.body(ex)).get("vin")).toUpperCase();
        if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) {
            LocalServer.reply(ex, 200, "application/json", "{\"code\":601,\"error\":\"VIN not valid\"}");
            return;
        }
        for (Map.Entry<String, String[]> e : MAKERS.entrySet()) {
            if (vin.startsWith(e.getKey())) {
                int index = YEAR_CODES.indexOf(vin.charAt(9));
                // The code repeats every 30 years; the later cycle is taken up to the current year.
                int year = 1980 + index;
                if (year + 30 <= java.time.Year.now().getValue() + 1) {
                    year += 30;
                }
                // each make is a candidate; with several, the codes are listed and the brand is left open
                String[] makes = e.getValue();
                StringBuilder codes = new StringBuilder();
                StringBuilder models = new StringBuilder();
                for (int i = 0; i < makes.length; i += 2) {
                    String sep = i == 0 ? "" : ",";
                    codes.append(sep).append(makes[i]);
                    models.append(sep).append("{\"autoCode\":\"").append(makes[i]).append("\",\"carBrand\":\"").append(makes[i + 1])
                            .append("\",\"carVender\":\"").append(makes[1]).append("\",\"year\":\"").append(year)
                            .append("\",\"diagCarModel\":\"").append(makes[i]).append("\"}");
                }
                boolean one = makes.length == 2;
                LocalServer.reply(ex, 200, "application/json", "{\"code\":0,\"autoCode\":\"" + codes
                        + "\",\"carBrand\":\"" + (one ? makes[1] : "") + "\",\"carVender\":\"" + makes[1]
                        + "\",\"year\":\"" + year + "\",\"diagCarModel\":\"" + (one ? makes[0] : "") + "\",\"modelInfos\":[" + models + "]}");
                return;
            }
        }
        LocalServer.reply(ex, 200, "application/json", "{\"code\":602,\"error\":\"maker unknown\"}");
    }

    // ---- remote-diagnosis relay address ----

    private static void relay(HttpExchange ex) throws IOException {
        Map<String, String> p = LocalServer.params(ex, LocalServer.body(ex));
        if (p.get("target_user_id") == null || p.get("target_user_id").isEmpty()) {
            LocalServer.reply(ex, 200, "application/json", "{\"code\":401,\"message\":\"no user\"}");
            return;
        }
        LocalServer.reply(ex, 200, "application/json", "{\"code\":0,\"data\":{\"ip\":\"" + relayHost
                + "\",\"port\":\"" + relayPort + "\",\"domain\":\"" + relayHost + "\"}}");
    }

    /** The relay a web remote session of a connector (terminalId) goes through, and the session key. */
    private static void transfer(HttpExchange ex) throws IOException {
        String terminal = LocalServer.params(ex, LocalServer.body(ex)).get("terminalId");
        if (terminal == null || terminal.isEmpty()) {
            LocalServer.reply(ex, 200, "application/json", "{\"code\":0,\"msg\":\"no terminal\"}");
            return;
        }
        LocalServer.reply(ex, 200, "application/json", "{\"code\":1,\"info\":\"" + relayHost + ":" + relayPort
                + "\",\"key\":\"" + Integer.toHexString(terminal.hashCode()) + "\",\"msg\":\"" + relayHost + ":" + relayPort + "\"}");
    }

    // ---- VIN lists ----

    private static void vinList(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = LocalServer.params(ex, LocalServer.body(ex));
        String vin = p.getOrDefault("vin", "");
        if (path.endsWith("/query_vin_list_info")) {
            String version = VIN_LIST_VERSIONS.get(vin);
            LocalServer.reply(ex, 200, "application/json", version == null ? "{\"code\":0,\"data\":null}"
                    : "{\"code\":0,\"data\":{\"vinlist_version\":\"" + version + "\"}}");
        } else if (path.endsWith("/encrypt_vin_list_file")) {
            String version = VIN_LIST_VERSIONS.get(vin);
            LocalServer.reply(ex, 200, "application/json", version == null ? "{\"code\":404,\"data\":null}"
                    : "{\"code\":0,\"data\":{\"encrypt_vin_list_file_url\":\"" + ServerSetting.server()
                    + "/vinlist/" + vin + "_" + version + ".zip\"}}");
        } else if (path.endsWith("/upload_data")) {
            if (VIN_LIST_REFUSALS.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
                LocalServer.reply(ex, 200, "application/json", "{\"code\":500,\"message\":\"busy\"}");
                return;
            }
            int type = Integer.parseInt(p.getOrDefault("type", "0"));
            VIN_LIST_UPLOADS.add(new VinListUpload(p.get("serial_number"), p.get("start_flag"), type, p.getOrDefault("content", "")));
            LocalServer.reply(ex, 200, "application/json", "{\"code\":0,\"message\":\"ok\"}");
        } else {
            LocalServer.reply(ex, 404, "application/json", "{\"code\":404}");
        }
    }

    /** The VIN-list file of a VIN (vinlist/VIN_version.zip): a zip holding VINLIST.BIN. */
    private static void vinListFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/vinlist/".length());
        Matcher m = Pattern.compile("(\\w{17})_(\\w+)\\.zip").matcher(name);
        if (!m.matches() || !m.group(2).equals(VIN_LIST_VERSIONS.get(m.group(1)))) {
            LocalServer.reply(ex, 404, "text/plain", "no such file");
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("VINLIST.BIN"));
            zip.write(("VINLIST " + m.group(1) + " " + m.group(2)).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        LocalServer.reply(ex, 200, "application/zip", bytes.toByteArray());
    }

    /** The uploaded VIN-list sections of one upload (its start flag), in the order they came. */
    public static List<VinListUpload> uploads(String startFlag) {
        List<VinListUpload> list = new ArrayList<>();
        for (VinListUpload u : VIN_LIST_UPLOADS) {
            if (u.startFlag != null && u.startFlag.equals(startFlag)) {
                list.add(u);
            }
        }
        return Collections.unmodifiableList(list);
    }
}
