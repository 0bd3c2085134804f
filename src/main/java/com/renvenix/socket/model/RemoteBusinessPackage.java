package com.renvenix.socket.model;

import com.renvenix.socket.utils.MLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Builds the frames of the remote relay. A device signs in with connect (2), a technician with
 * tech connect (1), both with a JSON body; the relay pairs them by serial number and sends each a
 * pair result (3). Then remote data (4) and transfers (12) go to the peer, closed (5) ends the
 * session, and every frame is answered with its id plus 128 and a status byte (0 = ok).
 */
public class RemoteBusinessPackage extends BaseRemoteBusinessPackage {

    private PackageData build(int bid, byte[] body, int source) {
        setBusinessId(bid);
        s_addr = (byte) source;
        data = body;
        addSendCount();
        PackageData p = new PackageData();
        p.setBusinessID(bid);
        p.setData(getBytes());
        return p;
    }

    public PackageData getHeatPackage() {
        return build(BUSINESS_KEEPALIVE_ID, new byte[]{0}, 1);
    }

    /** The sign-in of a device (serial number and key) or of a technician who asks for it. */
    public PackageData getConnectPackage(boolean isTech, String serialNo, String key, String userId,
                                         String userName, String mobile) {
        JSONObject body = new JSONObject();
        try {
            body.put("serial_no", serialNo).put("key", key);
            if (isTech) {
                body.put("user_id", userId).put("user_name", userName).put("mobile", mobile);
            }
        } catch (JSONException e) {
            MLog.e("RemoteBusinessPackage", e.toString());
        }
        return build(isTech ? BUSINESS_TECH_CONNECT_ID : BUSINESS_CILENT_CONNECT_ID,
                body.toString().getBytes(StandardCharsets.UTF_8), isTech ? 1 : 2);
    }

    public PackageData getDataPackage(int bid, byte[] body, int source) {
        return build(bid, body, source);
    }

    /** The answer to a received frame: its id plus 128, with the status byte. */
    public PackageData getResponsePackage(int bid, int status, int source) {
        return build(bid + 128, new byte[]{(byte) status}, source);
    }
}
