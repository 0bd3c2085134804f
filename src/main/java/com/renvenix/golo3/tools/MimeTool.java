/*
 * Looks up a MIME type for a key in a SQLite table named mime. The database is seeded on first use
 * by copying a raw resource into the app's database folder. The single instance is created lazily
 * and keeps the ApplicationConfig context it reads when built, so that context must be set before
 * the first getInstance call.
 */
package com.renvenix.golo3.tools;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvenix.golo3.six.config.ApplicationConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 根据后缀获取响应的media包
 * 
 * 
 */
public class MimeTool {

	/**
	 * 本地数据库的名称
	 */
	private final String NAME = "mime.db";
	/**
	 * 上下文
	 */
	private Context context;
	private static MimeTool instance;

	/**
	 * 将一个新的<code>MimeTool</code>对象。
	 */
	private MimeTool() {
		context = ApplicationConfig.context;
	}

	/**
	 * 获取单例模式的对象
	 */
	public static MimeTool getInstance() {
		if (instance == null) {
			instance = new MimeTool();
		}
		return instance;
	}

	/**
	 * 获取媒体格式
	 * 
	 * @param key
	 *            键
	 * @param rawid
	 *            数据来源的资源
	 * @return 媒体格式
	 */
	public String getMime(String key, int rawid) {
		File dbFile = context.getDatabasePath(NAME);
		InputStream is = null;
		FileOutputStream fos = null;
		SQLiteDatabase db = null;
		Cursor c = null;

		try {
			if (!dbFile.exists()) {
				File tmpFile = new File(dbFile.getPath() + ".tmp");
				is = context.getResources().openRawResource(rawid);
				fos = new FileOutputStream(tmpFile);
				byte[] buffer = new byte[1024];
				int count;
				while ((count = is.read(buffer)) != -1) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				fos = null;
				if (!tmpFile.renameTo(dbFile)) {
					throw new IOException("Could not rename " + tmpFile);
				}
			}
			db = SQLiteDatabase.openDatabase(dbFile.getPath(), null,
					SQLiteDatabase.OPEN_READWRITE);
			c = db.rawQuery(
					"select value from mime where key=?",
					new String[] { String.valueOf(key) });
			if (c.moveToFirst()) {
				// The value is read before the finally block closes the database and cursor, so
				// the returned string is not affected by the close.
				return c.getString(0);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (null != is) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (null != fos) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (null != db) {
				db.close();
			}
			if (null != c) {
				c.close();
			}

		}
		return "*/*";
	}
}
