/*
 * Stand-in for the feedback service and the IM server, as routes of the local server (LocalServer).
 * Feedback: a diagnostic log (multipart: the fields and the zip "file") is kept with its id, name,
 * time, remark and state (1 pending, 0 in process, 2 done); the history, detail and category
 * queries list what was kept; a technician's answer (answer()) marks a log done; reopen adds the
 * user's further remark to a done log and puts it back in process (616 when it is not done).
 * IM: a message (from, to, text, data) is kept in the receiver's inbox.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MiscHost {
    /** A diagnostic log the service received. */
    public static final class DiagLog {
        public final String logId;
        public final Map<String, String> fields;
        public final String fileName;
        public final byte[] zip;
        public final String feedbackTime;
        public volatile String inputContent;
        public volatile int currentState = 1;
        public volatile String errorMessage = "";
        public volatile String solution = "";
        public volatile String userOperatePath = "";

        DiagLog(String logId, Map<String, String> fields, String fileName, byte[] zip) {
            this.logId = logId;
            this.fields = fields;
            this.fileName = fileName;
            this.zip = zip;
            this.feedbackTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
            this.inputContent = fields.getOrDefault("remark", "");
        }
    }

    /** An IM message. */
    public static final class ImMessage {
        public final String from;
        public final String text;
        public final String data;

        ImMessage(String from, String text, String data) {
            this.from = from;
            this.text = text;
            this.data = data;
        }
    }

    public static final Map<String, DiagLog> LOGS = new ConcurrentHashMap<>();
    private static final Map<String, List<ImMessage>> INBOX = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1000);

    private MiscHost() {
    }

    static void register() {
        LocalServer.route("/diagLog/", MiscHost::feedback);
        LocalServer.route("/im/", MiscHost::im);
    }

    /** The technician's answer to a log: it is done. */
    public static void answer(String logId, String errorMessage, String solution, String userOperatePath) {
        DiagLog log = LOGS.get(logId);
        log.errorMessage = errorMessage;
        log.solution = solution;
        log.userOperatePath = userOperatePath;
        log.currentState = 2;
    }

    /** The messages sent to a user, oldest first. */
    public static List<ImMessage> inbox(String user) {
        return INBOX.computeIfAbsent(user, k -> new CopyOnWriteArrayList<>());
    }

    private static void feedback(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JSONObject answer = new JSONObject();
        try {
            answer.put("code", 0).put("message", "");
            if (path.endsWith("/sendDiagnosticLog")) {
                Map<String, String> fields = new LinkedHashMap<>();
                String[] fileName = new String[1];
                byte[] zip = multipart(ex, fields, fileName);
                if (zip == null || fields.get("serialNo") == null) {
                    answer.put("code", -2).put("message", "no log file");
                } else {
                    String id = String.valueOf(NEXT_ID.incrementAndGet());
                    LOGS.put(id, new DiagLog(id, fields, fileName[0], zip));
                    answer.put("logId", id);
                }
            } else {
                Map<String, String> params = LocalServer.params(ex, LocalServer.body(ex));
                DiagLog log = LOGS.get(params.getOrDefault("logId", ""));
                if (path.endsWith("/queryDiagnosticLogHistory")) {
                    JSONArray list = new JSONArray();
                    for (DiagLog l : LOGS.values()) {
                        if (l.fields.get("serialNo").equals(params.get("serialNo"))) {
                            list.put(new JSONObject().put("logId", l.logId).put("serialNo", l.fields.get("serialNo"))
                                    .put("logName", l.fileName).put("feedbackTime", l.feedbackTime)
                                    .put("inputContent", l.inputContent).put("currentState", l.currentState));
                        }
                    }
                    answer.put("diagLogHistoryDTOList", list);
                } else if (log == null) {
                    answer.put("code", 404).put("message", "no such log");
                } else if (path.endsWith("/queryDiagnosticLogDetail")) {
                    answer.put("diagLogDetailDTO", new JSONObject().put("errorMessage", log.errorMessage)
                            .put("solution", log.solution).put("userOperatePath", log.userOperatePath));
                } else if (path.endsWith("/queryDiagnosticLogCategory")) {
                    answer.put("diagLogCategoryDTOList", new JSONArray().put(new JSONObject()
                            .put("model", log.fields.getOrDefault("model", "")).put("year", log.fields.getOrDefault("year", ""))
                            .put("vin", log.fields.getOrDefault("vin", "")).put("subLogType", log.fields.getOrDefault("subLogType", ""))));
                } else if (path.endsWith("/reopenDiagnosticLog")) {
                    if (log.currentState != 2) {
                        answer.put("code", 616).put("message", "log not done");
                    } else {
                        log.inputContent = log.inputContent + params.getOrDefault("remark", "");
                        log.currentState = 0;
                    }
                } else {
                    LocalServer.reply(ex, 404, "text/plain", "unknown call");
                    return;
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        LocalServer.reply(ex, 200, "application/json", answer.toString());
    }

    private static void im(HttpExchange ex) throws IOException {
        Map<String, String> p = LocalServer.params(ex, LocalServer.body(ex));
        if (!ex.getRequestURI().getPath().endsWith("/send") || p.get("to") == null) {
            LocalServer.reply(ex, 404, "text/plain", "unknown call");
            return;
        }
        INBOX.computeIfAbsent(p.get("to"), k -> new CopyOnWriteArrayList<>())
                .add(new ImMessage(p.getOrDefault("from", ""), p.getOrDefault("text", ""), p.getOrDefault("data", "")));
        LocalServer.reply(ex, 200, "application/json", "{\"code\":0}");
    }

    /** Reads a multipart/form-data body: text parts into fields, the file part returned. */
    private static byte[] multipart(HttpExchange ex, Map<String, String> fields, String[] fileName) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return null;
        }
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = readAll(ex.getRequestBody());
        byte[] file = null;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headStart);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] value = new byte[next - 2 - (headEnd + 4)];
            System.arraycopy(body, headEnd + 4, value, 0, value.length);
            String name = attribute(head, "name");
            String filename = attribute(head, "filename");
            if (filename != null) {
                fileName[0] = filename;
                file = value;
            } else if (name != null) {
                fields.put(name, new String(value, StandardCharsets.UTF_8));
            }
            start = next;
        }
        return file;
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
