/*
 * Maps five app layouts to their binding classes for the data binding runtime. A layout resource
 * id first passes through INTERNAL_LAYOUT_ID_LOOKUP to get a small local id. getDataBinder then
 * switches on that id and checks the root view's tag string before it constructs the matching
 * binding. getLayoutId goes the other way, from a tag string back to the resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString resolves binding variable ids through
 * InnerBrLookup. collectDependencies returns the two other mappers to consult alongside this one.
 */
package com.alvobex.amorepacificmall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.GuideEmptyBinding;
import app.binding.GuideLoginBinding;
import app.binding.ItemNamePagerBinding;
import app.binding.MyHistoryBinding;
import app.binding.WebViewLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYPIP = 1;

  private static final int LAYOUT_HOMECORNERPRODUCTBANNERPAGER = 2;

  private static final int LAYOUT_MYHISTORYACTIVITY = 3;

  private static final int LAYOUT_MYHISTORYFRAGMENTLIKEEMPTY = 4;

  private static final int LAYOUT_MYHISTORYFRAGMENTLIKELOGIN = 5;

  /**
   * Keys are R.layout values and values are the LAYOUT_ constants above, so a resource id becomes
   * a small id for the switch in getDataBinder.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvobex.amorepacificmall.R.layout.activity_pip, LAYOUT_ACTIVITYPIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvobex.amorepacificmall.R.layout.home_corner_product_banner_pager, LAYOUT_HOMECORNERPRODUCTBANNERPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvobex.amorepacificmall.R.layout.my_history_activity, LAYOUT_MYHISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvobex.amorepacificmall.R.layout.my_history_fragment_like_empty, LAYOUT_MYHISTORYFRAGMENTLIKEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alvobex.amorepacificmall.R.layout.my_history_fragment_like_login, LAYOUT_MYHISTORYFRAGMENTLIKELOGIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which fails the > 0 check and falls through to the null return
    // without the view's tag ever being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout a missing tag is an error, not a non-match, so it throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPIP: {
          // The tag must name the exact layout with the _0 suffix; a view passed with layoutId
          // activity_pip but tag "layout/other_0" throws IllegalArgumentException. The binding
          // class names differ from the layout names, so this switch is where each pairing is
          // recorded.
          if ("layout/activity_pip_0".equals(tag)) {
            return new WebViewLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pip is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECORNERPRODUCTBANNERPAGER: {
          if ("layout/home_corner_product_banner_pager_0".equals(tag)) {
            return new ItemNamePagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_corner_product_banner_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_MYHISTORYACTIVITY: {
          if ("layout/my_history_activity_0".equals(tag)) {
            return new MyHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_history_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MYHISTORYFRAGMENTLIKEEMPTY: {
          if ("layout/my_history_fragment_like_empty_0".equals(tag)) {
            return new GuideEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_history_fragment_like_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_MYHISTORYFRAGMENTLIKELOGIN: {
          if ("layout/my_history_fragment_like_login_0".equals(tag)) {
            return new GuideLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_history_fragment_like_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] below from being
    // read on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked; no binding is built on this path,
    // so the method ends in the null return either way.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets from the null check on the map
    // result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapping to "_all"; any other id returns null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garnolor.mvvm.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP: it maps the same tag strings that getDataBinder
     * checks to their R.layout ids.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_pip_0", com.alvobex.amorepacificmall.R.layout.activity_pip);
      sKeys.put("layout/home_corner_product_banner_pager_0", com.alvobex.amorepacificmall.R.layout.home_corner_product_banner_pager);
      sKeys.put("layout/my_history_activity_0", com.alvobex.amorepacificmall.R.layout.my_history_activity);
      sKeys.put("layout/my_history_fragment_like_empty_0", com.alvobex.amorepacificmall.R.layout.my_history_fragment_like_empty);
      sKeys.put("layout/my_history_fragment_like_login_0", com.alvobex.amorepacificmall.R.layout.my_history_fragment_like_login);
    }
  }
}
