/*
 * Supplies the cells of an Android grid of vehicle-make icons and names, built from a list of
 * CarIcon items. getView inflates a cell or reuses one through ViewHolder. It then picks which
 * name and logo views to show from the language mode and a chain of Tools device checks, loads
 * downloaded logos with Glide, and sets text size from name length. Cell size comes from
 * layoutParams, which setNumColumnsSize or setNumColumnsVerticalSize must compute; until then
 * cells keep their inflated size. refreshSearchKey filters on a worker thread and passes the
 * result back through mHandler, which drops results from searches that a newer call has replaced.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.renvenix.diagnose.Activity.diagnose.listenter.AdapterRefreshSearchListener;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.diagnose.utils.PinYinUtils;
import com.renvenix.diagnose.utils.WindowUtils;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * One instance serves one grid. The holder and bean fields are scratch values that getView and
 * getItemViewType overwrite on every call, so they mean something only inside the call that set
 * them.
 */
public class CarIconAdapterGlide extends BaseAdapter implements DragGridBaseAdapter, AdapterRefreshSearchListener {

    private Context mContext;
    private List<CarIcon> list;
    private LayoutInflater mInflater;
    private ViewHolder holder;
    /**
     * Size of every cell's caricon container. It stays null until a setNumColumns method handles
     * the given column count, and getView only applies it when it is non-null.
     */
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Built only by the three-argument constructor, and only when Tools.canCariconDisplay holds;
     * otherwise they stay null. getView skips applying the check params when they are null.
     */
    private RelativeLayout.LayoutParams check_layoutParams;
    private RelativeLayout.LayoutParams hide_layoutParams;
    /**
     * Built by initParams only in throttle style. getView applies them under the same
     * Tools.isThrottleStyle check, and does so after the check and hide params, so in that style
     * they replace them.
     */
    private RelativeLayout.LayoutParams throttle_layoutParams_for;
    private RelativeLayout.LayoutParams throttle_layoutParams_check;
    private RelativeLayout.LayoutParams throttle_layoutParams_hide;
    private LinearGradient shader;
    /**
     * True when names use the foreign (non-Chinese) layout. The constructor and refresh set it
     * from the language. In overseas mode getView then replaces it for each item, so after a bind
     * it reflects the last item drawn.
     */
    boolean isLan = false;
    private String uri;
    /**
     * Column count last passed to setNumColumnsSize or setNumColumnsVerticalSize. The isMM3
     * foreign branch of getView picks text size and background pattern from it.
     */
    private int numColumns = 5;
    private int layoutViewId;
    /**
     * Copy of the language-derived isLan, taken at construction and in refresh. Unlike isLan,
     * getView never changes it, so it keeps the mode for the whole list.
     */
    private boolean isOverSean = false;
    /**
     * Set from the isSpecialTheme argument of the third constructor. It turns on check boxes in
     * getView and removes the inter-column gaps from the width calculation in setNumColumnsSize.
     */
    private boolean isMultipleChoice = false;
    /**
     * Read only in the isMM3 foreign branch, where it replaces the cell background and forces
     * black text.
     */
    private boolean isNoData = false;

    /**
     * Starts true. While true, multiple-choice cells show their check box for every item, except
     * under isMM3 for items whose package id is contained in the string "DEMO". While false, only
     * items whose vehicle path contains their package id get one.
     */
    private boolean isHideMode = true;
    /**
     * Shown on the price label for blockchain users in chain projects. An empty value hides the
     * label.
     */
    private CharSequence carPrice;
    /**
     * Optional host. When it is set, Glide requests are bound to it instead of the context and the
     * top marker may show. Its class name also decides whether overseas mode follows each item's
     * download flag.
     */
    private Fragment fragment;

    /**
     * 默认视图
     */
    private final int DEFAULT = 0;

    /**
     * 普通车系视图
     */
    private final int NORMAL = 1;

    /**
     * 特殊车系视图
     */
    private final int INCLUDE = 2;

    /**
     * 是否过滤position为0的itemView的重复获取
     * 如果isNeedFilterGetViewZero = true, 那么过滤
     */
    private boolean isNeedFilterGetViewZero = false;

    /**
     * Scratch reference to the item currently being typed or bound. It does not mark a selected
     * item.
     */
    private CarIcon bean;

    /**
     * Main-engine projects always use the Chinese layout (isLan false). Otherwise the foreign
     * layout applies when the language is not zh or Tools.isNeedHideIcon holds. Example: language
     * en on a non-main-engine build gives isLan = isOverSean = true.
     */
    public CarIconAdapterGlide(Context context) {
        this.mContext = context;
        if (Tools.isMainEngineProject(mContext)) {
            isLan = false;
        } else {
            isLan = !LangManager.getLanguage().equalsIgnoreCase("zh") || Tools.isNeedHideIcon(mContext);
        }
        isOverSean = isLan;
        mInflater = LayoutInflater.from(this.mContext);
        layoutViewId = R.layout.diagnose_caricon_item_glide;
        // Vertical gradient from light grey to mid grey over 20 pixels, mirrored beyond that. It
        // is painted onto the car_name_en text only in the isArtiPadI branch.
        shader = new LinearGradient(0, 0, 0, 20, 0xffeeeeee, 0xffa0a0a0,
                Shader.TileMode.MIRROR);
        initParams();
    }

    /**
     * Chains to the one-argument constructor, then replaces the layout. initParams runs a second
     * time, rebuilding the throttle params with the same values.
     */
    public CarIconAdapterGlide(Context context, Fragment fragment, int layoutViewId) {
        this(context);
        this.fragment = fragment;
        this.layoutViewId = layoutViewId;
        initParams();
    }

