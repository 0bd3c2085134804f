/*
 * Maps the golo3 library's layout resource ids and layout tags to the binding classes of its five
 * layouts; the data binding library calls it when it inflates or binds a view. getDataBinder turns
 * a resource id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag,
 * and then builds the matching Impl class. getLayoutId goes the other way, from tag to resource
 * id. InnerBrLookup names binding ids, and collectDependencies hands the base adapters mapper to
 * the library.
 */
package com.renvenix.golo3.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renvenix.golo3.lib.databinding.SixActivityBaseBindingImpl;
import com.renvenix.golo3.lib.databinding.SixLoadingViewLayoutBindingImpl;
import com.renvenix.golo3.lib.databinding.SixNoDataLayoutBindingImpl;
import com.renvenix.golo3.lib.databinding.TipDiagLayoutBindingImpl;
import com.renvenix.golo3.lib.databinding.TipDiagLayout1BindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves binding classes for the golo3 library's layouts only; any other layout id gets null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key. A result of 0
   * therefore means the layout does not belong to this library.
   */
  private static final int LAYOUT_SIXACTIVITYBASE = 1;

  private static final int LAYOUT_SIXLOADINGVIEWLAYOUT = 2;

  private static final int LAYOUT_SIXNODATALAYOUT = 3;

  private static final int LAYOUT_TIPDIAGLAYOUT = 4;

  private static final int LAYOUT_TIPDIAGLAYOUT1 = 5;

  /**
   * Maps a resource id to its local number. It is sized for the five entries put in the static
   * block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.lib.R.layout.six_activity_base, LAYOUT_SIXACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.lib.R.layout.six_loading_view_layout, LAYOUT_SIXLOADINGVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.lib.R.layout.six_no_data_layout, LAYOUT_SIXNODATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.lib.R.layout.tip_diag_layout, LAYOUT_TIPDIAGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.lib.R.layout.tip_diag_layout1, LAYOUT_TIPDIAGLAYOUT1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0 here and falls through to return null, so another
    // mapper can answer for it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every root of these layouts must carry its layout tag, such as "layout/tip_diag_layout_0".
      // A root without a tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SIXACTIVITYBASE: {
          // The tag must match exactly. Any other tag throws, and the message includes the tag
          // that was received.
          if("layout/six_activity_base_0".equals(tag)) {
            return new SixActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXLOADINGVIEWLAYOUT: {
          if("layout/six_loading_view_layout_0".equals(tag)) {
            return new SixLoadingViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_loading_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXNODATALAYOUT: {
          if("layout/six_no_data_layout_0".equals(tag)) {
            return new SixNoDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_no_data_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TIPDIAGLAYOUT: {
          if("layout/tip_diag_layout_0".equals(tag)) {
            return new TipDiagLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tip_diag_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TIPDIAGLAYOUT1: {
          if("layout/tip_diag_layout1_0".equals(tag)) {
            return new TipDiagLayout1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tip_diag_layout1 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null before any lookup. For a layout of this library, only
    // the first view's tag is checked. The switch below has no cases, so after that check this
    // overload returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the value meaning no layout, instead of throwing.
    if (tag == null) {
      return 0;
    }
    // The map is the inverse of the tag checks in getDataBinder. For example,
    // "layout/six_no_data_layout_0" gives R.layout.six_no_data_layout. An unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all". Any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because there is a single dependency, the base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the same five tags that getDataBinder compares against. Java initializes this
     * nested class only on first use, so the map is built on the first getLayoutId call that gets
     * past the null check.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/six_activity_base_0", com.renvenix.golo3.lib.R.layout.six_activity_base);
      sKeys.put("layout/six_loading_view_layout_0", com.renvenix.golo3.lib.R.layout.six_loading_view_layout);
      sKeys.put("layout/six_no_data_layout_0", com.renvenix.golo3.lib.R.layout.six_no_data_layout);
      sKeys.put("layout/tip_diag_layout_0", com.renvenix.golo3.lib.R.layout.tip_diag_layout);
      sKeys.put("layout/tip_diag_layout1_0", com.renvenix.golo3.lib.R.layout.tip_diag_layout1);
    }
  }
}
