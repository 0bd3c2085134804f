/*
 * Sends a text to the translation service and reports the result through a callback. translate
 * posts the text and the default locale's language code from a task on ThreadPoolManager, then
 * parses the JSON reply. A code of 0 leads to onTranslatSuccess and then onTranslateComplete; any
 * other outcome calls onTranslateFail. The callbacks are called from inside that task, so they do
 * not run on the caller's thread.
 */
package com.renvenix.diagnose.Common;

import com.renvenix.diagnose.url.DiagnoseUrl;
import com.renvenix.diagnose.utils.ThreadPoolManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.network.http.RequestParams;
import com.renvenix.framework.network.http.SyncHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/** Translates the vehicle software's texts into the app's language with the translation service. */
public class TranslationUtil {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final TranslationUtil INSTANCE = new TranslationUtil();

    public interface TranslateCallback {
        void onTranslatSuccess(String text);

        void onTranslateComplete();

        void onTranslateFail();
    }

    public static TranslationUtil getInstance() {
        return INSTANCE;
    }

    /** Translates text on a worker thread; success (then complete) or fail. */
    public void translate(final String text, final TranslateCallback callback) {
        ThreadPoolManager.getInstance(TranslationUtil.class.getName()).startTaskThread(() -> {
            RequestParams params = new RequestParams();
            params.put("text", text);
            params.put("to", Locale.getDefault().getLanguage());
            try {
                String json = SyncHttpClient.getInstance().post(DiagnoseUrl.translation, params);
                JSONObject result = new JSONObject(json);
                // A reply without a code reads as -1 and counts as a failure.
                if (result.optInt("code", -1) != 0) {
                    callback.onTranslateFail();
                    return;
                }
                // If the reply lacks data, the untranslated text is passed back instead.
                callback.onTranslatSuccess(result.optString("data", text));
                callback.onTranslateComplete();
            } catch (HttpException | JSONException | NullPointerException e) {
                // An HTTP error, a reply that is not JSON, or a null reply all end here, and
                // complete is not called.
                callback.onTranslateFail();
            }
        });
    }
}
