package com.renvenix.feedback.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Implementation of {@link PagerAdapter} that
 * represents each page as a {@link Fragment} that is persistently
 * kept in the fragment manager as long as the user can return to the page.
 *
 * <p>The fragment of each page the user visits will be kept in memory, though its
 * view hierarchy may be destroyed when not visible.
 *
 * <p>When using FragmentPagerAdapter the host ViewPager must have a
 * valid ID set.</p>
 *
 * <p>Subclasses only need to implement {@link #getItem(int)}
 * and {@link #getCount()} to have a working adapter.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;
    /**
     * One transaction collects all attach, add and detach calls of an update pass. It is committed
     * and cleared in finishUpdate.
     */
    private FragmentTransaction mTransaction = null;
    private Fragment mPrimaryItem = null;

    /**
     * Return the Fragment associated with a specified position.
     */
    public abstract Fragment getItem(int position);

    public FragmentPagerAdapter(FragmentManager fm) {
        this.mFragmentManager = fm;
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int idx) {
        if (this.mTransaction == null) {
            this.mTransaction = this.mFragmentManager.beginTransaction();
        }

        // The id is part of the tag, so a page finds its fragment again by position unless
        // getItemId is overridden.
        long itemId = getItemId(idx);

        String name = makeFragmentName(container.getId(), itemId);
        // A fragment already in the manager under this tag is re-attached, and getItem is not
        // called for it.
        Fragment fragment = this.mFragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            this.mTransaction.attach(fragment);
        } else {
            fragment = getItem(idx);
            this.mTransaction.add(container.getId(), fragment, makeFragmentName(container.getId(), itemId));
        }
        // Only the primary page may contribute menu items or be marked visible to the user.
        if (fragment != this.mPrimaryItem) {
            FragmentCompat.setMenuVisibility(fragment, false);
            FragmentCompat.setUserVisibleHint(fragment, false);
        }

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int idx, Object object) {
        if (this.mTransaction == null) {
            this.mTransaction = this.mFragmentManager.beginTransaction();
        }
        // Detach keeps the fragment in the manager and drops only its view, so revisiting the page
        // reuses the same instance.
        this.mTransaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int idx, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != this.mPrimaryItem) {
            if (this.mPrimaryItem != null) {
                FragmentCompat.setMenuVisibility(this.mPrimaryItem, false);
                FragmentCompat.setUserVisibleHint(this.mPrimaryItem, false);
            }
            if (fragment != null) {
                FragmentCompat.setMenuVisibility(fragment, true);
                FragmentCompat.setUserVisibleHint(fragment, true);
            }
            this.mPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (this.mTransaction != null) {
            // Committing with state loss allowed avoids an exception when paging after state is
            // saved. Running pending transactions at once gives the fragments their views before
            // isViewFromObject is asked.
            this.mTransaction.commitAllowingStateLoss();
            this.mTransaction = null;
            this.mFragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    /**
     * Nothing is saved here; after recreation, fragments are found again by their tags.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public long getItemId(int idx) {
        return idx;
    }

    private static String makeFragmentName(int viewId, long id) {
        // The tag includes the container id, so the ViewPager needs a fixed id. For example, id 42
        // and item 3 give "android:switcher:42:3".
        return "android:switcher:" + viewId + ":" + id;
    }
}
