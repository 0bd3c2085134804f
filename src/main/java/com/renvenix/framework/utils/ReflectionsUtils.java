package com.renvenix.framework.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads class names for reflection from XML resources.
 */
public class ReflectionsUtils {
    /**
     * The class names of the diagnosis edge-logic chain, in order: the "class" attribute of each
     * element of the XML resource that has one.
     */
    public static List<String> getDiagnoseEdgeLogicChainConfig(Context context, int xmlId) {
        List<String> names = new ArrayList<>();
        XmlResourceParser parser = context.getResources().getXml(xmlId);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getAttributeValue(null, "class");
                    if (name != null && !name.isEmpty()) {
                        names.add(name);
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            NLog.e(e);
        } finally {
            parser.close();
        }
        return names;
    }
}
