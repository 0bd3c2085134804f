/*
 * Redirects database files into a historydata folder under PathUtils.getPackageDIAGNOSTICPath().
 * Both openOrCreateDatabase overloads resolve names through getDatabasePath, so a name like "x.db"
 * opens at that path plus /historydata/x.db.
 */
package com.renvenix.diagnose.Common;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * 上下文，把数据库保存路径从默认的databases目录转到诊断目录下的historydata<br>
 * 这样就实现了数据库数据和程序内容的分开保存
 */
public class MyContext extends ContextWrapper {

    public MyContext(Context base) {
        super(base);
    }

    @Override
    public File getDatabasePath(String name) {
        File result = new File(PathUtils.getPackageDIAGNOSTICPath() + "/historydata" + File.separator + name);
        // Creates missing parent folders first, since SQLite does not create directories when
        // opening a file.
        if (!result.getParentFile().exists()) {
            result.getParentFile().mkdirs();
        }
        return result;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // The mode flags are not passed on; only the redirected path and the factory are used.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }


    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(), factory, errorHandler);
    }
}
