/*
 * Turns a set of clickable views into a tab bar that switches fragments. Each Tab wraps a view and
 * is registered in a map keyed by that view, and the bar is set as the view's click listener. A
 * click on a registered, enabled tab goes through setTab. setTab opens one fragment transaction,
 * hands it to the old and new tabs' listeners, and commits it only if they added work. The bar
 * keeps the selected tab and the last clicked view between clicks.
 */
package com.renvenix.diagnose.Activity.diagnose.datastream;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

public class BottomActionBar implements View.OnClickListener {

    private FragmentActivity mActivity;

    private Tab mSelectedTab;

    private View mLastClickView;

    private Map<View, Tab> mTabMap;

    public BottomActionBar(FragmentActivity activity) {
        this.mTabMap = new HashMap<View, Tab>();
        this.mLastClickView = null;
        this.mActivity = activity;
    }

    public View getLastClickView() {
        return this.mLastClickView;
    }

    public void addTab(Tab tabView) {
        this.mTabMap.put(tabView.mTabView, tabView);
        tabView.mTabView.setOnClickListener(this);
    }

    public void removeTab(Tab tabView) {
        // Clearing the reference keeps getLastClickView from returning a view that is no longer in
        // the bar.
        if (this.mLastClickView == tabView.mTabView) {
            this.mLastClickView = null;
        }
        this.mTabMap.remove(tabView.mTabView);
    }

    @Override
    public void onClick(View view) {
        synchronized (this.mTabMap) {
            Tab tab = this.mTabMap.get(view);
            // Clicks on views missing from the map, or on tabs that report themselves disabled,
            // change nothing.
            if (tab != null && tab.isEnable()) {
                this.mLastClickView = view;
                setTab(tab);
            }
        }
    }

    private void setTab(Tab tab) {
        final FragmentTransaction trans = this.mActivity.getSupportFragmentManager().beginTransaction().disallowAddToBackStack();
        // Clicking the selected tab again only triggers onTabReselected; a different tab makes the
        // old one unselect before the new one selects, and both use the same transaction.
        if (this.mSelectedTab == tab) {
            if (this.mSelectedTab != null) {
                this.mSelectedTab.getCallback().onTabReselected(this.mSelectedTab, trans);
            }
        } else {
            if (this.mSelectedTab != null) {
                this.mSelectedTab.getCallback().onTabUnselected(this.mSelectedTab, trans);
            }
            this.mSelectedTab = tab;
            if (this.mSelectedTab != null) {
                this.mSelectedTab.getCallback().onTabSelected(this.mSelectedTab, trans);
            }
        }
        // Empty transactions are skipped, and commitAllowingStateLoss lets the switch go ahead
        // even after the activity has saved its state.
        if (!trans.isEmpty()) {
            trans.commitAllowingStateLoss();
        }
    }

    public abstract static class Tab {
        /**
         * Package-private so the bar can read the view directly when it registers or removes the
         * tab.
         */
        View mTabView;
        TabListener mListener;

        public Tab(View tabView) {
            mTabView = tabView;
        }

        abstract public boolean isEnable();

        public Tab setTabListener(TabListener listener) {
            this.mListener = listener;
            return this;
        }

        public TabListener getCallback() {
            return this.mListener;
        }
    }

    public interface TabListener {

        void onTabSelected(Tab tab, FragmentTransaction ft);

        void onTabUnselected(Tab tab, FragmentTransaction ft);

        void onTabReselected(Tab tab, FragmentTransaction ft);

        void remove(FragmentTransaction ft);

        void setCallKeyDownFragment(ICallKeyDownFragment fragment);
    }
}
