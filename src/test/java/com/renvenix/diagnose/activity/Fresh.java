package com.renvenix.diagnose.activity;

import com.hw.baseproject.utils.FastClickUtil;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.utils.DiagnoseWaitUtils;

import java.lang.reflect.Field;

/**
 * What a new process starts without, though earlier tests in this one left it in static state:
 * the last tap (the clock starts anew for each test) and the wait utility bound to an earlier
 * test's application.
 */
public final class Fresh {
    private Fresh() {
    }

    public static void forgetTaps() {
        set(FastClickUtil.class, "lastClickTime", -1000L);
        set(CommonUtils.class, "lastClickTime", -1000L);
    }

    public static void dropWaitUtils() {
        set(DiagnoseWaitUtils.class, "mInstance", null);
    }

    /**
     * Lets go of the wait utility a test left, if any; one bound to an earlier test's application no
     * longer holds its receiver there, so that is not a fault of this test.
     */
    public static void releaseWaitUtils() {
        try {
            Field field = DiagnoseWaitUtils.class.getDeclaredField("mInstance");
            field.setAccessible(true);
            if (field.get(null) != null) {
                ((DiagnoseWaitUtils) field.get(null)).unregister();
            }
        } catch (IllegalArgumentException e) {
            // registered with an earlier application
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        dropWaitUtils();
    }

    private static void set(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
