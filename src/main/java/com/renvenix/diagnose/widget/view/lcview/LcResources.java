/*
 * Redirects string, array, drawable and colour requests to a second Resources object, rs, which
 * initResources builds from a resources.ap_ package in the app's files directory. Each redirected
 * request turns the app's resource id into its entry name, finds the same name and type in the
 * external package, and falls back to the app's own resource when rs is null or any step throws.
 * The static state is shared by all localized views: initResources fills rs, setInstance stores
 * the object the views call, and reset clears both. Views check isResourceNotReady, which only
 * looks at rs, before calling getInstance.
 */
package com.renvenix.diagnose.widget.view.lcview;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.renvenix.diagnose.Activity.ApplicationConfig;
import com.hw.golocar.R;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LcResources extends Resources {
    public final static String TAG = LcResources.class.getCanonicalName();
    /**
     * Evaluated during class initialisation from ApplicationConfig.context, so that context must
     * be set before this class is first touched.
     */
    public final static String RESOURCE_PATH = ApplicationConfig.context.getFilesDir() + "/resource/";
    /**
     * This id must also resolve inside the external package, because rs is asked for its package
     * name, which getIdentifier then needs.
     */
    public final static int ID_FROM_SDCARD  = R.animator.animator_slide_in_from_bottom;
    /**
     * Null until initResources succeeds and again after reset; every override reads null as use
     * the app's own resources.
     */
    private static Resources rs;
    /**
     * The object views fetch through getInstance; it is set only by setInstance, independently of
     * rs.
     */
    private static LcResources instance;
    public static boolean isRestart, isReset;

    /**
     * Constant names are passed verbatim as the type argument of getIdentifier, so they must match
     * Android resource type names.
     */
    public enum ResourceType {
        string,
        array,
        drawable,
        color
    }

    /**
     * Create a new Resources object on top of an existing set of assets in an
     * AssetManager.
     *
     * @param assets        Previously created AssetManager.
     * @param metrics       Current display metrics to consider when
     *                      selecting/computing resource values.
     * @param config        Desired device configuration to consider when
     *                      selecting/computing resource values (optional).
     */
    public LcResources(AssetManager assets, DisplayMetrics metrics, Configuration config) {
        // Only the superclass is set up here; redirection depends on the static rs, not on these
        // assets.
        super(assets, metrics, config);
    }

    @Override
    public CharSequence getText(int id) {
        // Each override below uses the same pattern: no rs means the app resource, and any
        // exception also means the app resource.
        if (null == rs) return super.getText(id);
        try {
            // Example: if id is the app's string title, i becomes the id of string title in the
            // external package; if that package lacks it, getIdentifier gives 0, rs.getText(0)
            // throws, and the catch returns the app's text.
            int i = getLcResourceId(id, ResourceType.string.name());
            return rs.getText(i);
        } catch (Exception e) {
            return super.getText(id);
        }
    }

    @Override
    public CharSequence getText(int id, CharSequence def) {
        if (null == rs) return super.getText(id, def);
        try {
            int i = getLcResourceId(id, ResourceType.string.name());
            return rs.getText(i, def);
        } catch (Exception e) {
            return super.getText(id, def);
        }
    }

    @Override
    public String getString(int id, Object... formatArgs) {
        if (null == rs) return super.getString(id, formatArgs);
        try {
            int i = getLcResourceId(id, ResourceType.string.name());
            // Format arguments are applied to the external string, so its placeholders must match
            // the app's.
            return rs.getString(i, formatArgs);
        } catch (Exception e) {
            return super.getString(id, formatArgs);
        }
    }

    @Override
    public TypedArray obtainTypedArray(int id) throws NotFoundException {
        if (null == rs) return super.obtainTypedArray(id);
        try {
            int i = getLcResourceId(id, ResourceType.array.name());
            return rs.obtainTypedArray(i);
        } catch (Exception e) {
            return super.obtainTypedArray(id);
        }
    }

    @Override
    public String[] getStringArray(int id) {
        if (null == rs) return super.getStringArray(id);
        try {
            // The array is read from the app's resources, so its elements are app ids; each
            // element is then translated through this object's getString.
            TypedArray idArray = super.obtainTypedArray(id);
            List<String> tem = new ArrayList<String>();
            for (int i = 0; i < idArray.length(); i++) {
                // An element that is not a reference gives id 0, and getString(0) throws, so the
                // whole array falls back to the app's version.
                String s = this.getString(idArray.getResourceId(i, 0));
                tem.add(s);
            }
            idArray.recycle();
            return tem.toArray(new String[tem.size()]);
        } catch (Exception e) {
            return super.getStringArray(id);
        }
    }

    @Override
    public Drawable getDrawable(int id) throws NotFoundException {
        if (null == rs) return super.getDrawable(id);
        try {
            int i = getLcResourceId(id, ResourceType.drawable.name());
            return rs.getDrawable(i);
        } catch (Exception e) {
            return super.getDrawable(id);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public ColorStateList getColorStateList(int id) throws NotFoundException {
        if (null == rs) return super.getColorStateList(id);
        try {
            // Colour lookups use type color, so the external entry must be stored under that type.
            int i = getLcResourceId(id, ResourceType.color.name());
            return rs.getColorStateList(i);
        } catch (Exception e) {
            return super.getColorStateList(id);
        }
    }

    @Override
    public int getColor(int id) throws NotFoundException {
        if (null == rs) return super.getColor(id);
        try {
            int i = getLcResourceId(id, ResourceType.color.name());
            return rs.getColor(i);
        } catch (Exception e) {
            return super.getColor(id);
        }
    }

    /**
     * Raw external Resources; callers using it directly skip the id-to-name mapping and may
     * receive null.
     */
    public static Resources getLcResource() {
        return rs;
    }

    public static LcResources getInstance() {
        return instance;
    }

    public static void setInstance(LcResources instance) {
        LcResources.instance = instance;
    }

    /**
     * Only rs is checked, so instance can still be null when this returns false.
     */
    public static boolean isResourceNotReady() {
        return (null == rs);
    }

    /**
     * Afterwards views keep their framework values and overrides fall back to super until
     * initResources and setInstance run again.
     */
    public static void reset() {
        instance = null;
        rs = null;
    }

    /**
     * The parameter shadows the static rs; the type comes from whichever Resources the caller
     * passes, which the views pass as their own.
     */
    public static String getLcResourceTypeName(Resources rs, int resId) {
        return rs.getResourceTypeName(resId);
    }

    public int getLcResourceId(int id, String type) throws Exception {
        // The name is taken through super, because id is an app id that the external table may
        // number differently.
        String name = LcResources.super.getResourceEntryName(id);
        String packageName = LcResources.rs.getResourcePackageName(ID_FROM_SDCARD);
        // Returns 0 instead of throwing when the name is absent; the caller's next rs call is what
        // fails.
        return LcResources.rs.getIdentifier(name, type, packageName);
    }

    public static String getLcResourceText(Context context, AttributeSet attrs, int index) throws Exception {
        // Literal text gives 0; getResourceEntryName(0) then throws and the view keeps its
        // inflated text.
        int resId = attrs.getAttributeResourceValue(index, 0);
        String name = context.getResources().getResourceEntryName(resId);
        String type = ResourceType.string.name();
        String packageName = LcResources.rs.getResourcePackageName(ID_FROM_SDCARD);
        int id = LcResources.rs.getIdentifier(name, type, packageName);
        return LcResources.rs.getString(id);
    }

    /**
     * Must run before views inflate for them to be localized. A missing package file returns
     * early, and any reflection or construction failure is swallowed, leaving rs as it was.
     */
    public static void initResources(Resources superRes) {
        try {
            String assetPath = getResourceFilePath();
            if (assetPath == null) return;
            // 通过反射加载外部资源包
            AssetManager am = AssetManager.class.newInstance();
            // addAssetPath is hidden framework API, so it is reached by reflection on the fresh
            // AssetManager.
            Method addAssetPath = am.getClass().getMethod("addAssetPath", String.class);
            addAssetPath.invoke(am, assetPath);
            // Metrics and configuration come from the app's resources, so density and locale
            // qualifiers select matching variants.
            rs = new Resources(am, superRes.getDisplayMetrics(), superRes.getConfiguration());
        } catch (Exception e) { }
    }

    /**
     * True exactly when the package file exists; any error while building the path counts as
     * false.
     */
    public static boolean isAppNeedRestart() {
        try {
            return getResourceFilePath() != null;
        } catch (Exception e) { }
        return false;
    }

    private static String getResourceFilePath() throws Exception {
        // RESOURCE_PATH ends with a slash, so this yields the resource folder under the files
        // directory plus resources.ap_.
        String path = String.format("%sresources.ap_", RESOURCE_PATH);
        File file = new File(path);
        return file.exists() ? path : null;
    }

    public static void switchLanguage(Locale newLanguage) {
        // Only the external package's locale changes; the app's own resources keep their
        // configuration.
        if (rs == null) return;
        Configuration conf = rs.getConfiguration();
        DisplayMetrics dm = rs.getDisplayMetrics();
        conf.locale = newLanguage;
        rs.updateConfiguration(conf, dm);
    }
}
