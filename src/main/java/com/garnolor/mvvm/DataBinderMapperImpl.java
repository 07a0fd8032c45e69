/*
 * Adapts the data binding library's mapper for a module with no layouts of its own, so every
 * lookup here falls through to a default. Binding work is left to the base adapters mapper listed
 * as its dependency. The layout table is empty and the BR table holds only id 0, so layout lookups
 * yield 0 and binders come back null.
 */
package com.garnolor.mvvm;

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
  /**
   * Has no entries, so get returns 0 for every layout id; the tag check in both getDataBinder
   * overloads therefore never throws, and each returns null.
   */
  public static final SparseIntArray emptyIntArray = new SparseIntArray(0);
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  
  /**
   * Only id 0 maps to "_all"; SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrIds.brIds.get(id);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (emptyIntArray.get(layoutId) > 0 && view.getTag() == null)
      throw new RuntimeException("view must have a tag"); 
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    if (tag == null)
      return 0; 
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return (tmpVal == null) ? 0 : tmpVal.intValue();
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views != null && views.length != 0 && emptyIntArray.get(layoutId) > 0 && views[0].getTag() == null)
      throw new RuntimeException("view must have a tag"); 
    return null;
  }
  
  public static final class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
  
  public static final class BrIds {
    public static final SparseArray<String> brIds = new SparseArray<String>(1);
    
    static {
      brIds.put(0, "_all");
    }
  }
}
