/*
 * Base activity that builds a fixed screen: a title bar with left, middle and right parts above a
 * body, all inside the six_activity_base binding. The initView overloads turn ids or text into
 * views through MenuCreate and the inflater, then funnel into one protected initView that sets the
 * content view once and fills each part. The reset methods swap parts afterwards, tracking the
 * current left, middle and body views in fields so they can be removed again. onCreate must run
 * before any initView call, since it sets resources, inflater and menuCreate; the left part
 * finishes the activity and right parts report their index to rightClick.
 */
package com.renvenix.golo3.six.control;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.lib.databinding.SixActivityBaseBinding;
import com.renvenix.golo3.message.MessageEventCodeManager;
import com.renvenix.golo3.six.utils.ActivityStackUtils;
import com.renvenix.golo3.six.utils.StatusUtils;
import com.renvenix.golo3.tools.PropertyListener;
import com.renvenix.golo3.tools.Singlton;
import com.renvenix.golo3.tools.Utils;
import com.google.android.material.appbar.AppBarLayout;

/**
 * app的activity基类
 *
 */
public class BaseActivity extends BaseWithLoadingActivity implements View.OnClickListener, PropertyListener {

    /**
     * 左边标题
     */
    protected View leftView;
    protected Context context;
    /**
     * Guards the full initView so the layout and title are built only once; the body-only initView
     * neither checks nor sets it.
     */
    protected boolean init = false;
    /**
     * The middle title view now in titleLayout, kept so the next reset can remove it.
     */
    protected View middleView;
    /**
     * 标题右边的菜单
     */
    public LinearLayout title_right_layout;
    /**
     * 单一的标题栏
     */
    protected View singleTitleView;
    public Resources resources;
    /**
     * Every overload that takes a layout id inflates through this with a null parent, so the
     * root's own layout_ attributes are dropped.
     */
    public LayoutInflater inflater;
    /**
     * The body now in bodyLayout; resetBody removes it before adding a new one.
     */
    protected View bodyView;
    /**
     * Set only by the initView variants; null until one of them runs.
     */
    protected SixActivityBaseBinding baseBinding;

    /**
     * Holds the left and middle views directly; right menus go into title_right_layout instead.
     */
    private ViewGroup titleLayout;

    /**
     * 标题菜单创建工具
     */
    protected MenuCreate menuCreate;

    /**
     * Sets up the helpers every initView and reset method relies on, so a subclass must call super
     * before building its views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();
        context = this;
        inflater = LayoutInflater.from(this);
        menuCreate = new MenuCreate(this);
        StatusUtils.setStatusBarColor(this, true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Fires APP_REOPEN on the shared manager each time an activity of this type restarts, e.g.
        // when it comes back from being stopped.
        Singlton.getInstance(MessageEventCodeManager.class).fireEvent(MessageEventCodeManager.APP_REOPEN);
    }

    /**
     * Empties viewGroup entirely, then removes each non-null view from titleLayout; a view that is
     * not a child there is left alone. titleLayout must already be set whenever any view is
     * non-null.
     */
    private void checkReset(ViewGroup viewGroup, View... views) {
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        if (views != null && views.length > 0) {
            for (int i = views.length - 1; i >= 0; i--) {
                View view = views[i];
                if (view != null) {
                    titleLayout.removeView(view);
                }
            }
        }
    }

    /**
     * 初始化标题栏菜单
     *
     * @param left_menu  标题栏左边的菜单
     * @param middle     标题栏中间部的菜单id
     * @param bodyId     body内联布局id
     * @param right_menu 标题栏的多个右边部分，可以多个
     */
    public void initView(int left_menu, int middle, int bodyId, int... right_menu) {
        // The body is inflated before the init guard is checked, so a repeated call still inflates
        // but changes nothing.
        initView(left_menu, menuCreate.getView(middle), inflater.inflate(bodyId, null), right_menu);
    }

    /**
     * 初始化标题栏菜单
     *
     * @param left_menu  标题栏左边的菜单
     * @param middle     标题栏中间部的视图
     * @param bodyId     body内联布局id
     * @param right_menu 标题栏的多个右边部分，可以多个
     */
    public void initView(int left_menu, View middle, int bodyId, int... right_menu) {
        initView(left_menu, middle, inflater.inflate(bodyId, null), right_menu);
    }

