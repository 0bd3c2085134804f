/*
 * Looks up server addresses by key in a local SQLite table accessed through greenDAO. There is one
 * instance per process, built from the application context. The database session opens lazily on
 * first use, and the table is seeded with the built-in addresses if it has no rows. release drops
 * the session and closes the helper, and the next lookup opens and checks the database again.
 */
package com.renvenix.config.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.renvenix.diagnose.url.DiagnoseUrl;
import com.renvenix.framework.network.http.HttpException;

import org.greenrobot.greendao.database.StandardDatabase;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's server addresses by key, kept in the config database. A new database is filled with
 * the addresses this build ships with; a key without a row has none ("").
 */
public class ConfigDBManager {
    private static ConfigDBManager mInstance;
    private final ConfigDaoMaster.DevOpenHelper helper;
    private ConfigDaoSession session;

    private ConfigDBManager(Context context) {
        // The application context is kept rather than the caller's context, so the singleton does
        // not hold an Activity alive.
        helper = new ConfigDaoMaster.DevOpenHelper(context.getApplicationContext(), "config.db", null);
    }

    public static synchronized ConfigDBManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ConfigDBManager(context);
        }
        return mInstance;
    }

    /**
     * Locked so that two first callers can't both open the database and seed the defaults twice.
     */
    private synchronized ConfigDaoSession session() {
        if (session == null) {
            SQLiteDatabase db = helper.getWritableDatabase();
            session = new ConfigDaoMaster(new StandardDatabase(db)).newSession();
            // Seeding happens only when the table is completely empty, so keys added to defaults()
            // later never reach a database that already has rows.
            if (session.getConfigInfoDao().count() == 0) {
                for (Map.Entry<String, String> e : defaults().entrySet()) {
                    ConfigInfo info = new ConfigInfo();
                    info.setKey(e.getKey());
                    info.setValue(e.getValue());
                    session.getConfigInfoDao().insert(info);
                }
            }
        }
        return session;
    }

    /** The addresses this build ships with. */
    private static Map<String, String> defaults() {
        Map<String, String> urls = new LinkedHashMap<>();
        urls.put("x431paddiagsoftservice_all", DiagnoseUrl.x431paddiagsoftservice_all);
        // Both keys deliberately share one value here, and two further keys share diagsoftUrl;
        // each key still gets its own row.
        urls.put("queryLatestDiagSofts", DiagnoseUrl.x431paddiagsoftservice_all);
        urls.put("productservice_all", DiagnoseUrl.productservice_all);
        urls.put("diagsoft_download_ex", DiagnoseUrl.diagsoftUrl);
        urls.put("diagsoft_breakpoint_action", DiagnoseUrl.diagsoftUrl);
        urls.put("remote_service_address", DiagnoseUrl.MYCAR_APP_HOST + "/rest/remote/getRemoteServiceAddress.json");
        urls.put("getWebRemoteUrl", DiagnoseUrl.MYCAR_APP_HOST + "/rest/remote/getWebRemoteUrl.json");
        urls.put("getMatcoWebRemoteUrl", DiagnoseUrl.MYCAR_APP_HOST + "/rest/remote/getMatcoWebRemoteUrl.json");
        urls.put("getAitDcUrl", DiagnoseUrl.getAitTransitDomainServerUrl);
        urls.put("getUserInfoBySerialNo", DiagnoseUrl.MYCAR_APP_HOST + "/services/sysUserService?wsdl");
        urls.put("query_vin_list_info", "http://vin-service.example/VinList/Index/query_vin_list_info");
        urls.put("encrypt_vin_list_file", "http://vin-service.example/VinList/Index/encrypt_vin_list_file");
        return urls;
    }

    /** The address kept under key, or "". */
    public String getUrlByKey(String key) throws HttpException {
        // If several rows share a key, the first row the query returns wins, since the query sets
        // no order.
        List<ConfigInfo> rows = session().getConfigInfoDao().queryBuilder()
                .where(ConfigInfoDao.Properties.Key.eq(key)).list();
        // A missing row and a null value both come back as "", so callers must treat "" as "no
        // address".
        return rows.isEmpty() || rows.get(0).getValue() == null ? "" : rows.get(0).getValue();
    }

    /** Closes the database; it opens again on the next call. */
    public synchronized void release() {
        // The session is cleared before the helper closes, so the next session() call reopens the
        // database through the helper.
        session = null;
        helper.close();
    }
}