    /**
     * The first check places the check box at the bottom-left and the hide marker at the
     * top-right. Margins are 20 px for isEuroPro4 or throttle style (unless isPadiiiEN) and 10 px
     * otherwise. These are raw pixel values, unlike the dip2px margins in initParams.
     */
    public CarIconAdapterGlide(Context mContext, boolean isSpecialTheme, int layoutViewId) {
        this(mContext);
        this.isMultipleChoice = isSpecialTheme;
        this.layoutViewId = layoutViewId;
        if (Tools.canCariconDisplay(mContext)) {
            check_layoutParams = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            check_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            if ((Tools.isEuroPro4(mContext) || Tools.isThrottleStyle()) && !Tools.isPadiiiEN(mContext)) {
                check_layoutParams.setMargins(20, 0, 0, 20);
            } else {
                check_layoutParams.setMargins(10, 0, 0, 10);
            }
            hide_layoutParams = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if ((Tools.isEuroPro4(mContext) || Tools.isThrottleStyle()) && !Tools.isPadiiiEN(mContext)) {
                hide_layoutParams.setMargins(0, 20, 20, 0);
            } else {
                hide_layoutParams.setMargins(0, 10, 10, 0);
            }
            hide_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        initParams();
    }

    /**
     * Creates the throttle-style params: the diagnostic label 10 dp from the left, the check box
     * top-right with a 5 dp inset, and the hide marker bottom-left with a 5 dp inset.
     */
    private void initParams() {
        if (Tools.isThrottleStyle()) {
            throttle_layoutParams_for = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            throttle_layoutParams_for.setMargins(WindowUtils.dip2px(10), 0, 0, 0);
            throttle_layoutParams_check = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            throttle_layoutParams_check.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            throttle_layoutParams_check.setMargins(0, WindowUtils.dip2px(5), WindowUtils.dip2px(5), 0);
            throttle_layoutParams_hide = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            throttle_layoutParams_hide.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            throttle_layoutParams_hide.setMargins(WindowUtils.dip2px(5), 0, 0, WindowUtils.dip2px(5));
        }
    }

    public List<CarIcon> getList() {
        return list;
    }

    /**
     * Unlike refresh, this neither calls notifyDataSetChanged nor initZHName. The grid won't
     * redraw until notified, and zhShowName values stay as they were.
     */
    public void setList(List<CarIcon> list) {
        this.list = list;
    }

    /**
     * Redraws immediately, because the flag changes check-box visibility in getView.
     */
    public void setHideMode(boolean isHideMode) {
        this.isHideMode = isHideMode;
        notifyDataSetChanged();
    }

    /**
     * Takes effect on the next getView, through the early return at its start.
     */
    public void setNeedFilterGetViewZero(boolean isNeedFilterGetViewZero) {
        this.isNeedFilterGetViewZero = isNeedFilterGetViewZero;
    }

    /**
     * Width is (screen width − 2·dp_20 − gaps) / n, where gaps is (n − 1)·dp_10, or 0 in
     * multiple-choice mode. Example: 1920 px screen, dp_20 = 20 px, dp_10 = 10 px, 8 columns, not
     * multiple-choice gives (1920 − 40 − 70) / 8 = 226 after integer division. mContext must be an
     * Activity, because it is cast to one. Counts other than 4 to 8 leave layoutParams unchanged.
     */
    public void setNumColumnsSize(int numColumns) {
        this.numColumns = numColumns;
        // getDimension returns density-scaled pixels, and the int cast truncates them.
        int default_5 = (int) mContext.getResources().getDimension(R.dimen.dp_5);
        int default_10 = (int) mContext.getResources().getDimension(R.dimen.dp_10);
        int default_20 = (int) mContext.getResources().getDimension(R.dimen.dp_20);
        switch (numColumns) {
            case 8:
                int width = (WindowUtils.getDisplayScreenWidthAndHeight((Activity) mContext)[0] -
                        2 * default_20 - (isMultipleChoice ? 0 : 7 * default_10)) / 8;

                // In throttle style the height is shorter than the width by a fixed pixel amount:
                // 30 for 8, 7 and 4 columns, 60 for 6, and 120 for 5. Otherwise cells are square.
                layoutParams = new RelativeLayout.LayoutParams(width, Tools
                        .isThrottleStyle() ? width - 30 : width);
                break;
            case 7:
                int width_7 = (WindowUtils.getDisplayScreenWidthAndHeight((Activity) mContext)[0] -
                        2 * default_20 - (isMultipleChoice ? 0 : 6 * default_10)) / 7;
                layoutParams = new RelativeLayout.LayoutParams(width_7,
                        Tools.isThrottleStyle() ? width_7 - 30 : width_7);
                break;
            case 6:
                int width_6;
                // This variant uses 10-unit side margins and five 5-unit gaps whatever
                // isMultipleChoice is. Example at 1920 px with dp_10 = 10 and dp_5 = 5: (1920 − 20
                // − 25) / 6 = 312.
                if (Tools.isEuroPro4(mContext)) {
                    width_6 = (WindowUtils.getDisplayScreenWidthAndHeight((Activity) mContext)[0] -
                            2 * default_10 - 5 * default_5) / 6;
                } else {
                    width_6 = (WindowUtils.getDisplayScreenWidthAndHeight((Activity) mContext)[0] -
                            2 * default_20 - (isMultipleChoice ? 0 : 5 * default_10)) / 6;
                }

                layoutParams = new RelativeLayout.LayoutParams(width_6,
                        Tools.isThrottleStyle() ? width_6 - 60 : width_6);
                break;
            case 5:
                int width_5 = (WindowUtils.getDisplayScreenWidthAndHeight((Activity) mContext)[0] -
                        2 * default_20 - (isMultipleChoice ? 0 : 4 * default_10)) / 5;

                layoutParams = new RelativeLayout.LayoutParams(width_5,
                        Tools.isThrottleStyle() ? width_5 - 120 : width_5);
                break;
            case 4:

                int width_4 = (WindowUtils.getDisplayScreenWidthAndHeight((Activity) mContext)[0] -
                        2 * default_20 - (isMultipleChoice ? 0 : 3 * default_10)) / 4;

                layoutParams = new RelativeLayout.LayoutParams(width_4,
                        Tools.isThrottleStyle() ? width_4 - 30 : width_4);
                break;
            default:
                break;
        }
    }

    /**
     * Portrait sizing: cells are always square, and the gaps are counted even in multiple-choice
     * mode. Example: 1080 px screen, 3 columns, dp_20 = 20, dp_10 = 10 gives (1080 − 40 − 20) / 3
     * = 340. Counts other than 3, 4 and 5 leave layoutParams unchanged.
     */
    public void setNumColumnsVerticalSize(int numColumns) {
        this.numColumns = numColumns;
        int default_10 = (int) mContext.getResources().getDimension(R.dimen.dp_10);
        int default_20 = (int) mContext.getResources().getDimension(R.dimen.dp_20);
        switch (numColumns) {
            case 3:
                int size_3 = (WindowUtils.getDisplayScreenWidthAndHeight((Activity) mContext)[0] -
                        2 * default_20 - 2 * default_10) / 3;
                layoutParams = new RelativeLayout.LayoutParams(size_3, size_3);
                break;
            case 4:

                int size_4 = (WindowUtils.getDisplayScreenWidthAndHeight((Activity) mContext)[0] -
                        2 * default_20 - 3 * default_10) / 4;
                layoutParams = new RelativeLayout.LayoutParams(size_4, size_4);
                break;

            case 5:

                int size_5 = (WindowUtils.getDisplayScreenWidthAndHeight((Activity) mContext)[0] -
                        2 * default_20 - 4 * default_10) / 5;
                layoutParams = new RelativeLayout.LayoutParams(size_5, size_5);
                break;
        }
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int arg0) {
        // No bounds check: the position must be below getCount, and the list must be non-null.
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // Uses the position itself as the id, so ids shift whenever the list changes.
        return arg0;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // The item is also kept in the bean field.
            bean = (CarIcon) getItem(position);
            if (TextUtils.isEmpty(bean.getIcon())) {
                return INCLUDE;
            } else {
                boolean isSupportSpecialCarIcon = bean.getIcon().contains(bean.getSoftPackageId());
                if (isSupportSpecialCarIcon) {
                    return INCLUDE;
                } else {
                    return NORMAL;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return DEFAULT;
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int count = parent.getChildCount();
        // With filtering enabled, a call for position 0 that supplies a convertView returns that
        // view unbound, unless the parent has no children yet. Only then can position 0 equal
        // count. Example: a parent holding 5 children asks for position 0 with a recycled view,
        // and gets it back untouched.
        if (isNeedFilterGetViewZero && position != count && position == 0 && convertView != null) {
            return convertView;
        }
        // Each child view is looked up once per inflated cell. Later code calls most of these
        // views without null checks, so layoutViewId must name a layout that contains them.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(layoutViewId,
                    parent, false);

            holder.car_logo_en = convertView
                    .findViewById(R.id.car_logo_en);
            holder.car_name_en = convertView
                    .findViewById(R.id.car_name_en);
            holder.car_logo = convertView
                    .findViewById(R.id.car_logo);
            holder.car_name_zh = convertView
                    .findViewById(R.id.car_name_zh);
            holder.car_name = convertView
                    .findViewById(R.id.car_name);
            holder.car_name_hk = convertView
                    .findViewById(R.id.car_name_hk);
            holder.car_name_hk_customized = convertView
                    .findViewById(R.id.car_name_hk_customized);

            // Looked up only under isRED, and used only in the isRED branch, so it stays null
            // elsewhere.
            if (Tools.isRED(mContext)) {
                holder.car_name_red = convertView
                        .findViewById(R.id.car_name_red);
            }

            holder.europro_car_name_en = convertView
                    .findViewById(R.id.europro_car_name_en);
            holder.diagnostic_for = convertView
                    .findViewById(R.id.diagnostic_for);
            holder.ivDownLoad = convertView.findViewById(R.id.iv_download);
            holder.by_launch = convertView
                    .findViewById(R.id.by_launch);
            holder.matco_car_name_en = (TextView) convertView
                    .findViewById(R.id.matco_car_name_en);
            holder.caricon = (RelativeLayout) convertView
                    .findViewById(R.id.caricon);
            holder.isTop = (ImageView) convertView.findViewById(R.id.isTop);
            holder.caricon_check = convertView.findViewById(R.id.caricon_check);
            holder.caricon_hide = convertView.findViewById(R.id.caricon_hide);
            // At inflation the check box is made visible only in multiple-choice mode on layouts
            // where Tools.canCariconDisplay holds. Later binds may hide it again.
            if (Tools.canCariconDisplay(mContext)) {
                if (isMultipleChoice) {
                    holder.caricon_check.setVisibility(View.VISIBLE);
                }
            }

            // The price label is looked up only for chain projects. Every later use is guarded by
            // the same check.
            if (Tools.isChainProject(mContext)) {
                holder.tv_car_price = convertView.findViewById(R.id.car_price);
                if (Tools.isBlockchainUser(mContext)) {
                    holder.tv_car_price.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_car_price.setVisibility(View.GONE);
                }
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Applied on every bind, so a size changed by setNumColumnsSize also reaches recycled
        // cells.
        if (layoutParams != null) {
            holder.caricon.setLayoutParams(layoutParams);
        }

        bean = (CarIcon) getItem(position);
        if (isOverSean) {
            // At this point bean holds the item at this position. In overseas mode isLan follows
            // that item's download state, except when the
            // host fragment's class name equals GDApplication.getDiag_class_name().
            if (fragment == null || (fragment != null && !fragment.getClass().getName().equals(GDApplication.getDiag_class_name()))) {
                isLan = bean.getIsDownload();
            }
        }
        // Fixes the mode for this cell, since isLan can change on the next bind.
        boolean isPlayForeign = isLan;

        // Under zh the display name is zhShowName; otherwise it is the upper-cased name. str falls
        // back to the upper-cased name when that is empty, then is trimmed. Example: language zh,
        // zhShowName empty and name "Alpha" gives str "ALPHA". Upper-casing uses the default
        // locale.
        String zhName;
        if (LangManager.getLanguage().equalsIgnoreCase("zh")) {
            zhName = bean.zhShowName;
        } else {
            zhName = bean.getName().toUpperCase(Locale.getDefault());
        }
        String str = !TextUtils.isEmpty(zhName) ? zhName.trim() : bean.getName().toUpperCase(Locale.getDefault()).trim();
        CarIcon carIcon = (CarIcon) getItem(position);
        bean = carIcon;

        // Base visibility: the foreign layout shows car_logo_en, car_name_en and car_name; the
        // Chinese layout shows only car_name_zh. The download icon is always hidden.
        holder.car_logo_en.setVisibility(isPlayForeign ? View.VISIBLE : View.GONE);
        holder.car_name_en.setVisibility(isPlayForeign ? View.VISIBLE : View.GONE);
        holder.car_name.setVisibility(isPlayForeign ? View.VISIBLE : View.GONE);
        holder.car_name_zh.setVisibility(isPlayForeign ? View.GONE : View.VISIBLE);
        holder.ivDownLoad.setVisibility(View.GONE);
        if (Tools.isTorque(mContext)) {
            holder.by_launch.setTextColor(mContext.getResources().getColor(R.color.car_icon_title_text));
        }
        // The top marker shows only when top == 1 and a fragment is attached. A value of 2, as
        // makeVinScan sets, gets no marker.
        if (carIcon.getTop() != null && carIcon.getTop() == 1 && fragment != null) {
            holder.isTop.setVisibility(View.VISIBLE);
        } else {
            holder.isTop.setVisibility(View.GONE);
        }
        holder.europro_car_name_en
                .setVisibility((Tools.isEuroPro4(mContext) || Tools.isTorqueCarIconStyle(mContext)) && isPlayForeign ?
                        View.VISIBLE : View.GONE);
        // In multiple-choice mode, car_name_zh gets 20 dp of bottom padding unless is_matco holds.
        // The check and hide params apply when present, except under isMM3. The check box
        // background shows getChoice(), and the hide marker shows when isHide == 1.
        if (GDApplication.is_matco() || Tools.canCariconDisplay(mContext)) {
            if (isMultipleChoice) {
                if (!GDApplication.is_matco()) {
                    holder.car_name_zh.setPadding(WindowUtils.dip2px(5), 0, WindowUtils.dip2px(5), WindowUtils.dip2px(20));
                }
                if (check_layoutParams != null && !Tools.isMM3(mContext)) {
                    holder.caricon_check.setLayoutParams(check_layoutParams);
                    holder.caricon_hide.setLayoutParams(hide_layoutParams);
                }
                if (carIcon.getChoice()) {
                    holder.caricon_check
                            .setBackgroundResource(R.drawable.check_box_blue_select_no_theme);
                } else {
                    holder.caricon_check
                            .setBackgroundResource(R.drawable.matco_check_box_normal);
                }

                if (carIcon.getIsHide() != null && carIcon.getIsHide() == 1) {
                    holder.caricon_hide
                            .setVisibility(View.VISIBLE);
                } else {
                    holder.caricon_hide
                            .setVisibility(View.GONE);
                }
                // Example with isHideMode true under isMM3: an item whose package id is "DEMO"
                // fails the second clause, so its box is hidden. Any other id passes. With
                // isHideMode false, the box shows only if the vehicle path contains the package
                // id.
                if ((isHideMode || carIcon.getVehiclePath().contains(carIcon.getSoftPackageId())) && (
                        !Tools.isMM3(mContext) || !isHideMode || !"DEMO".contains(carIcon.getSoftPackageId()))
                ) {
                    holder.caricon_check
                            .setVisibility(View.VISIBLE);
                } else {
                    holder.caricon_check
                            .setVisibility(View.GONE);
                }
            }
        }
        // Looks up a drawable named "icon_" plus the lower-cased package id; package id "ABC", for
        // example, looks up icon_abc. getIdentifier returns 0 when no such drawable exists, and
        // the upper-cased name is shown as text instead. The branch returns early, so the later
        // sizing, throttle and main-engine steps never run for it.
        if (Tools.isRED(mContext)) {
            //RED的车系显示标识需要重新处理
            int identifier = mContext.getResources().getIdentifier("icon_" + carIcon.getSoftPackageId().toLowerCase(Locale.ENGLISH), "drawable", mContext.getPackageName());
            if (identifier != 0) {
                holder.car_name_red.setVisibility(View.GONE);
                holder.caricon.setBackgroundResource(identifier);
            } else {
                holder.car_name_red.setVisibility(View.VISIBLE);
                holder.car_name_red.setText(carIcon.getName().toUpperCase(Locale.getDefault()));
            }
            holder.diagnostic_for.setVisibility(View.GONE);
            holder.by_launch.setVisibility(View.GONE);
            holder.car_name_zh.setVisibility(View.GONE);
            return convertView;
        } else if (Tools.isArtiPadI(mContext)) {
            holder.car_logo_en.setVisibility(View.VISIBLE);
            holder.car_name_en.setVisibility(View.VISIBLE);
            holder.car_name.setVisibility(View.VISIBLE);
            holder.car_name_zh.setVisibility(View.GONE);
            holder.car_logo_en.setImageResource(imageIds[position % (imageIds.length)]);
            holder.car_name_en.setText(str);
            holder.car_name_en.getPaint().setShader(shader);
            holder.car_name.setText(str);
            holder.car_name.setSingleLine(false);
            holder.car_name.setTextSize(22);

            // Breaks the name before "(" and sizes it by the longer part: over 11 characters gives
            // 17, over 9 gives 19, otherwise 20. Example: "ALPHA(2010-2015)" splits into "ALPHA"
            // (5) and "(2010-2015)" (11), giving size 19.
            if (str.contains("(")) {
                float car_name_size1, car_name_size2;
                String s1 = str.substring(0, str.indexOf("("));
                String s2 = str.substring(str.indexOf("("), str.length());
                str = s1 + "\r\n" + s2;
                holder.car_name_en.setText(str);
                holder.car_name.setText(str);
                if (s1.length() > 11 || s2.length() > 11) {
                    car_name_size1 = 17;
                    holder.car_name_en.setTextSize(car_name_size1);
                } else if (s1.length() > 9 || s2.length() > 9) {
                    car_name_size2 = 19;
                    holder.car_name_en.setTextSize(car_name_size2);
                } else {
                    holder.car_name_en.setTextSize(20);
                }
            } else if (str.contains("-") || str.contains("_")) {
                float car_name_size1, car_name_size2;
                if (str.length() > 11) {
                    car_name_size1 = 17;
                    holder.car_name_en.setTextSize(car_name_size1);
                } else if (str.length() > 9) {
                    car_name_size2 = 19;
                    holder.car_name_en.setTextSize(car_name_size2);
                } else {
                    holder.car_name_en.setTextSize(22);
                }
            } else {
                // A plain name steps down with length: over 16 gives 14, over 14 gives 16, over 11
                // gives 17, over 9 gives 19, otherwise 22. Example: a 15-character name gets 16.
                float car_name_size3, car_name_size4, car_name_size5, car_name_size6;
                if (str.length() > 16) {
                    car_name_size3 = 14;
                    holder.car_name_en.setTextSize(car_name_size3);
                } else if (str.length() > 14) {
                    car_name_size4 = 16;
                    holder.car_name_en.setTextSize(car_name_size4);
                } else if (str.length() > 11) {
                    car_name_size5 = 17;
                    holder.car_name_en.setTextSize(car_name_size5);
                } else if (str.length() > 9) {
                    car_name_size6 = 19;
                    holder.car_name_en.setTextSize(car_name_size6);
                } else {
                    holder.car_name_en.setTextSize(22);
                }
            }

            return convertView;
        } else if (Tools.isVCDS(mContext) && carIcon.getIsDownload()) {
            holder.car_logo_en.setVisibility(View.GONE);
            holder.car_name_en.setVisibility(View.GONE);
            if (carIcon.getSoftPackageId().toLowerCase().contains("reset")) {
                holder.car_name_zh.setVisibility(View.VISIBLE);
                String name = LangManager.getLanguage().equalsIgnoreCase("zh") ? carIcon.zhShowName :
                        carIcon.getName().toUpperCase(Locale.getDefault());
                holder.car_name_zh.setText(name);
                // Selecting the view is what lets a marquee-ellipsized TextView scroll.
                holder.car_name_zh.setSelected(true);
                RequestOptions requestOptions = new RequestOptions()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                DrawableCrossFadeFactory factory =
                        new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
                if (TextUtils.isEmpty(carIcon.getIcon())) {
                    uri = "file://" + carIcon.getVehiclePath() + "/" + "ICONCN.PNG";
                    (fragment == null ? Glide.with(mContext) : Glide.with(fragment))
                            .load(uri)
                            .apply(requestOptions)
                            .transition(DrawableTransitionOptions.with(factory))
                            .into(holder.car_logo);
                } else if (carIcon.getIcon().contains(carIcon.getSoftPackageId())) {
                    uri = "file://" + carIcon.getIcon();
                    (fragment == null ? Glide.with(mContext) : Glide.with(fragment))
                            .load(uri)
                            .apply(requestOptions)
                            .transition(DrawableTransitionOptions.with(factory))
                            .into(holder.car_logo);
                } else {
                    // getIdentifier returns 0 when no drawable has this name, and that 0 is what
                    // gets passed to Glide.
                    int drawableId = mContext.getResources().getIdentifier(carIcon.getIcon(), "drawable", mContext.getPackageName());
                    (fragment == null ? Glide.with(mContext) : Glide.with(fragment))
                            .load(drawableId)
                            .apply(requestOptions)
                            .transition(DrawableTransitionOptions.with(factory))
                            .into(holder.car_logo);
                }
            } else {
                holder.car_name.setVisibility(View.GONE);
                float car_name_size1 = 24;
                float car_name_size2 = 22;
                // For HK or TW the upper-cased name goes in car_name_zh and the display name in
                // the customized label. Other countries show only the upper-cased display name in
                // europro_car_name_en.
                if (LangManager.getCountry().contains("HK") || LangManager.getCountry().contains("TW")) {
                    holder.car_name_zh.setVisibility(View.VISIBLE);
                    holder.europro_car_name_en.setVisibility(View.GONE);
                    holder.diagnostic_for.setVisibility(View.GONE);
                    holder.by_launch.setVisibility(View.GONE);
                    holder.car_name_hk_customized.setVisibility(View.VISIBLE);
                    holder.car_name_zh.setText(carIcon.getName().toUpperCase(Locale.getDefault()));
                    holder.car_name_hk_customized.setText(str.toUpperCase(Locale.getDefault()));
                } else {
                    holder.car_name_zh.setVisibility(View.GONE);
                    holder.europro_car_name_en.setVisibility(View.VISIBLE);
                    holder.europro_car_name_en.setText(str.toUpperCase(Locale.getDefault()));
                }

                if (str.contains("(")) {
                    String s1 = str.substring(0, str.indexOf("("));
                    String s2 = str.substring(str.indexOf("("), str.length());
                    str = s1 + "\r\n" + s2;
                    holder.europro_car_name_en.setText(str);
                    if (s1.length() > 10 || s2.length() > 10) {
                        holder.europro_car_name_en.setTextSize(car_name_size2);
                    } else {
                        holder.europro_car_name_en.setTextSize(car_name_size1);
                    }
                } else if (str.contains("-") || str.contains("_")) {
                    if (str.length() > 10) {
                        holder.europro_car_name_en.setTextSize(car_name_size2);
                    } else {
                        holder.europro_car_name_en.setTextSize(car_name_size1);
                    }
                } else {
                    if (str.length() > 10) {
                        holder.europro_car_name_en.setTextSize(car_name_size2);
                    } else {
                        holder.europro_car_name_en.setTextSize(car_name_size1);
                    }
                }
            }
            return convertView;
        } else if (Tools.isChainProject(mContext)) {
            if (Tools.isBlockchainUser(mContext)) {
                String softPackageId = carIcon.getSoftPackageId();
                if (!TextUtils.isEmpty(carPrice) &&
                        !"AUTOSEARCH".equalsIgnoreCase(softPackageId) &&
                        !"DEMO".equalsIgnoreCase(softPackageId) &&
                        !"EOBD".equalsIgnoreCase(softPackageId) &&
                        !"EOBD2".equalsIgnoreCase(softPackageId)) {
                    holder.tv_car_price.setVisibility(View.VISIBLE);
                    holder.tv_car_price.setText(carPrice);
                } else {
                    holder.tv_car_price.setVisibility(View.GONE);
                }
            } else {
                holder.tv_car_price.setVisibility(View.GONE);
            }
        }


        if (Tools.isMM3(mContext)) {
            holder.by_launch.setVisibility(View.GONE);
            holder.diagnostic_for.setVisibility(View.GONE);
            holder.caricon.setBackgroundResource(R.drawable.select_car_icon_bg_matco);
        }

        // Under isMM3 the matco label shows only for downloaded items. Its size comes from
        // numColumns: sp_22 minus 2 for 8 or 7 columns, sp_22 for 6, and sp_24 for 5. For 7 and 5
        // columns, colors and backgrounds alternate on Tools.isOddNumber(position). Eight columns
        // get no alternation.
        if (isPlayForeign) {
            if (Tools.isMM3(mContext)) {
                holder.caricon.setBackgroundResource(R.drawable.select_car_icon_bg_matco);
                holder.car_name.setVisibility(View.GONE);
                holder.car_name_en.setVisibility(View.GONE);
                holder.matco_car_name_en.setVisibility(carIcon.getIsDownload() ? View.VISIBLE : View.GONE);

                str = carIcon.getName().toUpperCase(Locale.getDefault());
                holder.matco_car_name_en.setText(str);
                float car_name_size1, car_name_size2, car_name_size3, car_name_size4;
                switch (numColumns) {
                    case 8:
                        car_name_size1 = CommonUtils.getXmlDef(mContext, R.dimen.sp_22) - 2;
                        holder.matco_car_name_en.setTextSize(TypedValue.COMPLEX_UNIT_SP, car_name_size1);
                        break;
                    case 7:
                        if (!isMultipleChoice) {
                            if (Tools.isOddNumber(position)) {
                                holder.matco_car_name_en
                                        .setTextColor(mContext.getResources().getColor(
                                                R.color.white));
                                holder.caricon.setBackgroundResource(R.drawable.select_car_icon_bg);
                            } else {
                                holder.matco_car_name_en.setTextColor(mContext.getResources().getColor(R.color.black));
                                holder.caricon.setBackgroundResource(R.drawable.select_car_icon_bg_matco);
                            }
                        }
                        car_name_size2 = CommonUtils.getXmlDef(mContext, R.dimen.sp_22) - 2;
                        holder.matco_car_name_en.setTextSize(
                                TypedValue.COMPLEX_UNIT_SP, car_name_size2);
                        break;
                    case 6:
                        if (!isMultipleChoice) {
                            //奇数行
                            if (Tools.isOddNumber(position / 6)) {
                                //奇数
                                if (Tools.isOddNumber(position)) {
                                    holder.matco_car_name_en
                                            .setTextColor(mContext.getResources()
                                                    .getColor(R.color.black));
                                    holder.caricon
                                            .setBackgroundResource(R.drawable.select_car_icon_bg_matco);
                                } else {
                                    holder.matco_car_name_en
                                            .setTextColor(mContext.getResources().getColor(
                                                    R.color.white));
                                    holder.caricon.setBackgroundResource(R.drawable.select_car_icon_bg);
                                }
                            } else {
                                //偶数
                                if (Tools.isOddNumber(position)) {
                                    holder.matco_car_name_en
                                            .setTextColor(mContext.getResources()
                                                    .getColor(R.color.white));
                                    holder.caricon.setBackgroundResource(R.drawable.select_car_icon_bg);
                                } else {
                                    holder.matco_car_name_en.setTextColor(mContext.getResources().getColor(R.color.black));
                                    holder.caricon.setBackgroundResource(R.drawable.select_car_icon_bg_matco);
                                }
                            }
                        }
                        car_name_size3 = CommonUtils.getXmlDef(mContext, R.dimen.sp_22);
                        holder.matco_car_name_en.setTextSize(
                                TypedValue.COMPLEX_UNIT_SP, car_name_size3);
                        break;
                    case 5:
                        if (!isMultipleChoice) {
                            if (Tools.isOddNumber(position)) {
                                holder.matco_car_name_en.setTextColor(mContext.getResources().getColor(R.color.white));
                                holder.caricon.setBackgroundResource(R.drawable.select_car_icon_bg);
                            } else {
                                holder.matco_car_name_en.setTextColor(mContext.getResources().getColor(R.color.black));
                                holder.caricon.setBackgroundResource(R.drawable.select_car_icon_bg_matco);
                            }
                        }
                        car_name_size4 = CommonUtils.getXmlDef(mContext, R.dimen.sp_24);
                        holder.matco_car_name_en.setTextSize(TypedValue.COMPLEX_UNIT_SP, car_name_size4);
                        break;
                }

                if (str.contains("(")) {
                    String s1 = str.substring(0, str.indexOf("("));
                    String s2 = str.substring(str.indexOf("("), str.length());
                    str = s1 + "\r\n" + s2;
                    holder.matco_car_name_en.setText(str);
                }

                // Applied after the alternation, so the empty-state background and black text
                // replace the alternating colors.
                if (isNoData) {
                    holder.caricon.setBackgroundResource(R.drawable.matco_caricon_empty_selector);

                    holder.matco_car_name_en
                            .setTextColor(mContext.getResources().getColor(R.color.black));
                }
            } else {
                // Outside isMM3 only europro_car_name_en stays visible. For HK or TW it shows the
                // upper-cased name, while car_name_hk shows the display name.
                holder.car_logo_en.setVisibility(View.GONE);
                holder.car_name_en.setVisibility(View.GONE);
                holder.car_name.setVisibility(View.GONE);
                holder.car_name_zh.setVisibility(View.GONE);
                holder.europro_car_name_en.setVisibility(View.VISIBLE);
                if (LangManager.getCountry().contains("HK") || LangManager.getCountry().contains("TW")) {
                    holder.car_name_hk.setVisibility(View.VISIBLE);
                    holder.europro_car_name_en.setText(carIcon.getName().toUpperCase(Locale.getDefault()));
                    holder.car_name_hk.setText(str.toUpperCase(Locale.getDefault()));
                } else {
                    holder.europro_car_name_en.setText(str);
                }
                if (!Tools.isEuroPro4(mContext) && !Tools.isTorqueCarIconStyle(mContext)) {
                    holder.europro_car_name_en.setTextColor(mContext.getResources()
                            .getColor(R.color.black));
                }

                // Reads back the text actually shown, so the shared size rules below measure it.
                // For HK or TW that is the upper-cased name, not str.
                str = holder.europro_car_name_en.getText().toString();
            }
        } else {
            // Chinese layout. An item that isn't downloaded gets a name-only cell: the upper-cased
            // name in overseas mode, otherwise getZhShowName falling back to getName. A downloaded
            // item loads its logo by the same three rules as the earlier Glide block.
            boolean isDownload = carIcon.getIsDownload();
            holder.car_name_zh.setText(carIcon.zhShowName);
            holder.car_name_zh.setSelected(true);
            if (!isDownload) {
                if (Tools.isChainProject(mContext)) {
                    holder.tv_car_price.setVisibility(View.GONE);
                }
                holder.car_name.setVisibility(View.GONE);
                holder.matco_car_name_en.setVisibility(View.GONE);
                holder.car_name_zh.setVisibility(View.GONE);
                holder.car_name_en.setVisibility(View.GONE);
                holder.europro_car_name_en.setVisibility(View.VISIBLE);

                if (isOverSean) {
                    holder.europro_car_name_en.setText((carIcon.getName().toUpperCase(Locale.getDefault())));
                } else {
                    String zhShowName = TextUtils.isEmpty(carIcon.getZhShowName(mContext)) ? carIcon.getName() : carIcon.getZhShowName(mContext);
                    holder.europro_car_name_en.setText(zhShowName);
                }
                if (!Tools.isEuroPro4(mContext) && !Tools.isTorqueCarIconStyle(mContext)) {
                    holder.europro_car_name_en.setTextColor(mContext.getResources()
                            .getColor(R.color.black));
                }
                str = holder.europro_car_name_en.getText().toString();
            } else {
                RequestOptions requestOptions = new RequestOptions()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                DrawableCrossFadeFactory factory =
                        new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
                if (TextUtils.isEmpty(carIcon.getIcon())) {
                    uri = "file://" + carIcon.getVehiclePath() + "/" + "ICONCN.PNG";
                    (fragment == null ? Glide.with(mContext) : Glide.with(fragment))
                            .load(uri)
                            .apply(requestOptions)
                            .transition(DrawableTransitionOptions.with(factory))
                            .into(holder.car_logo);
                } else if (carIcon.getIcon().contains(carIcon.getSoftPackageId())) {
                    uri = "file://" + carIcon.getIcon();
                    (fragment == null ? Glide.with(mContext) : Glide.with(fragment))
                            .load(uri)
                            .apply(requestOptions)
                            .transition(DrawableTransitionOptions.with(factory))
                            .into(holder.car_logo);
                } else {
                    int drawableId = mContext.getResources().getIdentifier(carIcon.getIcon(), "drawable", mContext.getPackageName());
                    (fragment == null ? Glide.with(mContext) : Glide.with(fragment))
                            .load(drawableId)
                            .apply(requestOptions)
                            .transition(DrawableTransitionOptions.with(factory))
                            .into(holder.car_logo);
                }
            }

            // For HK or TW this replaces car_name_zh with two labels: the upper-cased name and the
            // display name.
            if (LangManager.getCountry().contains("HK") || LangManager.getCountry().contains("TW")) {
                holder.car_name_zh.setVisibility(View.GONE);
                holder.car_name_hk.setVisibility(View.VISIBLE);
                holder.europro_car_name_en.setVisibility(View.VISIBLE);
                holder.europro_car_name_en.setText(carIcon.getName().toUpperCase(Locale.getDefault()));
                holder.car_name_hk.setText(str.toUpperCase(Locale.getDefault()));
            }
        }

        if (Tools.isMacTools(mContext)) {
            holder.diagnostic_for.setVisibility(View.GONE);
            holder.by_launch.setVisibility(View.GONE);
        }
        // Shared sizing for both europro_car_name_en and car_name_zh: sp_22 when the name, or
        // either part split at "(", exceeds 10 characters, otherwise sp_24. Example: "ALPHA BETA
        // GAMMA" (16) gets sp_22. The split also writes the two-line text into car_name_zh.
        if (str.contains("(")) {
            String s1 = str.substring(0, str.indexOf("("));
            String s2 = str.substring(str.indexOf("("), str.length());
            str = s1 + "\r\n" + s2;
            holder.car_name_zh.setText(str);
            float car_name_size1, car_name_size2;
            if (s1.length() > 10 || s2.length() > 10) {
                car_name_size1 = CommonUtils.getXmlDef(mContext, R.dimen.sp_22);
                holder.europro_car_name_en.setTextSize(TypedValue.COMPLEX_UNIT_SP, car_name_size1);
                holder.car_name_zh.setTextSize(TypedValue.COMPLEX_UNIT_SP, car_name_size1);
            } else {
                car_name_size2 = CommonUtils.getXmlDef(mContext, R.dimen.sp_24);
                holder.europro_car_name_en.setTextSize(TypedValue.COMPLEX_UNIT_SP, car_name_size2);
                holder.car_name_zh.setTextSize(TypedValue.COMPLEX_UNIT_SP, car_name_size2);
            }
        } else if (str.contains("-") || str.contains("_")) {
            float car_name_size1, car_name_size2;
            if (str.length() > 10) {
                car_name_size1 = CommonUtils.getXmlDef(mContext, R.dimen.sp_22);
                holder.europro_car_name_en.setTextSize(TypedValue.COMPLEX_UNIT_SP, car_name_size1);
                holder.car_name_zh.setTextSize(TypedValue.COMPLEX_UNIT_SP, car_name_size1);
            } else {
                car_name_size2 = CommonUtils.getXmlDef(mContext, R.dimen.sp_24);
                holder.europro_car_name_en.setTextSize(TypedValue.COMPLEX_UNIT_SP, car_name_size2);
                holder.car_name_zh.setTextSize(TypedValue.COMPLEX_UNIT_SP, car_name_size2);
            }
        } else {
            float car_name_size1, car_name_size2;
            if (str.length() > 10) {
                car_name_size1 = CommonUtils.getXmlDef(mContext, R.dimen.sp_22);
                holder.europro_car_name_en.setTextSize(TypedValue.COMPLEX_UNIT_SP, car_name_size1);
                holder.car_name_zh.setTextSize(TypedValue.COMPLEX_UNIT_SP, car_name_size1);
            } else {
                car_name_size2 = CommonUtils.getXmlDef(mContext, R.dimen.sp_24);
                holder.europro_car_name_en.setTextSize(TypedValue.COMPLEX_UNIT_SP, car_name_size2);
                holder.car_name_zh.setTextSize(TypedValue.COMPLEX_UNIT_SP, car_name_size2);
            }
        }
        // Float.compare equality matches only scales of exactly 1.15 (set sp_24) and 1.30 (set
        // sp_22). Any other font scale keeps the sizes set above, including the matco label's
        // per-column size.
        if (Tools.isMM3(mContext)) {
            Configuration configuration = mContext.getResources().getConfiguration();
            if (Float.compare(configuration.fontScale, 1.15f) == 0) {
                holder.europro_car_name_en.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils.getXmlDef(mContext, R.dimen.sp_24));
                holder.matco_car_name_en.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils.getXmlDef(mContext, R.dimen.sp_24));
            } else if (Float.compare(configuration.fontScale, 1.30f) == 0) {
                holder.europro_car_name_en.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils.getXmlDef(mContext, R.dimen.sp_22));
                holder.matco_car_name_en.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils.getXmlDef(mContext, R.dimen.sp_22));
            }
        }

