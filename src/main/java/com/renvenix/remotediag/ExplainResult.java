package com.renvenix.remotediag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One remote-diagnosis hand-shake message exchanged over IM (invite, askfor, accept, start, stop,
 * refuse, ...): who sent it, the protocol version, and the session's relay address and vehicle.
 */
public class ExplainResult {
    public String cmd;
    public String id;
    public int ver;
    /** 0 a message of a native peer, 1 of a web technician. */
    public int type;
    public String ip;
    public String port;
    public String domain;
    public String carName;
    public String serialNum;
    public String vehicle_brand;
    public Location location = new Location();

    public static class Location {
        public String lat = "";
        public String lon = "";
    }

    public ExplainResult(int ver, int type) {
        this.ver = ver;
        this.type = type;
    }

    /** The message as sent to the peer, with the given command. */
    public String toJsonString(String cmd) {
        JSONObject json = new JSONObject();
        try {
            json.put("cmd", cmd).put("ver", ver).put("type", type).putOpt("id", id)
                    .putOpt("ip", ip).putOpt("port", port).putOpt("domain", domain)
                    .putOpt("carName", carName).putOpt("serialNum", serialNum).putOpt("vehicle_brand", vehicle_brand)
                    .put("location", new JSONObject().put("lat", location.lat).put("lon", location.lon));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
