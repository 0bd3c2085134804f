// Stand-in for ksoap2-android (not served): an envelope whose body is a SoapObject. The request is
// written as XML elements (nested SoapObjects as nested elements, null as i:nil); the answer's body
// element is read back into SoapObject / SoapPrimitive values.
package org.ksoap2.serialization;

import android.util.Base64;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    @Override
    public void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        Object body = read(parser);
        if (!(body instanceof SoapObject)) {
            SoapObject wrap = new SoapObject(parser.getNamespace(), parser.getName());
            body = wrap.addProperty(parser.getName(), body);
        }
        bodyIn = body;
    }

    /** The element the parser stands on: a SoapObject if it has child elements, else its text. */
    private Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
        String namespace = parser.getNamespace();
        String name = parser.getName();
        boolean nil = "true".equals(parser.getAttributeValue(xsi, "nil"));
        SoapObject object = null;
        StringBuilder text = new StringBuilder();
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                if (object == null) {
                    object = new SoapObject(namespace, name);
                }
                PropertyInfo info = new PropertyInfo();
                info.namespace = parser.getNamespace();
                info.name = parser.getName();
                info.value = read(parser);
                object.properties.add(info);
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        if (object != null) {
            return object;
        }
        return nil ? null : new SoapPrimitive(text.toString());
    }

    @Override
    public void writeBody(XmlSerializer writer) throws IOException {
        if (bodyOut instanceof SoapObject) {
            SoapObject o = (SoapObject) bodyOut;
            write(writer, o.namespace, o.name, o);
        } else {
            super.writeBody(writer);
        }
    }

    private void write(XmlSerializer writer, String namespace, String name, Object value) throws IOException {
        String ns = namespace == null ? "" : namespace;
        // No xsi:type attribute is written on any element; ksoap2 writes one for each primitive
        // value unless implicitTypes is set.
        writer.startTag(ns, name);
        if (value == null) {
            writer.attribute(xsi, "nil", "true");
        } else if (value instanceof SoapObject) {
            SoapObject o = (SoapObject) value;
            for (PropertyInfo p : o.properties) {
                write(writer, p.namespace, p.name, p.value);
            }
        } else if (value instanceof byte[]) {
            // ksoap2 itself serializes a byte[] only once MarshalBase64 is registered on the
            // envelope; this stub always writes it as Base64.
            writer.text(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else {
            writer.text(value.toString());
        }
        writer.endTag(ns, name);
    }
}
