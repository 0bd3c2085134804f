/*
 * Builds one shared frame in onCreate and sends both setContentView overloads into its content
 * area, so a subclass layout sits between the title bar and the bottom bar. Right title menus and
 * bottom buttons carry their position as an Integer tag. Click handlers read that tag back and
 * report it to the one registered RightTitleClickInterface or RightBottomClickInterface, and
 * lookups by text go through the same index. Bottom button state lives in two parallel lists,
 * bottomViews and bottomChecks, which setBottomButtons rebuilds together. The bottomReplaced flag
 * links unSetRightBottomClickInterface to the next setBottomMenuVisibility call. onCreate must run
 * before any other method, because every view field is assigned there.
 */
package com.renvenix.diagnose.Activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renvenix.diagnose.Activity.diagnose.listenter.PointerScrollEventInterface;
import com.renvenix.diagnose.Activity.diagnose.listenter.RightBottomClickInterface;
import com.renvenix.diagnose.Activity.diagnose.listenter.RightTitleClickInterface;
import com.renvenix.diagnose.Activity.diagnose.view.MenuCreate;
import com.renvenix.framework.network.async.AsyncTaskManager;
import com.renvenix.framework.network.async.OnDataListener;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NToast;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame of the diagnosis screens: a title bar (left menu, title or middle view, right menus),
 * the screen's content, in which fragments come and go by class name in
 * R.id.layout_fragment_contanier, and a bottom bar (a line of text on the left, buttons on the
 * right). Title and bottom bars stay hidden until something is put in them. Request codes run
 * through AsyncTaskManager and answer in doInBackground, onSuccess and onFailure.
 */
public class BaseActivity extends SuperActivity implements OnDataListener {
    /** A firmware fix is running; remote diagnosis waits. */
    public static boolean isFixing = false;
    /** Tag of right title views that are not menus of resetTitleRightMenu(int...). */
    private static final int CUSTOM_TITLE_TAG = 999;

    protected Context mContext;
    /**
     * Used by all the add, replace and delete fragment methods; assigned in onCreate.
     */
    protected FragmentManager fragmentManager;
    /**
     * Title bar container. Methods that put something in the bar set it VISIBLE, and only
     * setTitleVisible hides it.
     */
    public View layout_head;
    public ImageView leftView;
    /**
     * Holds the right title views. Views added by resetTitleRightMenu(int...) carry their index as
     * tag, which rightMenu(int) searches.
     */
    public LinearLayout title_right_layout;
    private TextView titleView;
    private LinearLayout titleMiddleLayout;
    /**
     * Target of both setContentView overrides; it is null until onCreate has found it.
     */
    private FrameLayout contentLayout;
    /**
     * The whole bottom bar, shown or hidden only through setBottomMenuVisibility.
     */
    private View bottomLayout;
    private TextView bottomLeftText;
    private LinearLayout bottomRightLayout;

