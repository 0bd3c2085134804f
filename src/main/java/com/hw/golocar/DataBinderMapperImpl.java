/*
 * Supplies the data-binding lookups for this module and chains in three dependency mappers from
 * other packages. Both layout tables are empty, so neither getDataBinder overload ever builds a
 * binding and getLayoutId answers 0. convertBrIdToString resolves ids 0 to 4 to the same names
 * that the BR constants declare.
 */
package com.hw.golocar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // SparseIntArray.get returns 0 for an absent key, and the lookup is empty, so every layoutId
      // takes the else branch and returns null.
      if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
          if(view.getTag() == null) {
              throw new RuntimeException("view must have a tag");
          }
      } else {
        return null;
      }
      return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // A null or empty array returns null before views[0] is read, so it cannot throw an index
      // error.
      if(views == null || views.length == 0) {
          return null;
      }
      if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
          if(views[0].getTag() == null) {
              throw new RuntimeException("view must have a tag");
          }
      } else {
        return null;
      }
      return null;
  }

  @Override
  public int getLayoutId(String tag) {
      if (tag == null) {
          return 0;
      }
    // The map is empty, so any non-null tag also gives 0, the same answer as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
      // SparseArray.get returns null for ids outside 0–4, for example 7.
      String tmpVal = InnerBrLookup.sKeys.get(localId);
      return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvenix.golo.partner.battery.DataBinderMapperImpl());
    result.add(new com.renvenix.golo3.lib.DataBinderMapperImpl());
    return result;
  }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            // Each key equals the matching BR constant, so 2 resolves to "helpEntity".
            sKeys.put(0, "_all");
                    sKeys.put(1, "batterTestHisotryEntity");
                    sKeys.put(2, "helpEntity");
                    sKeys.put(3, "helpEntity1");
                    sKeys.put(4, "myBludeDevice");
                }
            }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

        static {
        }
    }
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
}
