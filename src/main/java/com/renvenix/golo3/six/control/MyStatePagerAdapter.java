/*
 * Holds the same fragment and title lists as MyPagerAdapter, but on FragmentStatePagerAdapter,
 * which saves and destroys page state rather than keeping fragments attached. set removes the old
 * fragments synchronously, then swaps the lists and notifies. POSITION_NONE makes every page
 * rebuild.
 */
package com.renvenix.golo3.six.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class MyStatePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;
    private FragmentManager fm;

    public MyStatePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
    }

    public MyStatePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        this(fm, fragments);
        this.titles = titles;
    }


    public void set(List<Fragment> fragments, List<String> titles) {
        // Removing and executing immediately clears the old fragments from the manager before the
        // new list is used.
        if (null != this.fragments) {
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
        // No bounds or null check here, so the fragment list must be non-null and the position in
        // range.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The fragment list must be non-null. An empty list gives zero pages.
        return fragments.size();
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
        // Every page is treated as removed, so notifyDataSetChanged recreates all of them.
        return POSITION_NONE;
    }
}
