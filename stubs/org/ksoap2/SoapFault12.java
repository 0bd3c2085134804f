// Stand-in for ksoap2-android (not served): a SOAP 1.2 Fault answer; its Reason/Text fills faultstring.
package org.ksoap2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class SoapFault12 extends SoapFault {
    @Override
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            String name = parser.getName();
            String text = SoapEnvelope.firstText(parser);
            if ("Reason".equals(name)) {
                faultstring = text;
            }
        }
    }
}
