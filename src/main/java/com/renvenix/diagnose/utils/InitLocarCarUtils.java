/*
 * Starts a background task that initialises car icons. After a fixed three-second pause, it
 * refreshes the icons of locally installed serial entries whose names start with one of three
 * prefixes.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;

import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.framework.utils.NLog;

import java.util.List;

public class InitLocarCarUtils {
    public void findLocalFile(final Context context) {
        ThreadPoolManager.getInstance(InitLocarCarUtils.class.getSimpleName()).startTaskThread(new Runnable() {

            @Override
            public void run() {
                CarIconUtils.getInstance(context).initCarIcon();
                try {
                    // The sleep runs on the pool thread, not the caller's. If it is interrupted,
                    // the exception is printed and the work continues at once.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                List<String> localSerialList = FileUtils.getLocalSerialList(PathUtils.getPackagePath());
                // A null or empty list skips the update loop, leaving the icons as initCarIcon set
                // them up.
                if (localSerialList != null && localSerialList.size() > 0) {
                    for (String bean : localSerialList) {
                        NLog.i("ykw", "bean=" + bean);
                        if (bean.startsWith("98963") || bean.startsWith("98955") || bean.startsWith("98864")) {
                            CarIconUtils.getInstance(context).update(bean, false);
                        }
                    }
                }
            }
        });
    }
}
