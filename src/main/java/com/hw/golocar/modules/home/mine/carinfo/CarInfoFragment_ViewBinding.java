/*
 * Binds CarInfoFragment's view fields to views in the inflated layout and routes clicks on the
 * brand, model, save and year views to its OnClick. The constructor looks up each view by id and
 * requires it to exist. It keeps the four clickable views so that unbind can remove their
 * listeners and clear the fragment's fields. The bindings can be cleared only once.
 */
package com.hw.golocar.modules.home.mine.carinfo;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hw.baseproject.widget.button.CombinationButton;
import com.hw.golocar.R;

public class CarInfoFragment_ViewBinding implements Unbinder {
  private CarInfoFragment target;

  /**
   * Like the other three click views below, kept only so unbind can detach its listener.
   */
  private View brandClickView;

  private View modelClickView;

  private View saveClickView;

  private View yearClickView;

  public CarInfoFragment_ViewBinding(final CarInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.brand, "field 'cBrand' and method 'OnClick'");
    target.cBrand = Utils.castView(view, R.id.brand, "field 'cBrand'", CombinationButton.class);
    brandClickView = view;
    // DebouncingOnClickListener drops a repeat click that arrives right after one it has just
    // handled, which guards against double taps such as a second Save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.model, "field 'cModel' and method 'OnClick'");
    target.cModel = Utils.castView(view, R.id.model, "field 'cModel'", CombinationButton.class);
    modelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'bSave' and method 'OnClick'");
    target.bSave = Utils.castView(view, R.id.bt_save, "field 'bSave'", Button.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year, "field 'cYear' and method 'OnClick'");
    target.cYear = Utils.castView(view, R.id.year, "field 'cYear'", CombinationButton.class);
    yearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The VIN view is bound but gets no click listener.
    target.cVin = Utils.findRequiredViewAsType(source, R.id.vin, "field 'cVin'", CombinationButton.class);
  }

  @Override
  public void unbind() {
    CarInfoFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cBrand = null;
    target.cModel = null;
    target.bSave = null;
    target.cYear = null;
    target.cVin = null;

    brandClickView.setOnClickListener(null);
    brandClickView = null;
    modelClickView.setOnClickListener(null);
    modelClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    yearClickView.setOnClickListener(null);
    yearClickView = null;
  }
}
