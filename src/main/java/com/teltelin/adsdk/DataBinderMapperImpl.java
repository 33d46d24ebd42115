package com.teltelin.adsdk;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltelin.adsdk.databinding.ActivityMainScreenBinding;
import com.teltelin.adsdk.databinding.ActivityNcraveScreenBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The data-binding mapper of the ad SDK's module: its two layouts (activity_main_screen,
 * activity_ncrave_screen), each checked by its root tag. The app's mapper lists it among its
 * dependencies, as the data-binding compiler does for a library module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != R.layout.activity_main_screen && layoutId != R.layout.activity_ncrave_screen) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.activity_main_screen) {
      if ("layout/activity_main_screen_0".equals(tag)) {
        return new ActivityMainScreenBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_main_screen is invalid. Received: " + tag);
    }
    if ("layout/activity_ncrave_screen_0".equals(tag)) {
      return new ActivityNcraveScreenBinding(component, view);
    }
    throw new IllegalArgumentException("The tag for activity_ncrave_screen is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/activity_main_screen_0".equals(tag)) return R.layout.activity_main_screen;
    if ("layout/activity_ncrave_screen_0".equals(tag)) return R.layout.activity_ncrave_screen;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