        // Runs near the end, so in throttle style these colors, the background and the check and
        // hide placements replace whatever the earlier branches set.
        if (Tools.isThrottleStyle()) {
            holder.car_name_en.setTextColor(mContext.getColor(R.color.black));
            holder.europro_car_name_en.setTextColor(mContext.getColor(R.color.black));
            holder.by_launch.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.by_launch.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            holder.diagnostic_for.setLayoutParams(throttle_layoutParams_for);
            holder.caricon.setBackgroundResource(R.drawable.caricon_bg);
            holder.caricon_check.setLayoutParams(throttle_layoutParams_check);
            holder.caricon_hide.setLayoutParams(throttle_layoutParams_hide);
        }

        // Last override: forces the logo and car_name_zh visible and hides both labels. In a
        // non-zh language it shows the raw name, not upper-cased.
        if (Tools.isMainEngineProject(mContext)) {
            holder.by_launch.setVisibility(View.GONE);
            holder.diagnostic_for.setVisibility(View.GONE);
            holder.car_logo.setVisibility(View.VISIBLE);
            holder.car_name_zh.setVisibility(View.VISIBLE);
            if (!LangManager.getLanguage().equalsIgnoreCase("zh")) {
                holder.car_name_zh.setText(carIcon.getName());
            }
        }

