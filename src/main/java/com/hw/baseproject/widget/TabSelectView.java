/*
 * Builds a tab strip bound to a ViewPager. initTabView creates one TextView per title in the
 * inflated container and registers a page listener, and select restyles every tab whenever the
 * page changes, whether by swipe or by tab tap. The spacing is read only while tabs are built, so
 * setTabSpacing must come before initTabView. The enlarge option is read in select, so a later
 * change shows at the next page change.
 */
package com.hw.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.hw.baseproject.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab bar over a ViewPager: a left icon, then one title per page; the current page's title is
 * marked (and bigger when asked). Tapping a title turns to its page and tells the listener.
 */
public class TabSelectView extends LinearLayout {
    private static final float TEXT_SIZE_SP = 15f;
    private static final float BIG_TEXT_SIZE_SP = 18f;

    private final ImageView mIvLeft;
    private final LinearLayout mLlTabs;
    /**
     * Tab views in page order, so index i here matches page i of the pager.
     */
    private final List<TextView> mTabs = new ArrayList<>();
    private ViewPager mViewPager;
    private TabClickListener mTabClickListener;
    private boolean mItemToBig;
    private int mTabSpacing;

    public TabSelectView(Context context) {
        this(context, null);
    }

    public TabSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_tab_select_view, this, true);
        mIvLeft = findViewById(R.id.base_iv_tab_left);
        mLlTabs = findViewById(R.id.base_ll_tabs);
    }

    /** The left icon; 0 hides it. */
    public void setLeftImg(int resId) {
        if (resId == 0) {
            mIvLeft.setVisibility(GONE);
        } else {
            mIvLeft.setImageResource(resId);
            mIvLeft.setVisibility(VISIBLE);
        }
    }

    public void setLeftClickListener(OnClickListener listener) {
        mIvLeft.setOnClickListener(listener);
    }

    public void setTabSpacing(int spacing) {
        mTabSpacing = spacing;
    }

    /** The current title bigger than the others. */
    public void setItemToBig(boolean itemToBig) {
        mItemToBig = itemToBig;
    }

    public void setTabClickListener(TabClickListener listener) {
        mTabClickListener = listener;
    }

    /** One title per page of the pager. */
    public void initTabView(ViewPager viewPager, List<String> titles) {
        mViewPager = viewPager;
        mLlTabs.removeAllViews();
        mTabs.clear();
        for (int i = 0; i < titles.size(); i++) {
            // A final copy of the loop index lets each click lambda keep its own page number.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            // Each tab gets half the spacing on each side, so neighbours end up a full spacing
            // apart. For example, spacing 40 gives 20 px left and right.
            tab.setPadding(mTabSpacing / 2, 0, mTabSpacing / 2, 0);
            tab.setOnClickListener(v -> {
                // If the page changes, the pager's onPageSelected restyles the tabs. The tab
                // listener is called either way.
                mViewPager.setCurrentItem(position);
                if (mTabClickListener != null) {
                    mTabClickListener.tabClickListener(position);
                }
            });
            mLlTabs.addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            mTabs.add(tab);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the pager's current page right away, since onPageSelected fires only on later
        // changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < mTabs.size(); i++) {
            TextView tab = mTabs.get(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.base_tab_selected : R.color.base_tab_normal));
            // Only the selected tab, and only with enlarging on, gets 18 sp. Every other tab gets
            // 15 sp.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected && mItemToBig ? BIG_TEXT_SIZE_SP : TEXT_SIZE_SP);
        }
    }

    public interface TabClickListener {
        void tabClickListener(int position);
    }
}
