// Stand-in for ksoap2-android (not served): one property of a SoapObject, its name, namespace and value.
package org.ksoap2.serialization;

public class PropertyInfo {
    public String name;
    public String namespace;
    public Object value;

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
