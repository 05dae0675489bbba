/*
 * Picks the data-binding class for four include layouts and converts between layout tags, layout
 * resource ids and bindable property names. getDataBinder maps a layout resource id to a small
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * expected "layout/<name>_0" string and builds the matching binding implementation. getLayoutId
 * and convertBrIdToString read two lookup tables held in nested classes, and collectDependencies
 * names the base adapters mapper as this mapper's one dependency.
 */
package com.obraro.obraro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obraro.obraro.databinding.IncludeB54FooterBindingImpl;
import com.obraro.obraro.databinding.IncludeB54HomepageFooterBindingImpl;
import com.obraro.obraro.databinding.IncludeJackpotViewBindingImpl;
import com.obraro.obraro.databinding.IncludeSwitchThemeViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0 can
   * mean "not handled here".
   */
  private static final int LAYOUT_INCLUDEB54FOOTER = 1;

  private static final int LAYOUT_INCLUDEB54HOMEPAGEFOOTER = 2;

  private static final int LAYOUT_INCLUDEJACKPOTVIEW = 3;

  private static final int LAYOUT_INCLUDESWITCHTHEMEVIEW = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_b54_footer, LAYOUT_INCLUDEB54FOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_b54_homepage_footer, LAYOUT_INCLUDEB54HOMEPAGEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_jackpot_view, LAYOUT_INCLUDEJACKPOTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_switch_theme_view, LAYOUT_INCLUDESWITCHTHEMEVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id outside the four layouts yields 0 and the method falls through to return
    // null, while a mapped one yields a value from 1 to 4.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag is an error, not an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDEB54FOOTER: {
          // The tag must match exactly; any other tag throws IllegalArgumentException that
          // includes the value received.
          if ("layout/include_b54_footer_0".equals(tag)) {
            return new IncludeB54FooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_b54_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEB54HOMEPAGEFOOTER: {
          if ("layout/include_b54_homepage_footer_0".equals(tag)) {
            return new IncludeB54HomepageFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_b54_homepage_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEJACKPOTVIEW: {
          if ("layout/include_jackpot_view_0".equals(tag)) {
            return new IncludeJackpotViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_jackpot_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESWITCHTHEMEVIEW: {
          if ("layout/include_switch_theme_view_0".equals(tag)) {
            return new IncludeSwitchThemeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_switch_theme_view is invalid. Received: " + tag);
        }
      }
    }
    // Every value the table can hold has a case that either returns or throws, so this null is
    // reached only for unmapped layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a mapped layout triggers the tag check, which throws when the first view has no tag;
    // every other path, including a tagged first view, returns null.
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
    if (tag == null) {
      return 0;
    }
    // This is the reverse of getDataBinder's tag check: "layout/include_jackpot_view_0" gives
    // R.layout.include_jackpot_view, and an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0-3 give null, because SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, this table is filled the first time sKeys is accessed, not when the
   * mapper class loads; its keys mirror the BR constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "gamingLicenseImg");
      sKeys.put(2, "listener");
      sKeys.put(3, "paymentMethodsImg");
    }
  }

  /**
   * The keys are the same tag strings that getDataBinder compares against, so the two places must
   * change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/include_b54_footer_0", com.obraro.obraro.R.layout.include_b54_footer);
      sKeys.put("layout/include_b54_homepage_footer_0", com.obraro.obraro.R.layout.include_b54_homepage_footer);
      sKeys.put("layout/include_jackpot_view_0", com.obraro.obraro.R.layout.include_jackpot_view);
      sKeys.put("layout/include_switch_theme_view_0", com.obraro.obraro.R.layout.include_switch_theme_view);
    }
  }
}
