// Stand-in for ksoap2-android (not served): sends an envelope as XML in an HTTP POST (the address goes
// through the app's server setting, ServerSetting.rewrite) and reads the answer into the envelope.
package org.ksoap2.transport;

import com.hw.baseproject.config.ServerSetting;

import org.ksoap2.SoapEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpTransportSE {
    protected String url;
    protected int timeout = 20000;
    /** The last answer, as text. */
    public String responseDump;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        ByteArrayOutputStream request = new ByteArrayOutputStream();
        KXmlSerializer writer = new KXmlSerializer();
        writer.setOutput(request, "UTF-8");
        envelope.write(writer);
        writer.flush();
        byte[] body = request.toByteArray();

        // The address first passes through ServerSetting.rewrite, whereas ksoap2 opens the URL
        // exactly as it was given.
        HttpURLConnection c = (HttpURLConnection) new URL(ServerSetting.rewrite(url)).openConnection();
        c.setConnectTimeout(timeout);
        c.setReadTimeout(timeout);
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        String action = soapAction == null ? "" : soapAction;
        if (envelope.version == SoapEnvelope.VER12) {
            c.setRequestProperty("Content-Type", "application/soap+xml;charset=utf-8"
                    + (action.isEmpty() ? "" : ";action=\"" + action + "\""));
        } else {
            c.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            c.setRequestProperty("SOAPAction", action.startsWith("\"") ? action : "\"" + action + "\"");
        }
        c.setFixedLengthStreamingMode(body.length);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        int status = c.getResponseCode();
        InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
        byte[] answer = in == null ? new byte[0] : readAll(in);
        c.disconnect();
        // The answer is always kept in responseDump, whereas ksoap2 fills that field only when its
        // debug flag is set.
        responseDump = new String(answer, StandardCharsets.UTF_8);
        // A fault comes with status 500 and an envelope; any other failure has none to read.
        if (status >= 400 && !responseDump.contains("Envelope")) {
            throw new IOException("HTTP request failed, HTTP status: " + status);
        }
        KXmlParser parser = new KXmlParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new ByteArrayInputStream(answer), null);
        envelope.parse(parser);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = input.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
