/*
 * Builds a view from a resource id by sorting the id on its hex prefix. The prefixes come from the
 * first field of the app's generated R string, drawable and layout classes, found by reflection. A
 * drawable id gives an ImageView, a string id gives a centered TextView, and a layout id gives an
 * inflated view. Any other id, or any exception, gives null. The prefixes are static and computed
 * once, when the class is initialized, from ApplicationConfig.appInfo.r_packageName, so that value
 * must be set before the class is first used.
 */
package com.renvenix.golo3.six.control;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.StringUtils;

import java.lang.reflect.Field;

/**
 * MenuCreate菜单创建类
 *
 */
public class MenuCreate {
    /**
     * 字符串定义类型
     */
    private final static String R_STRING_TYPE = ApplicationConfig.appInfo.r_packageName + ".R$string";
    private final static String R_DRAWABLE_TYPE = ApplicationConfig.appInfo.r_packageName + ".R$drawable";
    private final static String R_LAYOUT_TYPE = ApplicationConfig.appInfo.r_packageName + ".R$layout";

    /**
     * If typeMinMax returns null, startsWith throws inside getView, and getView's catch then
     * returns null.
     */
    static String stringType = MenuCreate.typeMinMax(R_STRING_TYPE);
    static String drawableType = MenuCreate.typeMinMax(R_DRAWABLE_TYPE);
    static String layoutType = MenuCreate.typeMinMax(R_LAYOUT_TYPE);

    private Context context;
    private LayoutInflater inflater;
    /**
     * Default text size in pixels. It is applied with COMPLEX_UNIT_PX, so the device does not
     * scale it a second time.
     */
    private int sp_14;
    private int white;

    public MenuCreate(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        sp_14 = context.getResources().getDimensionPixelSize(R.dimen.sp_14);
        // Default text color for the String overloads, read from a color resource.
        white = ContextCompat.getColor(context, R.color.color_03B097);
    }

    /**
     * 取该资源类第一个字段 id 的十六进制前 4 位，作为该资源类型的前缀
     */
    static String typeMinMax(String R_TYPE) {

        String type = null;

        if (StringUtils.isEmpty(R_TYPE)) {
            return null;
        }
        try {
            Class<?> rClass = Class.forName(R_TYPE);
            if (null != rClass) {
                Field[] fs = rClass.getFields();
                // This relies on every id in one R class sharing the same first four hex digits,
                // so any single field can stand for the whole type.
                Field first = fs[0];
                L.d(MenuCreate.class.getSimpleName(), "firstField", "name=" + first.getName());
                // Example: a first id of 0x7f0a0012 gives the hex string "7f0a0012" and the prefix
                // "7f0a". Any other id whose hex starts with "7f0a" is then classed as this type.
                type = Integer.toHexString(first.getInt(rClass)).substring(0, 4);
            }

        } catch (Exception e) {
            L.d(MenuCreate.class.getSimpleName(), "typeMinMax", "exception=" + e.toString());
        }

        return type;
    }


    /**
     * 获取对应的View
     *
     * @return View
     */
    public View getView(int id) {

        try {

            // toHexString drops leading zeros, so this string is compared in the same form as the
            // stored prefixes.
            String typeId = Integer.toHexString(id);

            // Drawable is tested first, then string, then layout. If two prefixes were equal, the
            // earlier branch would win.
            if (typeId.startsWith(drawableType)) {
                ImageView iv = new ImageView(context);
                iv.setImageResource(id);
                return iv;
            } else if (typeId.startsWith(stringType)) {
                return getView(context.getString(id));
            } else if (typeId.startsWith(layoutType)) {
                // The view is inflated with no parent, so the layout params declared on the
                // layout's root are not applied.
                return inflater.inflate(id, null);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * 获取对应的View,若是字符串 id, 可替换的显示大小或颜色
     */
    public View getView(int id, int sp, int color) {
        try {
            String typeId = Integer.toHexString(id);
            // Only string ids take the custom size and color. Drawable and layout ids fall through
            // to getView(int) unchanged.
            if (typeId.startsWith(stringType)) {
                return getView(context.getString(id), sp, color);
            }
            return getView(id);
        } catch (Exception e) {
            return null;
        }
    }

    public TextView getView(String string) {
        return getView(string, sp_14, white);
    }

    /**
     * 获取对应的TextView, 可替换的显示大小或颜色
     */
    public TextView getView(String string, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp);
        tv.setText(string);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }
}
