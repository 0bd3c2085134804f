/*
 * Reads and writes single typed values, or batches of strings, in private SharedPreferences files,
 * opening the file on every call. Most operations come in pairs: one takes a file name, and a
 * shorter overload passes DEFAULT_NAME. Writes use commit, so each one blocks until the value is
 * saved, and its boolean result is ignored. The lazily created instance holds no data, so clearPre
 * only drops the reference.
 */
package com.renvenix.golo3.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *  SharedPreference 操作类
 */
public class SharedPreference {
    
    /**
     * Created by the first getInstance call; clearPre sets it back to null so the next call makes
     * a new one.
     */
    private static SharedPreference mSharedPreference;
    
    /**
     * File name used by every overload that takes no file name, and always by saveLong.
     */
    public final static String DEFAULT_NAME = "DEFAULT_NAME";
    
    public static SharedPreference getInstance(){
        if( mSharedPreference == null)
            mSharedPreference = new SharedPreference();
        return mSharedPreference;
    }

    /**
     * 清除单例实例
     */
    public static void clearPre(){
        if(mSharedPreference!=null){
            mSharedPreference=null;
        }
    }

    /**
     * If the key holds a value of another type, SharedPreferences.getString throws
     * ClassCastException instead of returning the default.
     */
    public String getString(Context context , String mPerFerencesName, String mKey, String mDefaultValue){
        SharedPreferences share = context.getSharedPreferences(mPerFerencesName, Context.MODE_PRIVATE);
    	
        return share.getString(mKey, mDefaultValue);
    }
    
    public String getString(Context context,  String mKey, String mDefaultValue){
       
        return getString(context,  DEFAULT_NAME, mKey, mDefaultValue);
    }
    
    public boolean getBoolean(Context context , String mPerFerencesName, String mKey, boolean mDefaultValues){
        SharedPreferences share = context.getSharedPreferences(mPerFerencesName, Context.MODE_PRIVATE);
        
        return share.getBoolean(mKey, mDefaultValues);
    }
    
    public boolean getBoolean(Context context, String mKey, boolean mDefaultValues){
        
        return getBoolean(context,  DEFAULT_NAME, mKey, mDefaultValues);
    }
    
    public boolean getContains(Context context ,String mPerFerencesName, String mKey){
        SharedPreferences share = context.getSharedPreferences(mPerFerencesName, Context.MODE_PRIVATE);
        
        return share.contains(mKey);
    }
    
    
    public int getInt(Context context , String mPerFerencesName, String mKey, int mDefaultValues){
        SharedPreferences share = context.getSharedPreferences(mPerFerencesName, Context.MODE_PRIVATE);
        	
        return share.getInt(mKey, mDefaultValues);
    }
    
    public int getInt(Context context,  String mKey, int mDefaultValues){
        
        return getInt(context, DEFAULT_NAME, mKey, mDefaultValues);
    }
    
    /**
     * Static, unlike the other getters, and uses 0 as the default for a missing key.
     */
    public static int getInt(Context context,String mPerFerencesName,  String mKey){
    	SharedPreferences share = context.getSharedPreferences(mPerFerencesName, Context.MODE_PRIVATE);
    	return share.getInt(mKey, 0);
    }
    
    public long getLong(Context context , String mPerFerencesName, String mKey, long mDefaultValues){
        SharedPreferences share = context.getSharedPreferences(mPerFerencesName, Context.MODE_PRIVATE);
        
        return share.getLong(mKey, mDefaultValues);
    }
    
    public long getLong(Context context,  String mKey, long mDefaultValues){
       
        return getLong(context, DEFAULT_NAME, mKey, mDefaultValues);
    }
    
    public float getFloat(Context context ,String mPerFerencesName, String mKey, float mDefaultValues){
        SharedPreferences share = context.getSharedPreferences(mPerFerencesName, Context.MODE_PRIVATE);
        
        return share.getFloat(mKey, mDefaultValues);
    }
    
    public float getFloat(Context context,  String mKey, float mDefaultValues){
        
        return getFloat(context , DEFAULT_NAME, mKey, mDefaultValues);
    }
    
    /**
     * Returns null for a null or empty key array; otherwise the result has one slot per key, with
     * "" for each missing key, e.g. keys {"a","x"} where only "a"="1" is stored gives {"1",""}.
     */
    public String[] getString(Context context , String mPerFerencesName,  String[]  mKey){
        
        if(mKey != null && mKey.length > 0){
            int lenght = mKey.length;
            String[] mStrings = new String[lenght];
            SharedPreferences share = context.getSharedPreferences(mPerFerencesName, Context.MODE_PRIVATE);
            
            for(int i = 0 ; i < mStrings.length; i++){
                mStrings[i]= share.getString(mKey[i], "");
            }
            return mStrings;
        }else
            return null;
        
    }
    
    public String[] getStrings(Context context,   String[] mKey){
        return getString(context,  DEFAULT_NAME, mKey);
    }
    
    public void saveString(Context context , String mPerFerencesName, String mKey,String value){
        SharedPreferences share = context.getSharedPreferences(mPerFerencesName,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.putString(mKey, value);
        // commit writes synchronously, so a read made right after sees the value.
        edit.commit();
    }

    /**
     * value is unboxed by putLong, so a null Long throws NullPointerException.
     */
    public void saveLong(Context context,String mKey,Long value){
        SharedPreferences share = context.getSharedPreferences(DEFAULT_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.putLong(mKey, value);
        edit.commit();
    }

    public void saveString(Context context , String mKey,String value){
        saveString(context,DEFAULT_NAME,mKey,value);
    }
    
    /**
     * parseBoolean gives true only for "true" in any case; any other text, or null, stores false.
     */
    public void saveBoolean(Context context , String mKey,String value){
        saveBoolean(context,DEFAULT_NAME,mKey,Boolean.parseBoolean(value));
    }
    
    public void saveBoolean(Context context , String mPerFerencesName,String mKey,boolean value){
        SharedPreferences share = context.getSharedPreferences(mPerFerencesName,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.putBoolean(mKey, value);
        edit.commit();
    }
    
    public void saveBoolean(Context context , String mKey,boolean value){
        saveBoolean(context,DEFAULT_NAME,mKey,value);
    }
    
    public void saveInt(Context context , String mPerFerencesName,String mKey,int value){
        SharedPreferences share = context.getSharedPreferences(mPerFerencesName,Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = share.edit();
        edit.putInt(mKey, value);
        edit.commit();
    }
    
    public void saveInt(Context context , String mKey,int value){
        saveInt(context,DEFAULT_NAME,mKey,value);
    }
    
    public void saveString(Context context , String mPerFerencesName,  String[]  mKey, String[] values){
        
        // A null or empty key array writes nothing.
        if(mKey != null && mKey.length > 0){
            int lenght = mKey.length;
            
            SharedPreferences share = context.getSharedPreferences(mPerFerencesName,Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = share.edit();
            
            for(int i = 0 ; i < lenght; i++){
                // values is read at the same index as mKey, so it must be at least as long; a pair
                // with a null key or value is skipped, and any old value under that key stays.
                if(mKey[i] != null && values[i] != null)
                    edit.putString(mKey[i], values[i]);
             }
            // All pairs are saved by one commit.
            edit.commit();
        }
        
    }
    
    public void saveString(Context context,   String[] mKey, String[] values){
        saveString(context,  DEFAULT_NAME, mKey,values);
    }
    

}
