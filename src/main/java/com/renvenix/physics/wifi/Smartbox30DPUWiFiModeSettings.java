package com.renvenix.physics.wifi;

import com.renvenix.physics.downloadbin.util.MyFactory;
import com.renvenix.physics.entity.AnalysisData;

import java.util.Arrays;

/** Reads the answers connectors give on their Wi-Fi network. */
public class Smartbox30DPUWiFiModeSettings {
    /**
     * True when the datagram answers the request and comes from the connector whose serial number
     * (its access point's name) is ssid: the answer's data carries that serial number.
     */
    public static boolean analysisDPUWiFiDatagramAnswerCommand(String ssid, byte[] request, byte[] response) {
        if (ssid == null || response == null || response.length < 6) {
            return false;
        }
        int length = ((response[4] & 0xff) << 8) | (response[5] & 0xff);
        byte[] frame = Arrays.copyOf(response, Math.min(response.length, 6 + length + 1));
        AnalysisData answer = MyFactory.creatorForAnalysis().analysis(request, frame);
        return answer.getState() && new String(answer.getpReceiveBuffer()).contains(ssid);
    }
}
