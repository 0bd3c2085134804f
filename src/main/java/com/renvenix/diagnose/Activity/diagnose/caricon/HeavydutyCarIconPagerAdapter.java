/*
 * Feeds a ViewPager from prebuilt page views held in a SparseArray: each value is a page and each
 * key selects that page's title resource through CarIconTools. Pages are looked up by index rather
 * than key, so their order follows the array's ascending keys. No pager state is saved or
 * restored.
 */
package com.renvenix.diagnose.Activity.diagnose.caricon;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class HeavydutyCarIconPagerAdapter extends  PagerAdapter {

    private SparseArray<View> pageViews;
    private Context mContext;

    public HeavydutyCarIconPagerAdapter(SparseArray<View> views, Context context) {
        super();
        this.pageViews = views;
        this.mContext = context;
    }

    public SparseArray<View> getPageViews() {
        return pageViews;
    }

    public void setPageViews(SparseArray<View> views) {
        this.pageViews = views;
    }

    @Override
    public int getCount() {
        int result = 0;
        // A null array counts as zero pages, so the pager shows nothing instead of failing.
        if (this.pageViews != null)
            result = this.pageViews.size();
        return result;
    }

    @Override
    public void startUpdate(View view) {
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void finishUpdate(View view) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // A view can have only one parent, and addView throws if it already has one, so the view
        // is first detached from any earlier container.
        View view = pageViews.valueAt(position);
        ViewGroup parent = (ViewGroup) view.getParent();

        if (parent != null) {
            parent.removeView(view);
        }
        container.addView(pageViews.valueAt(position), 0);

        // The page view itself is the item object, which isViewFromObject then matches by
        // identity.
        return pageViews.valueAt(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The key at this index, not the index itself, picks the title string resource.
        return mContext.getString(CarIconTools.getHeavydutyNameResources(pageViews.keyAt(position)));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
