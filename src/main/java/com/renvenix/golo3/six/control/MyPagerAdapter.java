/*
 * Adapts a list of fragments, with optional titles, to a ViewPager through FragmentPagerAdapter.
 * The lists are stored by reference. set swaps them out after removing the old fragments from the
 * FragmentManager. getItemPosition always returns POSITION_NONE, so each notifyDataSetChanged
 * makes the pager rebuild every page. Out-of-range positions give null, and a null or empty
 * fragment list counts as zero pages.
 */
package com.renvenix.golo3.six.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;
    private FragmentManager fm;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
    }

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        this(fm, fragments);
        this.titles = titles;
    }

    public void set(List<Fragment> fragments, List<String> titles) {
        if (null != this.fragments) {
            // The old fragments are removed and executed at once, so the manager no longer holds
            // them when pages are built for the new list. On the first call with a null list
            // nothing is removed.
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
        }
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // getCount is 0 for a null list, so this bounds check also keeps a null list from being
        // read.
        if (position >= 0 && position < getCount()) {
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (null != fragments && !fragments.isEmpty())
            return fragments.size();
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (null != titles && !titles.isEmpty() && position >= 0 && position < titles.size()) {
            return titles.get(position);
        }
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager drop and recreate all pages after a set
        // call, instead of keeping stale fragments.
        return POSITION_NONE;
    }
}
