/*
 * Coordinates a right-side drawer shared across screens through one lazily created instance.
 * initDrawerLayout binds the activity's drawer and show button, installs a toggle that updates the
 * button and lock mode and notifies registered toggle listeners, and places a drawer fragment
 * chosen by the type set beforehand with setDrawerType. Data flows in through initData, is taken
 * from the registered data-change listener by getCurrShowData, and is pushed to the registered
 * sheet listener by ShowDataIsReady. The enable and show-button flags together decide the button's
 * visibility and whether the user may swipe the drawer open.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * Keeps one shared drawer state: listeners, views and flags stay set across calls until replaced,
 * and views are bound by initDrawerLayout or lockDrawerLayout and dropped by releaseDrawerLayout.
 */
public class DataStreamDrawerManager {
    private final String TAG = DataStreamDrawerManager.class.getName();
    /**
     * Created on the first getInstance call and then shared, so every caller reads and writes the
     * same views, listeners and flags.
     */
    private static DataStreamDrawerManager instance;
    private DrawerLayout drawerLayout;
    private ImageView btnShowDrawer;
    private DataStreamDrawerDataChangeListener dataStreamDrawerDataCallBackListener;
    private SheetActionListener sheetActionListener;
    private ArrayList<DrawerToggleListener> toggleListeners;
    private ArrayList<String> mdataList;
    private ArrayList<Integer> mchoiceLst;

    /**
     * Read only by initDrawerLayout, so setDrawerType has to be called before it to take effect.
     */
    private int Type = DATA_STREAM_DRAWER;
    public final static int DATA_STREAM_DRAWER = 1;
    public final static int IM_READINESS_DRAWER = 2;

    /**
     * Visibility and swipe access need both this and isShowBtn; either one false hides the button
     * and locks the drawer closed.
     */
    private boolean isEnable = false;
    private boolean isShowBtn = true;
    private boolean isDetail = false;
    /**
     * Remembered from initData and forwarded to the sheet listener with every ShowDataIsReady
     * call.
     */
    private boolean needCtrlNum = false;

    private DataStreamDrawerManager() {
    }

    public static DataStreamDrawerManager getInstance() {
        if (instance == null) {
            instance = new DataStreamDrawerManager();
        }
        return instance;
    }

    public void setNeedShowBtn(boolean isShowBtn) {
        this.isShowBtn = isShowBtn;
    }

    public void setSheetActionListener(SheetActionListener sheetActionListener) {
        this.sheetActionListener = sheetActionListener;
    }

    /**
     * Clears only when the caller still owns the slot, so a sheet registered later by a new drawer
     * fragment is not dropped.
     */
    public void clearSheetActionListener(SheetActionListener sheetActionListener) {
        if (this.sheetActionListener == sheetActionListener) {
            this.sheetActionListener = null;
        }
    }

    public void setDataStreamDrawerDataChangeListener(DataStreamDrawerDataChangeListener dataStreamDrawerDataCallBackListener) {
        this.dataStreamDrawerDataCallBackListener = dataStreamDrawerDataCallBackListener;
    }

    public void clearDataStreamDrawerDataChangeListener(
            DataStreamDrawerDataChangeListener dataStreamDrawerDataCallBackListener) {
        if (this.dataStreamDrawerDataCallBackListener == dataStreamDrawerDataCallBackListener) {
            this.dataStreamDrawerDataCallBackListener = null;
        }
    }

    public void addDrawerToggleListener(DrawerToggleListener listener) {
        // The list is created on the first registration; until then removal and the drawer
        // callbacks treat it as empty.
        if (toggleListeners == null){
            toggleListeners = new ArrayList<>();
        }

        // Uses equals, so registering the same listener twice still gives it one notification per
        // drawer event.
        if (toggleListeners.contains(listener)){
            return;
        }

        toggleListeners.add(listener);
    }

    public void removeDrawerToggleListener(DrawerToggleListener listener){
        if (toggleListeners == null){
            return;
        }

        toggleListeners.remove(listener);
    }

    public void initData(ArrayList<String> dataList, ArrayList<Integer> choiceList) {
        initData(dataList, choiceList, false);
    }

    /**
     * Keeps the caller's list references rather than copies, so later changes to them are seen by
     * ShowDataIsReady.
     */
    public void initData(ArrayList<String> dataList, ArrayList<Integer> choiceList, boolean needCtrlNum) {
        mdataList = dataList;
        mchoiceLst = choiceList;
        this.needCtrlNum = needCtrlNum;

        // With needCtrlNum set, the sheet receives the data at once; otherwise it waits for an
        // explicit ShowDataIsReady call.
        if (needCtrlNum) {
            ShowDataIsReady();
        }
    }

