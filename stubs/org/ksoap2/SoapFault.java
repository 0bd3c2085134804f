// Stand-in for ksoap2-android (not served): a SOAP 1.1 Fault answer; its faultstring is the message.
package org.ksoap2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class SoapFault extends IOException {
    public String faultstring;

    /** Reads the Fault element the parser stands on, up to its end tag. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            String name = parser.getName();
            String text = SoapEnvelope.firstText(parser);
            if ("faultstring".equals(name)) {
                faultstring = text;
            }
        }
    }

    @Override
    public String getMessage() {
        return faultstring;
    }
}
