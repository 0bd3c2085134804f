/*
 * Wraps Android SharedPreferences in private mode with typed getters and setters that take a file
 * name; overloads without one use the DEFAULT_NAME file. Writes go through commit(), which writes
 * synchronously. The "gallery" key holds a comma-separated list of names: saveGalleryString
 * prepends entries, and deleteGalleryString removes them.
 */
package com.renvenix.diagnose.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.renvenix.diagnose.Common.StringUtils;

import java.util.Set;

public class SharedPreference{
	/**
	 * 存储数据的文件名
	 * */	
	public static  final String DEFAULT_NAME = "DEFAULT_NAME";
	private static SharedPreference mSharedPreference;	
	/**
	 * Created lazily without a lock; the class holds no state, so every instance behaves alike.
	 */
	public static SharedPreference getInstance(){
		if(mSharedPreference == null){
			mSharedPreference = new SharedPreference();
		}
		return mSharedPreference;
	}	
	/**
	 * Drops the shared instance, and the next getInstance builds a new one.
	 */
	public static void clearPre(){
		mSharedPreference = null;
	}
	public String getString(Context context , String fileName , String key, String defValue){
		SharedPreferences pre= context.getSharedPreferences(fileName, android.content.Context.MODE_PRIVATE);
		return pre.getString(key, defValue);
	}	
	
	public String getString(Context context , String key , String defValue){
		return getString(context ,DEFAULT_NAME , key , defValue);
	}	
	public String getGalleryString(Context context){
		
		return getString(context ,DEFAULT_NAME , "gallery" , "");
	}
	
	public boolean getBoolean(Context context , String fileName , String key, boolean defValue){
		SharedPreferences pre= context.getSharedPreferences(fileName, android.content.Context.MODE_PRIVATE);
		return pre.getBoolean(key, defValue);
	}
	
	public boolean getBoolean(Context context , String key, boolean defValue){
		return getBoolean(context , DEFAULT_NAME , key , defValue);
	}
	
	public boolean getContains(Context context, String fileName,String key){
		SharedPreferences pre= context.getSharedPreferences(fileName, android.content.Context.MODE_PRIVATE);
		return pre.contains(key);
	}
		
	public int getInt(Context context , String fileName , String key, int defValue){
		SharedPreferences pre= context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return pre.getInt(key, defValue);
	}
	public int getInt(Context context , String key, int defValue){
		return getInt(context , DEFAULT_NAME , key , defValue);
	}
	/**
	 * Static and defaults to 0, so it can be called without an instance.
	 */
	public static int getInt(Context context , String fileName , String key){
		SharedPreferences pre= context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return pre.getInt(key, 0);
	}
	public long getLong(Context context , String fileName , String key, long defValue){
		SharedPreferences pre= context.getSharedPreferences(fileName, android.content.Context.MODE_PRIVATE);
		return pre.getLong(key, defValue);
	}
	public long getLong(Context context , String key, long defValue){
		return getLong(context , DEFAULT_NAME , key, defValue);
	}

	public float getFloat(Context context , String fileName , String key , float defValue){
		SharedPreferences pre= context.getSharedPreferences(fileName, android.content.Context.MODE_PRIVATE);
		return pre.getFloat(key, defValue);
	}
	public float getFloat(Context context , String key , float defValue){
		return getFloat(context , DEFAULT_NAME , key , defValue);
	}
	
	/**
	 * Returns null for null or empty keys. Otherwise values follow the order of keys, with "" for
	 * any missing key.
	 */
	public String[] getString(Context context,String fileName,String[] keys){
		if(keys!=null&&keys.length>0){
			int count=keys.length;
			String[] valus = new String[count];
			SharedPreferences pre= context.getSharedPreferences(fileName, android.content.Context.MODE_PRIVATE);
			for (int i = 0; i < count; i++) {
				valus[i]=pre.getString(keys[i], "");
			}
			return valus;
		}
		return null;
	}
	