        return convertView;
    }

    /**
     * Twelve placeholder logos, indexed by position modulo their count in the isArtiPadI branch.
     */
    private int[] imageIds = new int[]{R.drawable.icon_1,
            R.drawable.icon_2, R.drawable.icon_3,
            R.drawable.icon_4, R.drawable.icon_5,
            R.drawable.icon_6, R.drawable.icon_7,
            R.drawable.icon_8, R.drawable.icon_9,
            R.drawable.icon_10, R.drawable.icon_11,
            R.drawable.icon_12};

    /**
     * Caches one cell's child views and is stored as the view's tag. car_name_red and tv_car_price
     * stay null unless their project checks held when the cell was inflated.
     */
    class ViewHolder {
        ImageView car_logo_en;
        ImageView car_logo;
        TextView car_name_en;
        TextView car_name;
        TextView car_name_zh;
        TextView car_name_hk;
        TextView car_name_hk_customized;
        TextView car_name_red;
        TextView matco_car_name_en;
        TextView europro_car_name_en;
        TextView diagnostic_for;
        TextView by_launch;
        ImageView ivDownLoad;
        public RelativeLayout caricon;
        public ImageView isTop;
        public ImageView caricon_check;
        public ImageView caricon_hide;
        private TextView tv_car_price;
    }

    @Override
    public void reorderItems(int oldPosition, int newPosition) {

    }

    @Override
    public void setHideItem(int hidePosition) {

    }

    @Override
    public void addFavoritesItem(int position) {

        CarIcon saveFavoritesBean = list.get(position);

    }

    /**
     * Removes the item from the shared list in place, so the list given to setList or refresh
     * loses it too, then redraws. remove(Object) takes out the first element that equals the item
     * at position.
     */
    @Override
    public void deleteFavoritesItem(int position) {
        CarIcon saveFavoritesBean = list.get(position);

        list.remove(saveFavoritesBean);
        notifyDataSetChanged();

    }

    /**
     * Builds an entry marked downloaded, with top 2 and every name field set to the vinscan
     * string. Top 2 keeps getView from showing the top marker for it.
     */
    private CarIcon makeVinScan() {
        CarIcon vinScan = new CarIcon();
        vinScan.setIsDownload(true);
        vinScan.setTop(2);
        vinScan.setName_zh(mContext.getString(R.string.vinscan));
        vinScan.setName(mContext.getString(R.string.vinscan));
        vinScan.zhShowName = mContext.getString(R.string.vinscan);
        return vinScan;
    }

    /**
     * Recomputes the language mode by the same rule as the constructor, so a language change takes
     * effect here. initZHName fills display names before the redraw. A null list is allowed:
     * getCount gives 0 and initZHName returns at once.
     */
    @Override
    public void refresh(List<CarIcon> list) {
        this.list = list;
        if (Tools.isMainEngineProject(mContext)) {
            isLan = false;
        } else {
            isLan = !LangManager.getLanguage().equalsIgnoreCase("zh") || Tools.isNeedHideIcon(mContext);
        }
        isOverSean = isLan;
        initZHName();
        notifyDataSetChanged();
    }

    /**
     * Calls initZHShowName on each item in place, so other holders of the same CarIcon objects see
     * the new names too.
     */
    public void initZHName() {
        int size = getCount();
        if (size <= 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            if (list.size() > i) {
                CarIcon bean = list.get(i);
                bean.initZHShowName(mContext);
            }
        }
    }

    /**
     * searchSeq is bumped before the early returns, so an empty list or empty key also causes any
     * search still running to be discarded. An empty key shows the full list at once. Otherwise a
     * worker thread builds searchList, which reaches the adapter only through the handler message.
     */
    @Override
    public void refreshSearchKey(List<CarIcon> list, String searchKey) {
        final int seq = ++searchSeq;
        if (list == null || list.isEmpty()) {
            refresh(null);
            return;
        }
        if (TextUtils.isEmpty(searchKey)) {
            refresh(list);
        } else {
            List<CarIcon> searchList = new ArrayList<>();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (CarIcon carIcon : list) {
                        // Chinese mode (zh without hidden icons, or any main-engine project)
                        // matches the key against full pinyin, pinyin initials or the stripped
                        // name. Other modes use a case-insensitive substring test on getName.
                        if ((LangManager.getLanguage().equalsIgnoreCase("zh") && !Tools.isNeedHideIcon(mContext)) || Tools.isMainEngineProject(mContext)) {
                            String zhShowName = carIcon.getZhShowName(mContext);
                            if (!TextUtils.isEmpty(zhShowName)) {
                                // Strips newline, space and the ASCII and full-width punctuation
                                // listed in the class; for example "A (B)" becomes "AB".
                                String str = Pattern.compile("[\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。， 、？]").matcher(zhShowName).replaceAll("").trim();
                                String pingYinMultiTone = PinYinUtils.getPingYinMultiTone(str);
                                String pinYinHeadCharMultiTone = PinYinUtils.getPinYinHeadCharMultiTone(str);
                                // Skips items when both pinyin forms are empty. The pinyin
                                // comparisons ignore case, but the stripped-name comparison does
                                // not.
                                if (TextUtils.isEmpty(pingYinMultiTone)
                                        && TextUtils
                                        .isEmpty(pinYinHeadCharMultiTone)) {
                                    continue;
                                }
                                if (pingYinMultiTone.toLowerCase()
                                        .contains(searchKey.toLowerCase())
                                        || pinYinHeadCharMultiTone.toLowerCase()
                                        .contains(searchKey.toLowerCase())
                                        || str.contains(searchKey)) {
                                    searchList.add(carIcon);
                                }
                            }
                        } else {
                            if (carIcon.getName().toLowerCase().contains(searchKey.toLowerCase())) {
                                searchList.add(carIcon);
                            }
                        }
                    }
                    // arg1 carries this call's sequence number, so the handler can tell whether a
                    // newer search has started since.
                    mHandler.obtainMessage(REFRESHSEARCHKEYEND, seq, 0, searchList).sendToTarget();
                }
            }).start();
        }
    }

    private final static int REFRESHSEARCHKEYEND = 1;

    /**
     * Sequence of refreshSearchKey calls. Only the result whose number still matches is applied.
     */
    private int searchSeq = 0;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESHSEARCHKEYEND:
                    if (msg.arg1 == searchSeq) {
                        refresh((List<CarIcon>) msg.obj);
                    }
                    break;
            }
        }
    };

    /**
     * Does not redraw; the flag takes effect at the next bind.
     */
    public void setNoData(boolean isNoData) {
        this.isNoData = isNoData;
    }

    /**
     * Redraws so every visible price label picks up the new value.
     */
    public void setCarPrice(CharSequence carPrice) {
        this.carPrice = carPrice;
        notifyDataSetChanged();
    }

    public CharSequence getCarPrice() {
        return carPrice;
    }
}
