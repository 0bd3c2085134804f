/*
 * Stand-in for the Nordic DFU library (no.nordicsemi.android:dfu, not served): relays the DFU
 * service's local broadcasts to a registered DfuProgressListener on the main thread.
 */
package no.nordicsemi.android.dfu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

public final class DfuServiceListenerHelper {
    private static final Map<DfuProgressListener, BroadcastReceiver> RECEIVERS = new HashMap<>();

    private DfuServiceListenerHelper() {
    }

    public static void registerProgressListener(Context context, DfuProgressListener listener) {
        synchronized (RECEIVERS) {
            if (RECEIVERS.containsKey(listener)) {
                return;
            }
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    dispatch(listener, intent);
                }
            };
            RECEIVERS.put(listener, receiver);
            IntentFilter filter = new IntentFilter(DfuBaseService.BROADCAST_PROGRESS);
            filter.addAction(DfuBaseService.BROADCAST_ERROR);
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        }
    }

    public static void unregisterProgressListener(Context context, DfuProgressListener listener) {
        synchronized (RECEIVERS) {
            BroadcastReceiver receiver = RECEIVERS.remove(listener);
            if (receiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            }
        }
    }

    private static void dispatch(DfuProgressListener listener, Intent intent) {
        String address = intent.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS);
        if (DfuBaseService.BROADCAST_ERROR.equals(intent.getAction())) {
            listener.onError(address, intent.getIntExtra(DfuBaseService.EXTRA_DATA, 0),
                    intent.getIntExtra(DfuBaseService.EXTRA_ERROR_TYPE, 0), intent.getStringExtra(DfuBaseService.EXTRA_MESSAGE));
            return;
        }
        int progress = intent.getIntExtra(DfuBaseService.EXTRA_DATA, 0);
        switch (progress) {
            case DfuBaseService.PROGRESS_CONNECTED:
                listener.onDeviceConnected(address);
                break;
            case DfuBaseService.PROGRESS_STARTED:
                listener.onDfuProcessStarted(address);
                break;
            case DfuBaseService.PROGRESS_DISCONNECTING:
                listener.onDeviceDisconnecting(address);
                break;
            case DfuBaseService.PROGRESS_DISCONNECTED:
                listener.onDeviceDisconnected(address);
                break;
            // A finished update only calls onDfuCompleted in this stub, while the Nordic library
            // first reports onDeviceDisconnected for the same address and then onDfuCompleted.
            case DfuBaseService.PROGRESS_COMPLETED:
                listener.onDfuCompleted(address);
                break;
            default:
                listener.onProgressChanged(address, progress, intent.getFloatExtra(DfuBaseService.EXTRA_SPEED_B_PER_MS, 0f),
                        intent.getFloatExtra(DfuBaseService.EXTRA_AVG_SPEED_B_PER_MS, 0f),
                        intent.getIntExtra(DfuBaseService.EXTRA_PART_CURRENT, 1), intent.getIntExtra(DfuBaseService.EXTRA_PARTS_TOTAL, 1));
                break;
        }
    }
}
