/*
 * Keeps string values keyed by string in a private SharedPreferences file, behind one lazily
 * created process-wide instance. getInstall builds that instance on first call. putInfo writes a
 * non-empty value with a synchronous commit, and getName reads it back, returning an empty string
 * when the key is absent.
 */
package com.renvenix.im.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/** * 用来缓存注册的userinfo */
public class UserInfoCache {

    public UserInfoCache(Context context, boolean autoLoad){
        this.context = context;
        sharedPreferences_name = context.getSharedPreferences(SHAREDPREF_NAME, Context.MODE_PRIVATE);
        if(autoLoad){
            loadList(MAX_CONTENT_NUM);
        }
    }
    private static volatile UserInfoCache install;

    /**
     * Double-checked locking on the volatile field means only the first call constructs the
     * instance, so the context and autoLoad passed on later calls have no effect.
     */
    public static UserInfoCache getInstall(Context context, boolean autoLoad){
        if(install==null){
            synchronized (UserInfoCache.class) {
                if(install==null){
                    install = new UserInfoCache(context,autoLoad);
                }
            }
        }
        return install;
    }

    private Context context;
    private SharedPreferences sharedPreferences_name =null;
    //SharedPreferences file name
    private final static String SHAREDPREF_NAME = "USERINFO_NAME";
    private final static int MAX_CONTENT_NUM = 15;

    public void loadList(int maxNum){
        sharedPreferences_name.edit().commit();
    }

    public String getName(String key){
        return sharedPreferences_name.getString(key, "");
    }

    public void putInfo(String key,String sub,String value){
        // Null or empty values are skipped, so an existing entry for the key is left unchanged
        // rather than cleared.
        if(!TextUtils.isEmpty(value)){
            SharedPreferences.Editor editor = sharedPreferences_name.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

}