    /**
     * 初始化标题栏菜单
     *
     * @param left_menu  标题栏左边的菜单
     * @param middle     标题栏中间部的文字
     * @param bodyId     body内联布局id
     * @param right_menu 标题栏的多个右边部分，可以多个
     */
    public void initView(int left_menu, String middle, int bodyId, int... right_menu) {
        initView(left_menu, menuCreate.getView(middle), inflater.inflate(bodyId, null), right_menu);
    }

    /**
     * 初始化标题栏菜单
     *
     * @param left_menu  标题栏左边的菜单
     * @param middle     标题栏中间部的菜单id
     * @param body       内容部分的视图
     * @param right_menu 标题栏的多个右边部分，可以多个
     */
    public void initView(int left_menu, int middle, View body, int... right_menu) {
        initView(left_menu, menuCreate.getView(middle), body, right_menu);
    }

    /**
     * 初始化标题栏菜单
     *
     * @param left_menu  标题栏左边的菜单
     * @param middle     标题栏中间部的文字
     * @param body       内容部分的视图
     * @param right_menu 标题栏的多个右边部分，可以多个
     */
    public void initView(int left_menu, String middle, View body, int... right_menu) {
        initView(left_menu, menuCreate.getView(middle), body, right_menu);
    }

    /**
     * 初始化标题栏菜单
     *
     * @param left_menu  标题栏左边的菜单
     * @param middle     标题栏中间部的视图
     * @param body       内容部分的视图
     * @param right_menu 标题栏的多个右边部分，可以多个
     */
    protected void initView(int left_menu, View middle, View body, int... right_menu) {
        // A second call returns at once, so title and body can only change afterwards through the
        // reset methods.
        if (init) {
            return;
        }
        init = true;


        // Replaces the whole content view; the fields set next point into this new binding.
        baseBinding = DataBindingUtil.setContentView(this, R.layout.six_activity_base);

        baseBinding.appbar.setVisibility(View.VISIBLE);
        bodyLayout = baseBinding.bodyLayout;
        title_right_layout = baseBinding.titleRightLayout;
        titleLayout = baseBinding.titleLayout;

        // Order matters: titleLayout and title_right_layout must be set above before these resets
        // add views, and resetBody needs bodyLayout.
        resetTitleLeftMenu(left_menu);
        resetTitleMiddleMenu(middle);
        resetTitleRightMenu(right_menu);
        resetBody(body);
    }

    /**
     * 只有一个body部分。
     *
     * @param layoutId body布局id
     */
    public void initView(int layoutId) {
        initView(inflater.inflate(layoutId, null));
    }

    /**
     * 只有一个body部分。
     *
     * @param v body视图
     */
    public void initView(View v) {
        // A null view leaves the content view and bodyLayout untouched.
        if (v != null) {
            // No title field or init flag is set here, so the title reset methods need the full
            // initView instead.
            baseBinding = DataBindingUtil.setContentView(this, R.layout.six_activity_base);
            bodyLayout = baseBinding.bodyLayout;
            // bodyView is not set here, so a later resetBody adds its view beside this one rather
            // than replacing it.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            bodyLayout.addView(v, params);
        }
    }

