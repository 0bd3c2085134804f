/*
 * Activity base that builds a ViewPager with synced tabs. The list-based initTab overloads wrap
 * titles and fragments in a MyStatePagerAdapter, and the String and int heads are turned into a
 * view through the inherited menuCreate. The final overload inflates the pager, hands the head and
 * pager to initView, takes the tab layout from baseBinding and attaches the adapter. initTab must
 * run before the other methods, since it sets viewPager, tabLayout and pagerAdapter.
 * notifyDataSetChanged swaps the lists of either adapter type and rebuilds the tabs, and
 * subclasses react to swipes by overriding onPageChange.
 */
package com.renvenix.golo3.six.control;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renvenix.golo3.lib.R;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.List;

public class TabActivity extends BaseActivity {

    /**
     * Created by initViewPager. It is null until initTab runs.
     */
    public ViewPager viewPager;

    protected TabLayout tabLayout;
    protected PagerAdapter pagerAdapter;

    private void initViewPager() {
        viewPager = (ViewPager) inflater.inflate(R.layout.six_viewpage, null);
        // Only page selection is forwarded, to onPageChange. Scroll callbacks are ignored.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                onPageChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initTabLayout() {
        tabLayout = baseBinding.tabLayout;
        // Tapping a tab moves the pager to the same index.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void initTab(int sign, View head, List<String> titles, List<Fragment> fragments, int... backIds) {
        MyStatePagerAdapter statePagerAdapter = new MyStatePagerAdapter(getSupportFragmentManager(), fragments, titles);
        initTab(sign, head, statePagerAdapter, backIds);
    }

    public void initTab(int sign, String head, List<String> titles, List<Fragment> fragments, int... backIds) {
        MyStatePagerAdapter statePagerAdapter = new MyStatePagerAdapter(getSupportFragmentManager(), fragments, titles);
        initTab(sign, menuCreate.getView(head), statePagerAdapter, backIds);
    }

    public void initTab(int sign, int head, List<String> titles, List<Fragment> fragments, int... backIds) {
        MyStatePagerAdapter statePagerAdapter = new MyStatePagerAdapter(getSupportFragmentManager(), fragments, titles);
        initTab(sign, menuCreate.getView(head), statePagerAdapter, backIds);
    }

    public void initTab(int sign, View head, PagerAdapter adapter, int... backIds) {
        // The pager must exist before initView receives it, and the tab layout must be fetched
        // before setAdapter uses it.
        initViewPager();
        initView(sign, head, viewPager, backIds);
        initTabLayout();
        setAdapter(adapter);
    }

    private void setAdapter(PagerAdapter adapter) {
        pagerAdapter = adapter;
        // The tab strip is made visible only for more than one page. With one page or none, its
        // visibility is not changed here.
        if (pagerAdapter.getCount() > 1)
            tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count so no page is destroyed while swiping. For example, 4
        // fragments keep up to 4 pages on each side.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // Builds the tabs from the adapter's page titles and links tab selection to the pager.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
    }

    protected int getCurrent() {
        return viewPager.getCurrentItem();
    }

    protected void setCurrentPoint(int curpoin) {
        viewPager.setCurrentItem(curpoin);
    }

    protected void notifyDataSetChanged(List<String> titles, List<Fragment> fragments) {
        // Returning to page 0 first keeps the current index valid when the new list is shorter.
        setCurrentPoint(0);

        if (pagerAdapter instanceof MyPagerAdapter)
            ((MyPagerAdapter) pagerAdapter).set(fragments, titles);
        else if (pagerAdapter instanceof MyStatePagerAdapter)
            ((MyStatePagerAdapter) pagerAdapter).set(fragments, titles);

        // The tabs are rebuilt straight from the new titles, so titles must be non-null or the
        // loop throws.
        notifyTabs(titles);
    }

    private void notifyTabs(List<String> titles) {
        tabLayout.removeAllTabs();
        for (String title : titles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(title);
            tabLayout.addTab(tab);
        }
    }

    protected void onPageChange(int position) {

    }

    public TextView getTabTextView(int position) {
        View tab = getTabView(position);
        if (tab instanceof LinearLayout) {
            // The tab view is expected to be a LinearLayout whose second child is the TextView.
            // Any other view gives null.
            TextView textView = (TextView) ((LinearLayout) tab).getChildAt(1);
            return textView;
        }
        return null;
    }

    public View getTabView(int position) {
        TabLayout.Tab tabAt = tabLayout.getTabAt(position);
        Field mViewField = null;
        try {
            // Reads TabLayout.Tab's non-public field named "view" by reflection, so this depends
            // on the Material library's internal field name.
            mViewField = TabLayout.Tab.class.getDeclaredField("view");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        mViewField.setAccessible(true);
        View mView = null;
        try {
            mView = (View) mViewField.get(tabAt);
            // Stores the position as the tab view's tag before returning it.
            mView.setTag(position);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return mView;
    }

    public Fragment getCurrentFragment() {
        return getFragment(getCurrent());
    }

    public Fragment getFragment(int position) {
        // Both adapter types are bounds-checked before getItem. Any other adapter, or an
        // out-of-range position, gives null.
        if (pagerAdapter instanceof MyPagerAdapter) {
            MyPagerAdapter adapter = (MyPagerAdapter) pagerAdapter;
            if (position >= 0 && position < adapter.getCount())
                return adapter.getItem(position);
        } else if (pagerAdapter instanceof MyStatePagerAdapter) {
            MyStatePagerAdapter adapter = (MyStatePagerAdapter) pagerAdapter;
            if (position >= 0 && position < adapter.getCount())
                return adapter.getItem(position);
        }

        return null;
    }

}
