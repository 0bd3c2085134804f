/*
 * Loads a middleware jar at run time with DexClassLoader and drives it through reflection. The
 * three-argument getInstance creates the single instance with the jar directory and the dex output
 * directory. dynLoadJAR must run before the other calls: it loads com.renvenix.middle.Main,
 * creates it with its no-argument constructor, and sets its viewInterface field to
 * DiagnoseUIDataSrc. startDignoseMainFunction then invokes the MiddleMain entry, and the
 * returnDiagData overloads pass string or byte results back. Load and start failures are reported
 * by broadcasting a NativeMethodNoFind intent.
 */
package com.renvenix.newframe;

import android.content.Context;
import android.content.Intent;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NewFrameDiagUtil {
    private String mSDPaths = "";
    private String mPaths;
    private String mDataDir;

    /**
     *
     * @param context App's Context
     * @param mPaths directory containing the middleware jar
     * @param mDataDir directory for the optimized dex output
     */
    private NewFrameDiagUtil(Context context, String mPaths, String mDataDir) {
        this.mContext = context;
        this.mPaths = mPaths;
        this.mDataDir = mDataDir;
    }

    private Context mContext;

    public String getmSDPaths() {
        return mSDPaths;
    }

    public void setmSDPaths(String mSDPaths) {
        this.mSDPaths = mSDPaths;
    }

    private static NewFrameDiagUtil newFrameDiagUtil;

    /**
     * Returns null until the three-argument overload has run, because this overload never creates
     * the instance.
     */
    public static NewFrameDiagUtil getInstance() {
        return newFrameDiagUtil;
    }

    /**
     *
     * @param context App's Context
     * @param mPaths directory containing the middleware jar
     * @param mDataDir directory for the optimized dex output
     */
    public static NewFrameDiagUtil getInstance(Context context, String mPaths, String mDataDir) {
        // Only the first call stores its arguments; later calls get the existing instance with its
        // original paths.
        if (null == newFrameDiagUtil) {
            newFrameDiagUtil = new NewFrameDiagUtil(context, mPaths, mDataDir);
        }
        return newFrameDiagUtil;
    }

    public static String jarPackName = "MiddleMain.jar";

    private Constructor<?> ctor;
    private Object instance;
    private Class<?> clazz = null;


    private static String clsName = "com.renvenix.middle.Main";
    private static String startDiagMethodName = "MiddleMain";

    private static String retDiagStrDataMethodName = "retDiagStringData";
    private static String retDiagByteDataMethodName = "retDiagByteData";

    private static String viewInterfaceAttrName = "viewInterface";

    public void dynLoadJAR() {

        // The path is plain concatenation, so mPaths must end with a separator: for "dir/" the jar
        // path becomes "dir/MiddleMain.jar".
        String dexPath = mPaths + jarPackName;
        String dexOutputDir = mDataDir;

        ClassLoader loader = null;
        // The app's own class loader is the parent, so classes in the jar can resolve
        // DiagnoseUIDataSrc and ViewInterface. No native library path is given.
        loader = new DexClassLoader(dexPath, dexOutputDir, null, getClass()
                .getClassLoader());

        try {
            clazz = loader.loadClass(clsName);
            ctor = clazz.getConstructor();
            instance = ctor.newInstance();

            // inject the UI data source into the loaded middleware
            Field uiFiled = clazz.getDeclaredField(viewInterfaceAttrName);

            // Setting this field is what lets the middleware call back into the UI source; access
            // is opened only for the assignment and then closed again.
            uiFiled.setAccessible(true);
            uiFiled.set(instance, DiagnoseUIDataSrc.getInstance(mContext));
            uiFiled.setAccessible(false);

        } catch (Exception e) {
            e.printStackTrace();

            mContext.sendBroadcast(new Intent("NativeMethodNoFind"));
        }

    }

    public void startDignoseMainFunction() {
        try {
            // MiddleMain is looked up as a public method taking one Object and invoked with a
            // single null argument. If dynLoadJAR failed, clazz is null, and the resulting
            // NullPointerException is also caught here and broadcast.
            Method method = clazz.getMethod(startDiagMethodName,Object.class);
            method.invoke(instance,new Object[]{null});
        } catch (Exception e) {
            e.printStackTrace();
            mContext.sendBroadcast(new Intent("NativeMethodNoFind"));
        }
    }

    public void returnDiagData(String data) {
        try {
            // Only reflective failures are caught here. A NullPointerException from a jar that was
            // never loaded reaches the caller, unlike in startDignoseMainFunction.
            Method method = clazz.getMethod(retDiagStrDataMethodName,String.class);
            method.invoke(instance,data);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }

    /**
     * Works like the string overload but calls retDiagByteData, passing the array, or null, as the
     * single argument.
     */
    public void returnDiagData(byte[] data) {
        try {
            Method method = clazz.getMethod(retDiagByteDataMethodName,byte[].class);
            method.invoke(instance,new Object[]{data});
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }
}
