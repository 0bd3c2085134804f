/*
 * Feeds a ViewPager from a SparseArray of prebuilt page views keyed by CarIconTools flags. Pages
 * follow the array's ascending key order, titles come from each key through getNameResources, and
 * instantiateItem reuses the same View objects. State saving is a no-op.
 */
package com.renvenix.diagnose.Activity.diagnose.caricon;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class CarIconPagerAdapter extends PagerAdapter {
    private SparseArray<View> pageViews = null;
    private Context mContext = null;

    public CarIconPagerAdapter(SparseArray<View> pageViews, Context context) {
        this.pageViews = pageViews;
        this.mContext = context;
    }

    public SparseArray<View> getPageViews() {
        return pageViews;
    }

    /**
     * The pager only picks up the new array after the caller invokes notifyDataSetChanged.
     */
    public void setPageViews(SparseArray<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        if (pageViews != null) {
            return pageViews.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // The default reports POSITION_UNCHANGED, so existing pages are kept on refresh.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A View can have only one parent, and addView would throw if the page were still attached
        // to an earlier container.
        View v = pageViews.valueAt(position);
        ViewGroup vp = (ViewGroup) v.getParent();
        if (null != vp) {
            vp.removeView(v);
        }
        container.addView(pageViews.valueAt(position), 0);
        return pageViews.valueAt(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int key = pageViews.keyAt(position);
        String title = mContext.getString(CarIconTools.getNameResources(key));
        return title;
    }

    @Override
    public void finishUpdate(View view) {
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View view) {
    }
}