    /**
     * Builds the title and bottom views from resource ids; a null result means that id is skipped.
     */
    private MenuCreate menuCreate;
    private AsyncTaskManager mAsyncTaskManager;
    private RightTitleClickInterface rightTitleClickInterface;
    private RightBottomClickInterface rightBottomClickInterface;
    private PointerScrollEventInterface pointerScrollEventInterface;
    /**
     * Bottom buttons in display order. The Integer tag of each button equals its position here.
     */
    private final List<View> bottomViews = new ArrayList<>();
    /**
     * Checked state per button, with the same length and order as bottomViews; setBottomButtons
     * clears and refills both together.
     */
    private final List<Boolean> bottomChecks = new ArrayList<>();
    /**
     * Set when the listener being unset is no longer the registered one; read and reset by the
     * next setBottomMenuVisibility call.
     */
    private boolean bottomReplaced;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        fragmentManager = getSupportFragmentManager();
        mAsyncTaskManager = AsyncTaskManager.getInstance(this);
        menuCreate = new MenuCreate(this, LayoutInflater.from(this));
        // super.setContentView installs the frame itself. The override below would inflate into
        // contentLayout, which is still null at this point.
        super.setContentView(R.layout.base_diag_activity);
        layout_head = findViewById(R.id.base_diag_head);
        leftView = findViewById(R.id.base_diag_left);
        titleView = findViewById(R.id.base_diag_title);
        titleMiddleLayout = findViewById(R.id.base_diag_title_middle);
        title_right_layout = findViewById(R.id.base_diag_title_right);
        contentLayout = findViewById(R.id.base_diag_content);
        bottomLayout = findViewById(R.id.base_diag_bottom);
        bottomLeftText = findViewById(R.id.base_diag_bottom_left);
        bottomRightLayout = findViewById(R.id.base_diag_bottom_right);
        // The left image acts as the Back key: a synthetic ACTION_DOWN KEYCODE_BACK event goes
        // through onKeyDown, so a subclass override of onKeyDown handles both the key and the tap.
        leftView.setOnClickListener(v -> onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    /** The screen's layout goes into the content area, under the title bar. */
    @Override
    public void setContentView(int layoutResID) {
        // Each call replaces what was there, so a second call does not stack layouts; the inflated
        // layout is attached to contentLayout.
        contentLayout.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, contentLayout, true);
    }

    @Override
    public void setContentView(View view) {
        // The view must not already have a parent, since ViewGroup.addView throws for a child that
        // is still attached.
        contentLayout.removeAllViews();
        contentLayout.addView(view);
    }

    /**
     * The content layout with its title bar: leftMenu (a drawable id or Drawable, 0 keeps the
     * back arrow), the title (a string id, 0 for none) and the right menus.
     */
    public void initView(Object leftMenu, int middle, int bodyId, int... rightMenus) {
        setContentView(bodyId);
        // Only an Integer 0 keeps the current left image. Any other Integer or a Drawable replaces
        // it, and any other object, null included, still reaches resetTitleLeftMenu, which then
        // only shows the bar.
        if (!(leftMenu instanceof Integer) || (Integer) leftMenu != 0) {
            resetTitleLeftMenu(leftMenu);
        }
        // Activity.setTitle(int) resolves the string and calls the setTitle(CharSequence) override
        // below, which makes the title bar visible.
        if (middle != 0) {
            setTitle(middle);
        }
        // An empty or null list leaves the current right menus as they were instead of clearing
        // them.
        if (rightMenus != null && rightMenus.length > 0) {
            resetTitleRightMenu(rightMenus);
        }
    }

    /** The title in the title bar, which then shows. */
    @Override
    public void setTitle(CharSequence title) {
        // Keeps the Activity's own title in step with the text in the bar.
        super.setTitle(title);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        layout_head.setVisibility(View.VISIBLE);
    }

    public MenuCreate getMenuCreate() {
        return menuCreate;
    }

    public int getActivityType() {
        return 0;
    }

    // ---- fragments in R.id.layout_fragment_contanier ----

    public void addFragment(String className) {
        addFragment(className, null);
    }