	public String[] getStrings(Context context,String[] keys){
		return getString(context, DEFAULT_NAME, keys);
	}
	public void saveString(Context context , String fileName , String key, String value){
		SharedPreferences.Editor edit = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
		edit.putString(key,value);
		edit.commit();	
	}
	/**
	 * Always writes to DEFAULT_NAME. The Long is unboxed, so a null value throws
	 * NullPointerException.
	 */
	public void saveLong(Context context , String key, Long value){
		SharedPreferences.Editor edit = context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE).edit();
		edit.putLong(key,value);
		edit.commit();	
	}	
	public void saveString(Context context , String key, String value){
		saveString(context , DEFAULT_NAME , key , value );	
	}	
	/**
	 * An empty value clears the list, and a new value is prepended. For example, stored "A,B" plus
	 * "C" becomes "C,A,B"; a value already present leaves the list unchanged.
	 */
	public void saveGalleryString(Context context ,  String value){
		
		
		if("".equals(value)){
			saveString(context,DEFAULT_NAME,"gallery" , value );
		}else{
			if(getGalleryString(context).equals("") ){
				saveString(context , DEFAULT_NAME , "gallery" , value );
			}else{
				
				// Whole entries are compared, so "Main" is added even when "MainActivity" is stored.
				if(!(","+getGalleryString(context)+",").contains(","+value+",")){
					
						saveString(context , DEFAULT_NAME , "gallery" , value + "," + getGalleryString(context) );
				}
			}	
		}
	}  
	
	
	/**
	 * Uses params[0] if given, else the activity's class name, keeping only the part after the
	 * last dot, so "com.x.MainActivity" becomes "MainActivity".
	 */
	public void  deleteGalleryString(Activity activity, String... params){
		String sName="";
		if(params != null&&params.length>0){
			sName=params[0];
		}else{
			sName=activity.getComponentName().getClassName();	
		}
		if(!StringUtils.isEmpty(sName)){
		
		int i=sName.lastIndexOf(".");
		String ActivityName=sName.substring(i+1);
			String  mulActivityname=getGalleryString(activity);
			// contains is only a substring pre-check; exact entry matching happens in the loop.
			if(!StringUtils.isEmpty(mulActivityname)&&mulActivityname.contains(ActivityName)){
				// Removes every entry equal to Name. For example, "C,B,A" without B becomes "C,A".
				String list=","+mulActivityname+",";
				// replace does not match overlapping text, so ",B,B," becomes ",B," after one
				// pass, and the loop repeats until no entry remains.
				while(list.contains(","+ActivityName+",")){
					list=list.replace(","+ActivityName+",", ",");
				}
				// Strips the added commas. When the only entry is removed, list is ",", and
				// Math.max keeps the end at 1, giving "".
				saveString(activity,DEFAULT_NAME,"gallery" , list.substring(1, Math.max(1, list.length()-1)));
			}
		}
	}	
	
	public void saveBoolean(Context context , String key, String value){
		// parseBoolean yields true only for "true" in any case; null or any other text stores
		// false.
		saveBoolean(context , DEFAULT_NAME , key , Boolean.parseBoolean(value) );	
	}	
	
	public void saveBoolean(Context context , String fileName , String key, boolean value){
		SharedPreferences.Editor edit = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
		edit.putBoolean(key,value);
		edit.commit();	
	}	
	public void saveBoolean(Context context , String key,  boolean value){
		saveBoolean(context , DEFAULT_NAME ,key, value );	
	}	
	
	public void saveInt(Context context , String fileName , String key, int value){
		SharedPreferences.Editor edit = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
		edit.putInt(key,value);
		edit.commit();	
	}	
	public void saveInt(Context context , String key, int value){
		saveInt(context , DEFAULT_NAME , key, value );	
	}	

	/**
	 * values must be at least as long as keys. Pairs with a null key or value are skipped, and all
	 * pairs are written in one commit.
	 */
	public void  saveString(Context context,String fileName,String[] keys,String[] values){
		if(keys!=null&&keys.length>0){
			int count=keys.length;
			SharedPreferences.Editor edit = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
			for (int i = 0; i < count; i++) {
				if(keys[i]!=null&&values[i]!=null){
					edit.putString(keys[i],values[i]);
				   }
				}
			edit.commit();
		}
	}
	
	public void saveString(Context context,String[] keys,String[] values){
		saveString(context, DEFAULT_NAME, keys, values);
	}

	/**
	 * 删除键名中包含 value 的所有数据
	 */
	public void removeDataWithPartKey(Context context,String fileName,final String value){
		SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = preferences.edit();
		// Keys are removed by substring match, so "id" removes both "uid" and "id_2", and an empty
		// value removes every key. Removals wait in the editor until commit.
		Set<String> keys = preferences.getAll().keySet();

		for(String key : keys){
			if(key.contains(value)){
				editor.remove(key);
			}
		}
		editor.commit();
	}
	public void removeDataWithPartKey(Context context,final String value){
		 removeDataWithPartKey(context, DEFAULT_NAME, value);
	 }
	
}
