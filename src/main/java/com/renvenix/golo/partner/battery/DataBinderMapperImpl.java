/*
 * Connects this module's layout resources to their generated binding classes for androidx data
 * binding. getDataBinder turns a resource id into a private index from 1 to 13 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and builds the matching binding.
 * getLayoutId goes the other way, from a tag string to a resource id, and convertBrIdToString
 * turns the ids declared in BR back into names. collectDependencies returns two further mappers
 * that the data binding library consults for layouts this class does not know. Every lookup table
 * is filled once in a static initializer and only read afterwards.
 */
package com.renvenix.golo.partner.battery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo.partner.battery.databinding.BBlueItemLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BBlueResult1LayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BBlueResultLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BBlueResultProgressLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BCheckingViewLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BHelpItemLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BHelpOtherLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BHelpQuestionLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BHistoryItemLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BMainItemLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BMainLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BSettingIncludeLayoutBindingImpl;
import com.renvenix.golo.partner.battery.databinding.BSettingLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only mean
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_BBLUEITEMLAYOUT = 1;

  private static final int LAYOUT_BBLUERESULT1LAYOUT = 2;

  private static final int LAYOUT_BBLUERESULTLAYOUT = 3;

  private static final int LAYOUT_BBLUERESULTPROGRESSLAYOUT = 4;

  private static final int LAYOUT_BCHECKINGVIEWLAYOUT = 5;

  private static final int LAYOUT_BHELPITEMLAYOUT = 6;

  private static final int LAYOUT_BHELPOTHERLAYOUT = 7;

  private static final int LAYOUT_BHELPQUESTIONLAYOUT = 8;

  private static final int LAYOUT_BHISTORYITEMLAYOUT = 9;

  private static final int LAYOUT_BMAINITEMLAYOUT = 10;

  private static final int LAYOUT_BMAINLAYOUT = 11;

  private static final int LAYOUT_BSETTINGINCLUDELAYOUT = 12;

  private static final int LAYOUT_BSETTINGLAYOUT = 13;

  /**
   * Keyed by R.layout resource id and valued by the private index, with an initial capacity of 13
   * to match the entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each of the 13 layouts gets one distinct index. A new layout needs an entry here, a case in
    // the switch and a tag in InnerLayoutIdLookup; without the entry or the case, getDataBinder
    // returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_blue_item_layout, LAYOUT_BBLUEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_blue_result1_layout, LAYOUT_BBLUERESULT1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_blue_result_layout, LAYOUT_BBLUERESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_blue_result_progress_layout, LAYOUT_BBLUERESULTPROGRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_checking_view_layout, LAYOUT_BCHECKINGVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_help_item_layout, LAYOUT_BHELPITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_help_other_layout, LAYOUT_BHELPOTHERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_help_question_layout, LAYOUT_BHELPQUESTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_history_item_layout, LAYOUT_BHISTORYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_main_item_layout, LAYOUT_BMAINITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_main_layout, LAYOUT_BMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_setting_include_layout, LAYOUT_BSETTINGINCLUDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b_setting_layout, LAYOUT_BSETTINGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id missing from the table yields 0, which skips the switch and reaches the null
    // return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check comes before the switch, so a known layout whose root view has no tag fails
      // with RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BBLUEITEMLAYOUT: {
          // The tag must equal this exact string. For example, b_blue_item_layout with tag
          // "layout/b_blue_item_layout_0" builds BBlueItemLayoutBindingImpl, while any other tag
          // throws IllegalArgumentException that includes the tag received. Each case below
          // follows the same pattern with its own layout name.
          if("layout/b_blue_item_layout_0".equals(tag)) {
            return new BBlueItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_blue_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BBLUERESULT1LAYOUT: {
          if("layout/b_blue_result1_layout_0".equals(tag)) {
            return new BBlueResult1LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_blue_result1_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BBLUERESULTLAYOUT: {
          if("layout/b_blue_result_layout_0".equals(tag)) {
            return new BBlueResultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_blue_result_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BBLUERESULTPROGRESSLAYOUT: {
          if("layout/b_blue_result_progress_layout_0".equals(tag)) {
            return new BBlueResultProgressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_blue_result_progress_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BCHECKINGVIEWLAYOUT: {
          if("layout/b_checking_view_layout_0".equals(tag)) {
            return new BCheckingViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_checking_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BHELPITEMLAYOUT: {
          if("layout/b_help_item_layout_0".equals(tag)) {
            return new BHelpItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_help_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BHELPOTHERLAYOUT: {
          if("layout/b_help_other_layout_0".equals(tag)) {
            return new BHelpOtherLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_help_other_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BHELPQUESTIONLAYOUT: {
          if("layout/b_help_question_layout_0".equals(tag)) {
            return new BHelpQuestionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_help_question_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BHISTORYITEMLAYOUT: {
          if("layout/b_history_item_layout_0".equals(tag)) {
            return new BHistoryItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_history_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BMAINITEMLAYOUT: {
          if("layout/b_main_item_layout_0".equals(tag)) {
            return new BMainItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_main_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BMAINLAYOUT: {
          if("layout/b_main_layout_0".equals(tag)) {
            return new BMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BSETTINGINCLUDELAYOUT: {
          if("layout/b_setting_include_layout_0".equals(tag)) {
            return new BSettingIncludeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_setting_include_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BSETTINGLAYOUT: {
          if("layout/b_setting_layout_0".equals(tag)) {
            return new BSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b_setting_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids not in INTERNAL_LAYOUT_ID_LOOKUP, because every known index
    // has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Reads the tag from views[0] only. A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so unknown resource ids again fall through
    // to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check this overload returns null for every
      // layout. A known layout whose first view has no tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value returned for a tag not in the table.
    if (tag == null) {
      return 0;
    }
    // The null check before unboxing makes a missing key return 0 instead of throwing
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so any id outside 0 to 4 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list holding new mapper instances on every call. The capacity of 2 matches the
    // two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvenix.golo3.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverses BR: each int maps back to the name of the BR field holding that value, so a change to
   * BR must be made here as well.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "batterTestHisotryEntity");
      sKeys.put(2, "helpEntity");
      sKeys.put(3, "helpEntity1");
      sKeys.put(4, "myBludeDevice");
    }
  }

  /**
   * Holds the same 13 tag strings that getDataBinder accepts, each mapped to the resource id whose
   * case accepts that tag. A tag edited in one place but not the other breaks the round trip
   * between getLayoutId and getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/b_blue_item_layout_0", com.renvenix.golo.partner.battery.R.layout.b_blue_item_layout);
      sKeys.put("layout/b_blue_result1_layout_0", com.renvenix.golo.partner.battery.R.layout.b_blue_result1_layout);
      sKeys.put("layout/b_blue_result_layout_0", com.renvenix.golo.partner.battery.R.layout.b_blue_result_layout);
      sKeys.put("layout/b_blue_result_progress_layout_0", com.renvenix.golo.partner.battery.R.layout.b_blue_result_progress_layout);
      sKeys.put("layout/b_checking_view_layout_0", com.renvenix.golo.partner.battery.R.layout.b_checking_view_layout);
      sKeys.put("layout/b_help_item_layout_0", com.renvenix.golo.partner.battery.R.layout.b_help_item_layout);
      sKeys.put("layout/b_help_other_layout_0", com.renvenix.golo.partner.battery.R.layout.b_help_other_layout);
      sKeys.put("layout/b_help_question_layout_0", com.renvenix.golo.partner.battery.R.layout.b_help_question_layout);
      sKeys.put("layout/b_history_item_layout_0", com.renvenix.golo.partner.battery.R.layout.b_history_item_layout);
      sKeys.put("layout/b_main_item_layout_0", com.renvenix.golo.partner.battery.R.layout.b_main_item_layout);
      sKeys.put("layout/b_main_layout_0", com.renvenix.golo.partner.battery.R.layout.b_main_layout);
      sKeys.put("layout/b_setting_include_layout_0", com.renvenix.golo.partner.battery.R.layout.b_setting_include_layout);
      sKeys.put("layout/b_setting_layout_0", com.renvenix.golo.partner.battery.R.layout.b_setting_layout);
    }
  }
}
