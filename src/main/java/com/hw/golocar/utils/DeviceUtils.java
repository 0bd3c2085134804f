package com.hw.golocar.utils;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.renvenix.golo3.tools.Utils;

/**
 * The phone's hardware: its network, and the camera flash used as a torch.
 */
public class DeviceUtils {
    /**
     * True when the phone has a connected network (golo3's Utils.isNetworkAccessiable).
     */
    public static boolean hasInternet(Context context) {
        return Utils.isNetworkAccessiable(context);
    }

    /**
     * Turns the torch of the first camera that has a flash on or off.
     */
    public static void changeFlashLight(boolean open, Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            for (String id : manager.getCameraIdList()) {
                Boolean flash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    manager.setTorchMode(id, open);
                    return;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}
