/*
 * Resources subclass that answers text, string and array lookups from an external resource package
 * when one is loaded, and otherwise uses the app's own resources. initResources must run first: if
 * resources_zh.ap_ exists in the app's files folder, it builds a second Resources over that file
 * in the static rs field. Until then rs is null and every override simply calls the superclass. A
 * lookup turns an app resource id into its entry name, then finds the same name and type in the
 * package that rs reports for ID_FROM_SDCARD. Any failure falls back to the app's own value, and
 * the widget classes use getResourceText in the same way for layout attributes.
 */
package android.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.tools.GoloLog;
import com.hw.golocar.R;

import java.io.File;
import java.lang.reflect.Method;

/**
 * 资源获取后优先从LC中获取，失败后使用默认的资源
 */
@SuppressWarnings("deprecation")
public class LcResources extends Resources {

    public static final String TAG = LcResources.class.getCanonicalName();

    public static LcResources instance;

    /**
     * 资源包中资源的标记
     */
    public static final int ID_FROM_SDCARD = R.animator.animator_slide_in_from_bottom;

    /**
     * 资源
     */
    public static Resources rs = null;


    /**
     * 初始化系统资源
     */
    public LcResources(Context context, AssetManager assets, DisplayMetrics metrics, Configuration config) {
        super(assets, metrics, config);
    }

    @Override
    public CharSequence getText(int id) {
        if (rs == null) {
            return super.getText(id);
        }
        try {
            // When rs has no such string, getIdentifier gives 0 and rs.getText throws
            // NotFoundException, which the catch turns into the app's own text.
            return rs.getText(getResourceId(id, ResourceType.string.name()));
        } catch (Exception e) {
            e.printStackTrace();
            return super.getText(id);
        }
    }

    @Override
    public CharSequence getText(int id, CharSequence def) {
        if (rs == null) {
            return super.getText(id, def);
        }
        try {
            // Unlike getText(int), a name missing from rs yields def here rather than the app's
            // text, because this overload returns def for id 0.
            return rs.getText(getResourceId(id, ResourceType.string.name()), def);
        } catch (Exception e) {
            e.printStackTrace();
            return super.getText(id, def);
        }
    }

    @Override
    public CharSequence[] getTextArray(int id) {
        if (rs == null) {
            return super.getTextArray(id);
        }
        try {
            // Array resources are looked up under the type name "array".
            return rs.getTextArray(getResourceId(id, ResourceType.array.name()));
        } catch (Exception e) {
            e.printStackTrace();
            return super.getTextArray(id);
        }
    }

    @Override
    public String getString(int id, Object... formatArgs) {
        if (rs == null) {
            return super.getString(id, formatArgs);
        }
        try {
            // The format arguments are applied to the string taken from rs.
            return rs.getString(getResourceId(id, ResourceType.string.name()), formatArgs);
        } catch (Exception e) {
            e.printStackTrace();
            return super.getString(id, formatArgs);
        }
    }

    @Override
    public String[] getStringArray(int id) {
        if (rs == null) {
            return super.getStringArray(id);
        }
        try {
            return rs.getStringArray(getResourceId(id, ResourceType.array.name()));
        } catch (Exception e) {
            e.printStackTrace();
            return super.getStringArray(id);
        }
    }

    /**
     * 根据资源类型获取资源ID
     */
    private int getResourceId(int id, String type) throws Exception {
        // getResourceName gives package:type/entry, such as pkg:string/ok, and the part after '/'
        // ("ok") is the name searched for in rs. An unknown id throws here, and the caller falls
        // back.
        String name = getResourceName(id);
        int idFromSdCard = ID_FROM_SDCARD;
        return rs.getIdentifier(name.split("/")[1], type, rs.getResourcePackageName(idFromSdCard));
    }

    /**
     * Callers check that rs is non-null before calling this.
     */
    public static String getResourceText(Context context, AttributeSet attrs, int i) throws Exception {
        // A literal, non-reference attribute yields 0 here, and getResourceName(0) then throws, so
        // the widget keeps its layout value.
        int valueId = attrs.getAttributeResourceValue(i, 0);
        String defaultName = context.getResources().getResourceName(valueId);
        defaultName = defaultName.split("/")[1];
        // 这里默认为string
        int id = rs.getIdentifier(defaultName, ResourceType.string.name(), rs.getResourcePackageName(ID_FROM_SDCARD));
        // A name absent from rs gives id 0, and getString then throws for the caller to catch.
        return rs.getString(id);
    }

    /**
     * Uses the app's Resources only for display metrics and configuration. If the file is missing
     * or any step fails, rs keeps its previous value, null on the first call.
     */
    public static void initResources(Resources initDefaultRs) {
        try {
            String resourceFilePath = getResourceFilePath();
            if (resourceFilePath == null) {
                return;
            }
            // Builds an empty AssetManager by reflection and adds the package file as its asset
            // path.
            AssetManager asset = AssetManager.class.newInstance();
            // 指定资源路径
            Method addAssetPath = asset.getClass().getMethod("addAssetPath", new Class[]{String.class});
            addAssetPath.invoke(asset, resourceFilePath);
            rs = new Resources(asset, initDefaultRs.getDisplayMetrics(), initDefaultRs.getConfiguration());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getResourceFilePath() {
        // The package file is expected in the app's own files folder. If it is absent, this is
        // logged and replacement is disabled.
        String resourcePath = ApplicationConfig.context.getFilesDir() + "/resources_zh.ap_";
        File file = new File(resourcePath);
        if (!file.exists()) {
            GoloLog.e("no resource file");
            return null;
        }
        return resourcePath;
    }

    /**
     * The constant names double as the type strings passed to getIdentifier.
     */
    enum ResourceType {
        string, array
    }
}