    /** Adds a new fragment of this class, tagged with its name. */
    public void addFragment(String className, Bundle bundle) {
        // Always a new instance. It is added on top without removing what is shown and without a
        // back-stack entry.
        Fragment fragment = Fragment.instantiate(this, className);
        // The bundle is passed both as framework arguments and, for a BaseFragment, through
        // setBundle.
        fragment.setArguments(bundle);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).setBundle(bundle);
        }
        // commitAllowingStateLoss does not throw after onSaveInstanceState; the change can then be
        // lost if the activity is restored.
        fragmentManager.beginTransaction()
                .add(R.id.layout_fragment_contanier, fragment, className)
                .commitAllowingStateLoss();
    }

    public void replaceFragment(String className) {
        // The short form passes an empty Bundle, not null, and records a back-stack entry.
        replaceFragment(className, new Bundle(), true);
    }

    public void replaceFragment(String className, Bundle bundle) {
        replaceFragment(className, bundle, true);
    }

    /** Shows the fragment of this class, the one already made if there is one. */
    public void replaceFragment(String className, Bundle bundle, boolean addBackStack) {
        // A reused fragment keeps its original arguments. Only BaseFragment.setBundle sees the new
        // bundle.
        Fragment fragment = fragmentManager.findFragmentByTag(className);
        if (fragment == null) {
            fragment = Fragment.instantiate(this, className);
            fragment.setArguments(bundle);
        }
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).setBundle(bundle);
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // replace takes out every fragment in the container and puts this one in; with a
        // back-stack entry, Back brings the earlier ones back.
        ft.replace(R.id.layout_fragment_contanier, fragment, className);
        if (addBackStack) {
            ft.addToBackStack(className);
        }
        ft.commitAllowingStateLoss();
    }

    public void deleteAndAddFragment(String className) {
        // Defaults to no back-stack entry, unlike replaceFragment.
        deleteAndAddFragment(className, null, false);
    }

    public void deleteAndAddFragment(String className, Bundle bundle) {
        deleteAndAddFragment(className, bundle, false);
    }

    /** Shows a new fragment of this class, dropping the one made before. */
    public void deleteAndAddFragment(String className, Bundle bundle, boolean addBackStack) {
        // The tagged instance is removed in a commit of its own, before the replace, so a later
        // lookup by this tag finds only the new instance.
        Fragment old = fragmentManager.findFragmentByTag(className);
        if (old != null) {
            fragmentManager.beginTransaction().remove(old).commitAllowingStateLoss();
        }
        Fragment fragment = Fragment.instantiate(this, className);
        fragment.setArguments(bundle);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).setBundle(bundle);
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.layout_fragment_contanier, fragment, className);
        if (addBackStack) {
            ft.addToBackStack(className);
        }
        ft.commitAllowingStateLoss();
    }

    // ---- requests ----

    public void request(int requestCode) {
        request(requestCode, true);
    }

    /** Runs doInBackground(requestCode) off the main thread; isCheckNetwork fails fast offline. */
    public void request(int requestCode, boolean isCheckNetwork) {
        // The activity is the OnDataListener, so one doInBackground override must switch on
        // requestCode for every request a subclass starts.
        mAsyncTaskManager.request(requestCode, isCheckNetwork, this);
    }

    public void cancelRequest(int requestCode) {
        mAsyncTaskManager.cancelRequest(requestCode);
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Default handling: HTTP_NULL_CODE gives the network-unavailable toast, and any other
        // state gives the generic error toast. A subclass that overrides this keeps the toasts
        // only by calling super.
        if (state == AsyncTaskManager.HTTP_NULL_CODE) {
            NToast.shortToast(this, R.string.common_network_unavailable);
        } else {
            NToast.shortToast(this, R.string.common_network_error);
        }
    }

    // ---- title bar ----

    public void setRightTitleClickInterface(RightTitleClickInterface listener) {
        // There is one listener at a time; setting a new one drops the previous one.
        rightTitleClickInterface = listener;
    }

    public void unSetRightTitleClickInterface(RightTitleClickInterface listener) {
        // Clears the listener only if the caller is still the registered one, so a screen that
        // leaves after another has registered does not remove the newer listener.
        if (rightTitleClickInterface == listener) {
            rightTitleClickInterface = null;
        }
    }

    public void setPointerScrollEventInterface(PointerScrollEventInterface listener) {
        pointerScrollEventInterface = listener;
    }

    @Override
    protected void pointerScrollDown() {
        // Pointer scroll events are forwarded to the registered listener, or dropped when none is
        // set.
        if (pointerScrollEventInterface != null) {
            pointerScrollEventInterface.pointerScrollDown();
        }
    }

    @Override
    protected void pointerScrollUp() {
        if (pointerScrollEventInterface != null) {
            pointerScrollEventInterface.pointerScrollUp();
        }
    }

    /**
     * The index is a menu position from a view tag, 999 for a custom view, or a popup item id.
     * Without a listener the click is dropped.
     */
    private void rightTitleClick(int index, View view) {
        if (rightTitleClickInterface != null) {
            rightTitleClickInterface.rightTitleClick(index, view);
        }
    }

    /** The left menu: a drawable id or a Drawable. */
    public void resetTitleLeftMenu(Object id) {
        // An Integer is taken as a drawable resource id and a Drawable is set directly. Anything
        // else leaves the image unchanged, but the bar still shows.
        if (id instanceof Integer) {
            leftView.setImageResource((Integer) id);
        } else if (id instanceof Drawable) {
            leftView.setImageDrawable((Drawable) id);
        }
        layout_head.setVisibility(View.VISIBLE);
    }

    /** Shows or hides the whole title bar. */
    public void setTitleVisible(int visibility) {
        layout_head.setVisibility(visibility);
    }

    public void setLetfMenuVisibility(int visibility) {
        leftView.setVisibility(visibility);
    }

    /**
     * Unlike setLetfMenuVisibility, false here means GONE, so the left slot takes no space.
     */
    public void setTopLeftMenuVisibility(boolean visibility) {
        leftView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /** Right menus from string, drawable or layout ids; a tap gives the menu's index. */
    public void resetTitleRightMenu(int... ids) {
        // All earlier right views go, including a custom view or a message button.
        title_right_layout.removeAllViews();
        int count = ids == null ? 0 : ids.length;
        for (int i = 0; i < count; i++) {
            // An id that menuCreate cannot build is skipped but still uses up its index. For
            // example, ids {A, B, C} with B unbuilt give tags 0 and 2, which still match the
            // positions in ids.
            View menu = menuCreate.getView(ids[i]);
            if (menu == null) {
                continue;
            }
            menu.setTag(i);
            // The listener reads the tag at click time.
            menu.setOnClickListener(v -> rightTitleClick((Integer) v.getTag(), v));
            title_right_layout.addView(menu, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Visibility follows the length of ids, not how many views were built.
        title_right_layout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        if (count > 0) {
            // This method only shows the bar and never hides it.
            layout_head.setVisibility(View.VISIBLE);
        }
    }

    /** A view of the caller's as the right menu; a tap reports index 999 with the view. */
    public void resetTitleRightMenu(View view) {
        title_right_layout.removeAllViews();
        if (view != null) {
            // A view can have only one parent, so a view still attached elsewhere is detached
            // first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Its own click listener is replaced, and it gets no tag, so rightMenu(int) never
            // finds it.
            view.setOnClickListener(v -> rightTitleClick(CUSTOM_TITLE_TAG, v));
            title_right_layout.addView(view);
            title_right_layout.setVisibility(View.VISIBLE);
            layout_head.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks menus up by Integer tag rather than by child position. Skipped ids and an untagged
     * message button at position 0 therefore do not shift the lookup.
     */
    private View rightMenu(int index) {
        for (int i = 0; i < title_right_layout.getChildCount(); i++) {
            View child = title_right_layout.getChildAt(i);
            if (Integer.valueOf(index).equals(child.getTag())) {
                return child;
            }
        }
        return null;
    }

    public void resetRightEnable(int index, boolean enable) {
        View menu = rightMenu(index);
        if (menu != null) {
            menu.setEnabled(enable);
            // A disabled menu is dimmed to 40% opacity.
            menu.setAlpha(enable ? 1f : 0.4f);
        }
    }

    public void resetRightBackground(int index, int resId) {
        View menu = rightMenu(index);
        // An ImageView gets a new image; any other view gets a new background.
        if (menu instanceof ImageView) {
            ((ImageView) menu).setImageResource(resId);
        } else if (menu != null) {
            menu.setBackgroundResource(resId);
        }
    }

    public void resetRightTitleMenuVisible(boolean visible) {
        title_right_layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTopRightMenuVisibility(boolean visibility) {
        title_right_layout.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setTopMiddleMenuVisibility(boolean visibility) {
        titleMiddleLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * This listener is on the container; child views with their own listeners take their taps
     * first.
     */
    public void setTopRightAreaListener(View.OnClickListener listener) {
        title_right_layout.setOnClickListener(listener);
    }

    public void setTopMiddleAreaListener(View.OnClickListener listener) {
        titleMiddleLayout.setOnClickListener(listener);
    }

    /** A view of the caller's in the middle of the title bar, in place of the title. */
    public void resetTitleMiddleMenu(View view) {
        // Passing null clears the middle and shows the text title again, but leaves the title bar
        // visibility as it is.
        titleMiddleLayout.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            titleMiddleLayout.addView(view);
            titleView.setVisibility(View.GONE);
            layout_head.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /** A message button at the right of the title bar. */
    public TextView addMsgButton() {
        TextView button = new TextView(this);
        button.setTextColor(ContextCompat.getColor(this, R.color.base_toolbar_text));
        // The padding values are pixels, not dp.
        button.setPadding(16, 0, 16, 0);
        button.setGravity(android.view.Gravity.CENTER);
        button.setText(R.string.base_diag_message);
        // Inserted at position 0, to the left of the right menus. It has no tag and no listener
        // here, so the caller handles its click, and resetTitleRightMenu removes it with the rest.
        title_right_layout.addView(button, 0, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        title_right_layout.setVisibility(View.VISIBLE);
        layout_head.setVisibility(View.VISIBLE);
        return button;
    }

    /** A menu under the right of the title bar: firstIds, then secondIds; a choice gives its index. */
    public void showRightTopPopMenu(int[] firstIds, int[] secondIds) {
        PopupMenu menu = new PopupMenu(this, title_right_layout);
        // Item ids run on across both arrays. For example, firstIds {a, b} and secondIds {c} give
        // ids 0, 1 and 2, and that id is the index passed to rightTitleClick.
        int index = 0;
        for (int[] ids : new int[][]{firstIds, secondIds}) {
            // A null array is skipped and uses up no ids.
            if (ids == null) {
                continue;
            }
            for (int id : ids) {
                // The id is used as a string resource for the item's title.
                menu.getMenu().add(Menu.NONE, index++, Menu.NONE, id);
            }
        }
        menu.setOnMenuItemClickListener(item -> {
            // The view reported is the right area, not a menu item.
            rightTitleClick(item.getItemId(), title_right_layout);
            return true;
        });
        menu.show();
    }

    // ---- bottom bar ----

    public void setRightBottomClickInterface(RightBottomClickInterface listener) {
        rightBottomClickInterface = listener;
    }

    /**
     * A leaving screen's view goes after the next screen has set its buttons: when its listener was
     * replaced, its hiding of the bar that follows is let go and the bar of the screen in front stays.
     */
    public void unSetRightBottomClickInterface(RightBottomClickInterface listener) {
        // Example: screen A leaves after screen B has registered. A no longer matches, so the flag
        // is set and A's next hide is ignored once. If A is still registered, it is cleared and
        // the flag stays false.
        bottomReplaced = rightBottomClickInterface != listener;
        if (!bottomReplaced) {
            rightBottomClickInterface = null;
        }
    }

    /**
     * Rebuilds the whole bottom-right row along with both lists.
     */
    private void setBottomButtons(List<View> views) {
        bottomRightLayout.removeAllViews();
        bottomViews.clear();
        bottomChecks.clear();
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view == null) {
                continue;
            }
            // The tag is the list size before the add, so skipped nulls leave no gaps: {A, null,
            // C} gives tags 0 and 1.
            view.setTag(bottomViews.size());
            view.setOnClickListener(this::onBottomClick);
            bottomViews.add(view);
            bottomChecks.add(false);
            bottomRightLayout.addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // An empty row hides the bar, unless bottomReplaced turns this hide into a no-op.
        setBottomMenuVisibility(!bottomViews.isEmpty());
    }

    private void onBottomClick(View view) {
        if (rightBottomClickInterface != null) {
            // The tag set in setBottomButtons is read at click time.
            rightBottomClickInterface.rightBottomClick((Integer) view.getTag(), view);
        }
    }

    /** The bottom buttons from string ids (the bottom-left lines are set by updataBottomLeftText). */
    public void initBottomView(String[] texts, int... selectedBtnId) {
        resetBottomRightMenu(selectedBtnId);
    }

    /** Bottom buttons from string ids. */
    public void resetBottomRightMenu(int... ids) {
        List<View> views = new ArrayList<>();
        if (ids != null) {
            for (int id : ids) {
                // getBottomButtonView may return null; setBottomButtons drops such entries.
                views.add(menuCreate.getBottomButtonView(id));
            }
        }
        setBottomButtons(views);
    }

    private View bottomView(int index) {
        // An out-of-range index, including -1 from a failed text lookup, gives null, and every
        // caller then does nothing.
        return index >= 0 && index < bottomViews.size() ? bottomViews.get(index) : null;
    }

    /**
     * Linear search by the current label text that returns the first match, or -1 for null text or
     * no match; labels changed by resetBottomRightViewText are what later searches compare.
     */
    private int bottomIndex(String text) {
        for (int i = 0; i < bottomViews.size(); i++) {
            if (text != null && text.equals(getBottomRightViewText(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The label is the button itself, or the first child of a group if that child is a TextView.
     * Otherwise there is none, and the button's text reads as empty.
     */
    private TextView bottomLabel(int index) {
        View view = bottomView(index);
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildAt(0) instanceof TextView) {
            return (TextView) ((ViewGroup) view).getChildAt(0);
        }
        return null;
    }

    public void resetBottomRightEnable(int index, boolean enable) {
        View view = bottomView(index);
        if (view != null) {
            // The button stops taking clicks, and only its label is dimmed to 40%.
            view.setEnabled(enable);
            TextView label = bottomLabel(index);
            if (label != null) {
                label.setEnabled(enable);
                label.setAlpha(enable ? 1f : 0.4f);
            }
        }
    }

    public void resetBottomRightEnableByText(String text, boolean enable) {
        resetBottomRightEnable(bottomIndex(text), enable);
    }

    public void resetAllBottomRightEnable(boolean enable) {
        // Goes over every button by index, hidden ones included.
        for (int i = 0; i < bottomViews.size(); i++) {
            resetBottomRightEnable(i, enable);
        }
    }

    public void resetBottomRightVisibility(int index, boolean visibility) {
        View view = bottomView(index);
        if (view != null) {
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    public void resetBottomRightVisibilityByText(String text, boolean visibility) {
        resetBottomRightVisibility(bottomIndex(text), visibility);
    }

    public int getBottomRightVisibleNum() {
        int count = 0;
        for (View view : bottomViews) {
            // Only VISIBLE counts; buttons hidden through resetBottomRightVisibility are GONE.
            if (view.getVisibility() == View.VISIBLE) {
                count++;
            }
        }
        return count;
    }

    /** The bottom button at this index, or a detached view when there is none. */
    public View getBottomRightView(int index) {
        View view = bottomView(index);
        // Never null: for a missing index a new unattached View is returned, and setting its
        // properties changes nothing on screen.
        return view != null ? view : new View(this);
    }

    public View getBottomRightViewByText(String text) {
        return getBottomRightView(bottomIndex(text));
    }

    public String getBottomRightViewText(int index) {
        TextView label = bottomLabel(index);
        // Empty string when the index is out of range or the button has no label.
        return label == null ? "" : label.getText().toString();
    }

    public void resetBottomRightViewText(int index, String text) {
        TextView label = bottomLabel(index);
        if (label != null) {
            label.setText(text);
        }
    }

    public void resetBottomRightViewText(int index, int textId) {
        resetBottomRightViewText(index, getString(textId));
    }

    public void resetBottomRightViewTextByStrId(String oldText, String newText) {
        // Renames the first button whose label currently equals oldText.
        resetBottomRightViewText(bottomIndex(oldText), newText);
    }

    public void resetBottomBackground(int index, int backId) {
        View view = bottomView(index);
        if (view != null) {
            view.setBackgroundResource(backId);
        }
    }

    public void resetBottomBackgroundByStrId(String text, int backId) {
        resetBottomBackground(bottomIndex(text), backId);
    }

    public void setBottomRightCheck(int index, boolean isCheck) {
        View view = bottomView(index);
        if (view != null) {
            // The checked state changes only through a valid index, so bottomChecks stays the same
            // length as bottomViews.
            bottomChecks.set(index, isCheck);
            view.setSelected(isCheck);
            // The background follows the checked state and replaces any background set by
            // resetBottomBackground.
            view.setBackgroundResource(isCheck ? R.drawable.bottom_button_bg_pressed : R.drawable.bottom_button_bg);
        }
    }

    public void setBottomRightCheckByText(String text, boolean isCheck) {
        setBottomRightCheck(bottomIndex(text), isCheck);
    }

    public boolean getBottomIsCheck(int index) {
        // False for any index out of range.
        return index >= 0 && index < bottomChecks.size() && bottomChecks.get(index);
    }

    public boolean getBottomIsCheck(String text) {
        return getBottomIsCheck(bottomIndex(text));
    }

    public void setBottomRightClick(int index) {
        View view = bottomView(index);
        if (view != null) {
            // Puts back the same handler that setBottomButtons installed.
            view.setOnClickListener(this::onBottomClick);
        }
    }

    public void removeBottomRightClick(int index) {
        View view = bottomView(index);
        if (view != null) {
            // The button stays in place, but its taps reach no listener until setBottomRightClick.
            view.setOnClickListener(null);
        }
    }

    public void setBottomMenuVisibility(boolean visible) {
        // Showing always takes effect; hiding is skipped while bottomReplaced is set. The flag is
        // cleared on every call, so only the first call after a handover is affected.
        if (visible || !bottomReplaced) {
            bottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        bottomReplaced = false;
    }

    /** Spreads the bottom buttons over this width. */
    public void resetBottomMenuWidth(int width) {
        int visible = getBottomRightVisibleNum();
        // With no visible buttons nothing changes, which also avoids a division by zero.
        if (visible == 0) {
            return;
        }
        // Integer division: width 1000 over three visible buttons gives 333 each, with 1 pixel
        // left over.
        int each = width / visible;
        // Every button gets this width, including hidden ones.
        for (View view : bottomViews) {
            // Layout params are present because setBottomButtons added each button with its own
            // params.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = each;
            view.setLayoutParams(params);
        }
    }

    public void hideBottomLeftText() {
        bottomLeftText.setText("");
        bottomLeftText.setVisibility(View.GONE);
    }

    /** The lines of the bottom-left text (the vehicle being diagnosed). */
    public void updataBottomLeftText(String[] texts) {
        StringBuilder sb = new StringBuilder();
        if (texts != null) {
            for (String text : texts) {
                // Null and empty lines are skipped, and newlines go only between kept lines: {"A",
                // "", "B"} gives "A\nB".
                if (text != null && !text.isEmpty()) {
                    if (sb.length() > 0) {
                        sb.append('\n');
                    }
                    sb.append(text);
                }
            }
        }
        // Multi-line mode is turned back on here, since updateIMBottomLeftText switches
        // single-line on after calling this method.
        bottomLeftText.setSingleLine(false);
        bottomLeftText.setText(sb);
        bottomLeftText.setVisibility(sb.length() > 0 ? View.VISIBLE : View.GONE);
        if (sb.length() > 0) {
            // Text can only show the bar. An empty result hides the text but leaves the bar as it
            // is.
            setBottomMenuVisibility(true);
        }
    }

    /** The bottom-left text during a remote (IM) session: the same lines on one row. */
    public void updateIMBottomLeftText(String[] texts) {
        updataBottomLeftText(texts);
        // Set after the text, so the same lines display on one row.
        bottomLeftText.setSingleLine(true);
    }
}
