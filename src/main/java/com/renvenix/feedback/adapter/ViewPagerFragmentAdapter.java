/*
 * Feeds a list of fragments to a view pager, with the page count following the list size. Optional
 * tab titles are set through setTitleList and read by the same index as the fragments.
 */
package com.renvenix.feedback.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private List<String> strTitleList = new ArrayList<String>();

    public ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mFragmentList = list;

    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList != null ? mFragmentList.size() : 0;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // The title is an empty string when the title list is null or empty. Otherwise it is the
        // entry at the page's position.
        String title = "";
        if (strTitleList != null) {
            if (!strTitleList.isEmpty()) {
                title = strTitleList.get(position);
            }
        }
        return title;
    }

    public void setTitleList(List<String> strTitleList) {
        this.strTitleList = strTitleList;
    }
}
