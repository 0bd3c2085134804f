package com.renvenix.diagnosemodule;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;

import com.renvenix.diagnosemodule.utils.AndroidToLan;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;

import java.util.Locale;

/**
 * The engine's side of the link to the app: it keeps the app's Messenger (given with message 0),
 * sends each screen to it as message 50 and keeps the values the app's screens hand to the
 * vehicle software.
 */
public class DiagnoseBusiness {
    /** the message that carries one screen (bundle "data") */
    public static final int MSG_UI_DATA = 50;
    private static DiagnoseBusiness instance;
    private Messenger client;
    private final SparseArray<String> soData = new SparseArray<String>();

    public static synchronized DiagnoseBusiness getInstance(Context context) {
        if (instance == null) {
            instance = new DiagnoseBusiness();
        }
        return instance;
    }

    /** the language of the vehicle software in use, else of the device */
    public static String getMatchedLanguage() {
        if (DiagnoseConstants.DIAGNOSE_LANGUAGE != null && DiagnoseConstants.DIAGNOSE_LANGUAGE.length() > 0) {
            return DiagnoseConstants.DIAGNOSE_LANGUAGE;
        }
        return AndroidToLan.languages(Locale.getDefault().toString());
    }

    public void setClientMessenger(Messenger client) {
        this.client = client;
    }

    /** sends one screen to the app; false when no app is registered or it is gone */
    public boolean sendUIData(String data) {
        if (client == null) {
            return false;
        }
        Message message = Message.obtain(null, MSG_UI_DATA);
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        message.setData(bundle);
        try {
            client.send(message);
            return true;
        } catch (RemoteException e) {
            return false;
        }
    }

    /** a value the app's screens hand to the vehicle software, by its key */
    public void setDataFromUI2So(int key, String value) {
        soData.put(key, value);
    }
}