    public void DataStreamDrawerDataChanged(int checkedItem, boolean isChecked) {
        if (dataStreamDrawerDataCallBackListener != null) {
            dataStreamDrawerDataCallBackListener.DataStreamDrawerDataChanged(checkedItem, isChecked);
        }
    }

    /**
     * Returns null when no data-change listener is registered, and that null is what
     * ShowDataIsReady passes on to the sheet.
     */
    public ArrayList<String> getCurrShowData() {
        if (dataStreamDrawerDataCallBackListener != null) {
            return dataStreamDrawerDataCallBackListener.getCurrShowData();
        }
        return null;
    }

    /**
     * Combines the data listener's current list with the choice list and flag stored by initData;
     * nothing happens without a sheet listener.
     */
    public void ShowDataIsReady() {
        if (sheetActionListener != null) {
            sheetActionListener.initData(getCurrShowData(), mchoiceLst, needCtrlNum);
        }
    }

    /**
     * Any failure while binding views or placing the fragment is only logged, and setEnable still
     * runs so the button and lock mode match isEnable.
     */
    public void initDrawerLayout(FragmentActivity fragmentActivity, boolean isEnable) {
        try {
            btnShowDrawer = fragmentActivity.findViewById(R.id.btn_show_drawer);
            if (btnShowDrawer != null) {
                btnShowDrawer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDrawer();
                    }
                });
            }

            drawerLayout = fragmentActivity.findViewById(R.id.drawer_layout);
            // A missing drawer_layout makes this line throw, which skips the toggle and fragment
            // setup and lands in the catch.
            drawerLayout.setScrimColor(fragmentActivity.getResources().getColor(R.color.transparent_background));

            // The toolbar argument is null, so the toggle serves here only for its open and close
            // callbacks.
            ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(fragmentActivity, drawerLayout,null,
                    R.string.immediately_open, R.string.cancel){
                @Override
                public void onDrawerOpened(View drawerView) {
                    if (btnShowDrawer != null) {
                        btnShowDrawer.setVisibility(View.GONE);
                    }
                    // With no show button, unlocking while open lets the user swipe the drawer
                    // shut again.
                    if (!isShowBtn && drawerLayout != null) {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    }
                    // Toggle listeners are called after the base handling, in registration order.
                    super.onDrawerOpened(drawerView);
                    if (toggleListeners != null){
                        for (DrawerToggleListener listener : toggleListeners){
                            if (listener != null){
                                listener.onDrawerOpened(drawerView);
                            }
                        }
                    }
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    // The button returns only if the drawer is still enabled and the button is
                    // wanted, so closing a drawer disabled meanwhile keeps it hidden.
                    if (btnShowDrawer != null && DataStreamDrawerManager.this.isEnable && isShowBtn) {
                        btnShowDrawer.setVisibility(View.VISIBLE);
                    }
                    // Relocks after closing so a drawer without a button can only be reopened
                    // through openDrawer or toggle.
                    if (!isShowBtn && drawerLayout != null) {
                        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    }
                    super.onDrawerClosed(drawerView);
                    if (toggleListeners != null){
                        for (DrawerToggleListener listener : toggleListeners){
                            if (listener != null){
                                listener.onDrawerClosed(drawerView);
                            }
                        }
                    }
                }
            };
            drawerLayout.setDrawerListener(mDrawerToggle);

            if (Type == IM_READINESS_DRAWER) {

                FrameLayout layout = fragmentActivity.findViewById(R.id.drawer_fragment_contanier_right);
                // The layout width is in pixels; only the readiness drawer gets this fixed width.
                layout.getLayoutParams().width = 460;
                IMReadinessDrawerFragment fragment = new IMReadinessDrawerFragment();
                FragmentTransaction fragmentTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
                // commitAllowingStateLoss avoids an exception if the activity has already saved
                // its state, at the cost of the change being lost on restore.
                fragmentTransaction.replace(R.id.drawer_fragment_contanier_right, fragment, IMReadinessDrawerFragment.class.getName()).commitAllowingStateLoss();

            } else {
                DataStreamDrawerFragment fragment = new DataStreamDrawerFragment();
                FragmentTransaction fragmentTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.drawer_fragment_contanier_right, fragment, DataStreamDrawerFragment.class.getName()).commitAllowingStateLoss();
            }

        } catch (Exception e) {
            Log.e(TAG, "initDrawerLayout:" + e.toString());
        }
        setEnable(isEnable);
    }

    /**
     * Shows the fragment of the given class name in the drawer container and adds it to the back stack.
     */
    public void replaceFragment(FragmentActivity fragmentActivity, String tagName, boolean actionBack) {
        Fragment fragment = null;
        fragmentActivity.getSupportFragmentManager();

        // An existing fragment under the tag is reused; otherwise tagName has to be a full
        // fragment class name for instantiate to succeed.
        fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(tagName);
        if (fragment == null) {
            fragment = Fragment.instantiate(fragmentActivity, tagName);
        }
        FragmentTransaction fragmentTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        // The four animations cover enter, exit, pop-enter and pop-exit, so going back slides the
        // other way.
        if (actionBack) {
            fragmentTransaction.setCustomAnimations(R.animator.animator_slide_in_from_bottom, R.animator.animator_slide_out_to_top,
                    R.animator.animator_slide_in_from_top, R.animator.animator_slide_out_to_bottom);
        }
        fragmentTransaction.replace(R.id.drawer_fragment_contanier_right, fragment, tagName);
        // Each call adds a back-stack entry, so pressing back returns to the fragment shown
        // before.
        fragmentTransaction.addToBackStack(tagName);
        fragmentTransaction.commit();
    }

    public boolean getEnable() {
        return isEnable;
    }

    /**
     * Example: isEnable true with isShowBtn false hides the button and locks the drawer closed,
     * though openDrawer can still open it.
     */
    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
        if (btnShowDrawer != null) {
            btnShowDrawer.setVisibility(isEnable && isShowBtn ? View.VISIBLE : View.GONE);
        }

        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(isEnable && isShowBtn ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void setDrawerType(int Type) {
        this.Type = Type;
    }

    public boolean isDetail() {
        return isDetail;
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    /**
     * Binds the given activity's drawer here when that activity has one.
     */
    public void lockDrawerLayout(Activity activity) {
        DrawerLayout current = activity.findViewById(R.id.drawer_layout);
        // When the activity has no drawer, the view bound earlier stays and is the one locked.
        if(current!=null){
            drawerLayout = current;
        }
        if(drawerLayout!=null){
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Drops the drawer and button views bound from the given activity, so the shared state does not
     * keep a destroyed activity's views.
     */
    public void releaseDrawerLayout(Activity activity) {
        // The check is by identity, so views bound from another activity stay in place.
        if (drawerLayout == activity.findViewById(R.id.drawer_layout)) {
            drawerLayout = null;
        }
        if (btnShowDrawer == activity.findViewById(R.id.btn_show_drawer)) {
            btnShowDrawer = null;
        }
    }

    /**
     * Every open, close and toggle call works on the drawer at the right edge only.
     */
    public boolean isOpen(){
        return drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.RIGHT);
    }

    public void toggle() {
        // Open, close and toggle do nothing before a drawer is bound or after releaseDrawerLayout
        // dropped it.
        if (drawerLayout == null) {
            return;
        }
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    public void closeDrawer(){
        if (drawerLayout == null) {
            return;
        }

        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
        // Without a button, the drawer is relocked even when it was already closed.
        if (!isShowBtn && drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

    }

    public void openDrawer() {
        if (drawerLayout == null) {
            return;
        }
        if (!drawerLayout.isDrawerOpen(Gravity.RIGHT)
                ) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
        // Unlocking lets a drawer with no button be swiped closed after opening it from code.
        if (!isShowBtn && drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }


    /**
     * Implemented by the screen that owns the data; the manager forwards item changes to it and
     * asks it for the list to display.
     */
    public interface DataStreamDrawerDataChangeListener {
        void DataStreamDrawerDataChanged(int position, boolean isShow);

        ArrayList<String> getCurrShowData();
    }

    /**
     * Receives the data pushed by ShowDataIsReady; clearSheetActionListener only removes the
     * instance still registered.
     */
    public interface SheetActionListener {
        void initData(ArrayList<String> data, ArrayList<Integer> choiceLst, boolean needCtrlNum);
    }

    /**
     * Called after the toggle has updated the button and lock mode for the event.
     */
    public interface DrawerToggleListener{
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }
}