    /**
     * 全屏显示，只有一个body部分。
     *
     * @param v body视图
     */
    public void initScreenView(View v) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView(v);
    }

    /**
     * 重置title所有部分
     * 重置标题
     *
     * @param left_menu  标题栏左边的菜单
     * @param middle     标题栏中间部的菜单id
     * @param right_menu 标题栏的多个右边部分，可以多个
     */
    public void resetTitle(int left_menu, int middle, int... right_menu) {
        resetTitle(left_menu, menuCreate.getView(middle), right_menu);
    }

    /**
     * 重置标题
     *
     * @param left_menu  标题栏左边的菜单
     * @param middle     标题栏中间部的视图
     * @param right_menu 标题栏的多个右边部分，可以多个
     */
    public void resetTitle(int left_menu, View middle, int... right_menu) {
        // Clears every right menu, the current left view and the single title view; the middle
        // passed here is the new one, and resetTitleMiddleMenu removes the old middleView itself.
        checkReset(title_right_layout, leftView, middle, singleTitleView);

        resetTitleLeftMenu(left_menu);
        resetTitleMiddleMenu(middle);
        resetTitleRightMenu(right_menu);
    }

    /**
     * 重置title的左菜单。
     *
     * @param v 菜单id
     * @see {@link #resetTitleMiddleMenu(int)}
     */
    public void resetTitleLeftMenu(int v) {
        // Removes the previous left view first, so repeated calls replace it rather than stack.
        checkReset(null, leftView, singleTitleView);
        View menu = menuCreate.getView(v);
        // When MenuCreate gives no view for the id, the left side stays empty, the old view
        // already being gone.
        if (menu != null) {
            View clickViewGroup = createClickViewGroup(menu);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleLayout.addView(clickViewGroup, params);
            clickViewGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leftClick(v);
                }
            });
            // Stores the wrapper, not the inner menu view, because the wrapper is what sits in
            // titleLayout.
            leftView = clickViewGroup;
        }

    }

    /**
     * 重置title中间部分
     *
     * @param v 菜单id
     */
    public void resetTitleMiddleMenu(int v) {
        resetTitleMiddleMenu(menuCreate.getView(v));
    }

    /**
     * 重置title中间部分
     *
     * @param v 标题文字
     * @see {@link #resetTitleMiddleMenu(int)}
     */
    public void resetTitleMiddleMenu(String v) {
        resetTitleMiddleMenu(menuCreate.getView(v));
    }


    /**
     * 重置标题中间部分
     *
     * @param middle 中间部分的视图
     * @see {@link #resetTitleMiddleMenu(int)}
     */
    public void resetTitleMiddleMenu(View middle) {
        checkReset(null, middleView, singleTitleView);
        if (middle != null) {
            Class<? extends View> class1 = middle.getClass();
            // The exact class is compared, so only a plain TextView gets the title styling and a
            // subclass such as Button does not.
            if (class1.equals(TextView.class)) {
                TextView textView = (TextView) middle;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_18));
                textView.setTextColor(ContextCompat.getColor(this, R.color.white));
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
            // Centred with dp_56 margins on both sides, so a long title, held to one line with an
            // ellipsis, keeps clear of the side menus.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            params.leftMargin = (int) resources.getDimension(R.dimen.dp_56);
            params.rightMargin = (int) resources.getDimension(R.dimen.dp_56);
            titleLayout.addView(middle, params);
            middleView = middle;
        }
    }

    /**
     * 重置title右边的菜单
     *
     * @param v 对应的是布局id，如果存在可以使用多个，当然也可以不存在
     * @see {@link #resetTitleMiddleMenu(int)}
     */
    public void resetTitleRightMenu(int... v) {
        // Removes every current right menu before adding the new ones; a null or empty list hides
        // the whole right layout.
        checkReset(title_right_layout, singleTitleView);
        int lenth = v == null ? 0 : v.length;
        if (title_right_layout != null) {
            title_right_layout.setVisibility(lenth > 0 ? View.VISIBLE : View.GONE);
            for (int i = 0; i < lenth; i++) {
                // Each id must give a view, since createClickViewGroup reads its class.
                View clickViewGroup = createClickViewGroup(menuCreate.getView(v[i]));
                // Only a plain TextView comes back unwrapped, so only it gets white text here; any
                // other view comes back as an ImageView or inside a LinearLayout.
                if (clickViewGroup.getClass() == TextView.class) {
                    ((TextView) clickViewGroup).setTextColor(ContextCompat.getColor(this, R.color.white));
                }
                // The tag is the position in the argument list, e.g. the second id gets 1, which
                // rightClick then receives as its index.
                clickViewGroup.setTag(i);
                clickViewGroup.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        rightClick((Integer) v.getTag(), v);
                    }
                });
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                title_right_layout.addView(clickViewGroup, layoutParams);
            }
        }
    }

    /**
     * 重置右边menu的显示情况
     *
     * @param visible 是否显示
     * @param index   如果不传或者传递空，那么整个都设置为visble或者gong
     */
    public void resetRightTitleMenuVisible(boolean visible, int... index) {
        // With no index the whole layout is shown or hidden, and each child keeps its own
        // visibility.
        if (index == null || index.length == 0) {
            title_right_layout.setVisibility(visible ? View.VISIBLE : View.GONE);
            return;
        }

        int childCount = title_right_layout.getChildCount();
        if (childCount > 0) {
            for (int i : index) {
                // Indexes outside the children are skipped, e.g. index 3 when only two menus
                // exist.
                if (i >= 0 && i < childCount) {
                    title_right_layout.getChildAt(i).setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * Gives a menu view the title selector background and padding: a plain TextView or ImageView
     * is styled in place and returned, while any other view, subclasses included, is wrapped in a
     * new centred LinearLayout that then takes the click.
     */
    View createClickViewGroup(View v) {
        Class<? extends View> classes = v.getClass();
        int dp_12 = (int) resources.getDimension(R.dimen.dp_12);
        int dp_14 = (int) resources.getDimension(R.dimen.dp_14);
        if (classes.equals(TextView.class)) {
            v.setBackgroundResource(R.drawable.six_title_selector);
            v.setPadding(dp_12, 0, dp_12, 0);
            return v;
        }
        if (classes.equals(ImageView.class)) {
            v.setBackgroundResource(R.drawable.six_title_selector);
            v.setPadding(dp_12, dp_14, dp_12, dp_14);
            return v;
        }
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setBackgroundResource(R.drawable.six_title_selector);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(dp_12, 0, dp_12, 0);
        linearLayout.addView(v, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return linearLayout;
    }

    /**
     * 重置主体
     *
     * @param v 主体视图
     * @see {@link #resetTitleMiddleMenu(int)}
     */
    public void resetBody(View v) {
        // Removes only the previous body; other children of bodyLayout, such as loading or failure
        // views, stay.
        if (bodyView != null) {
            if (bodyLayout != null) {
                bodyLayout.removeView(bodyView);
            }
        }
        if (v != null) {
            bodyView = v;
            // -1 is MATCH_PARENT; ScrollingViewBehavior lays the body out below the app bar and
            // ties its scrolling to it.
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(-1, -1);
            params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
            bodyLayout.addView(bodyView, params);
        }
    }

    /**
     * 获取右边的某个菜单
     *
     * @param index 菜单下标
     * @return 对应的菜单，下标越界时为null
     */
    public View getRightMenuView(int index) {
        // Throws until an initView has set the right layout; an index outside 0 to childCount - 1
        // gives null, e.g. index 2 with two menus.
        if (title_right_layout == null) {
            throw new ExceptionInInitializerError("please init view");
        }
        int childCount = title_right_layout.getChildCount();
        if (index < 0 || index >= childCount) {
            return null;
        }
        return title_right_layout.getChildAt(index);
    }

    /**
     * 设置标题栏向上滑动时隐藏
     */
    public void setTitleBarScrollGone() {
        // Needs the full initView first, and titleLayout's params must be
        // AppBarLayout.LayoutParams for this cast to succeed.
        AppBarLayout.LayoutParams toolbarLayoutParam = (AppBarLayout.LayoutParams) titleLayout.getLayoutParams();
        // SCROLL lets the bar leave as the body scrolls up; ENTER_ALWAYS brings it back on any
        // downward scroll.
        toolbarLayoutParam.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    protected void setAppBarBg(@ColorInt int color) {
        // Needs baseBinding, so it must be called after an initView.
        baseBinding.appbar.setBackgroundColor(color);
    }

    protected void leftClick(View v) {
        // A tap that Utils.isTooWorryClick flags is dropped, so rapid taps do not call
        // finishActivity again.
        if (Utils.isTooWorryClick()) {
            return;
        }
        finishActivity();
    }

    /**
     * Empty hook; subclasses override it to act on the right menu whose index resetTitleRightMenu
     * stored in the tag.
     */
    protected void rightClick(int index, View v) {

    }

    @Override
    public void onMessageReceive(Object sender, int property_id, Object... arg) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 获取当前最上面的activity
     */
    public static Context getActivity() {
        return ActivityStackUtils.topActivity();
    }

}
