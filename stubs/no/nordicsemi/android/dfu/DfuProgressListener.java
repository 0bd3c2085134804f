/*
 * Stand-in for the Nordic DFU library (no.nordicsemi.android:dfu, not served): the progress
 * listener a screen registers through DfuServiceListenerHelper.
 */
package no.nordicsemi.android.dfu;

public interface DfuProgressListener {
    void onDeviceConnected(String deviceAddress);

    void onDfuProcessStarted(String deviceAddress);

    void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal);

    void onDeviceDisconnecting(String deviceAddress);

    void onDeviceDisconnected(String deviceAddress);

    void onDfuCompleted(String deviceAddress);

    void onError(String deviceAddress, int error, int errorType, String message);
}
