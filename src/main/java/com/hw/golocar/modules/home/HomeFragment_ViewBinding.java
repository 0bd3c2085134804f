/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each annotated view by id
 * in the source view, stores it in the fragment's field and wires the three tab containers to the
 * fragment's onClick. unbind reverses all of this and may run only once.
 */
package com.hw.golocar.modules.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hw.common.widget.NoPullViewPager;
import com.hw.golocar.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The tab containers are kept here so unbind can remove their listeners.
   */
  private View llCarMainView;

  private View llMineView;

  private View llShopView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is absent or the view has another class; the quoted text names
    // the field in that error.
    target.mIvCarMain = Utils.findRequiredViewAsType(source, R.id.iv_car_main, "field 'mIvCarMain'", ImageView.class);
    target.mTvCarMain = Utils.findRequiredViewAsType(source, R.id.tv_car_main, "field 'mTvCarMain'", TextView.class);
    target.mIvMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mIvMine'", ImageView.class);
    target.mIvShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'mIvShop'", ImageView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
    target.divderShop = Utils.findRequiredView(source, R.id.divider_shop, "field 'divderShop'");
    target.mVMineTip = Utils.findRequiredView(source, R.id.v_mine_tip, "field 'mVMineTip'");
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVpHome'", NoPullViewPager.class);
    target.mLlBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
    target.dividerCarMain = Utils.findRequiredView(source, R.id.divider_car_main, "field 'dividerCarMain'");
    target.divderMine = Utils.findRequiredView(source, R.id.divider_mine, "field 'divderMine'");
    view = Utils.findRequiredView(source, R.id.ll_car_main, "method 'onClick'");
    llCarMainView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has moved on, so
    // a quick double tap on a tab runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onClick'");
    llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onClick'");
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment release its old view tree.
    target.mIvCarMain = null;
    target.mTvCarMain = null;
    target.mIvMine = null;
    target.mIvShop = null;
    target.mTvShop = null;
    target.divderShop = null;
    target.mVMineTip = null;
    target.mTvMine = null;
    target.mVpHome = null;
    target.mLlBottomContainer = null;
    target.dividerCarMain = null;
    target.divderMine = null;

    // Removing the listeners breaks the links from the tab views back to the fragment.
    llCarMainView.setOnClickListener(null);
    llCarMainView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
  }
}
