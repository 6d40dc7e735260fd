/*
 * Maps a layout id to its binding. Only activity_settings with a single root view yields an
 * ActivitySettingsBinding. Every other lookup in this mapper answers null, or 0 for a tag, so any
 * other layout, any multi-root layout and any tag lookup get nothing from here.
 */
package androidx.databinding;

import android.view.View;

import in.calvaria.mesanger.R;
import in.calvaria.mesanger.databinding.ActivitySettingsBinding;

/**
 * The mapper that DataBindingUtil loads by this name. Written by hand, as no data-binding compiler
 * runs here: it knows the one bound layout, activity_settings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // R's ids are not constants, so this cannot be a switch.
    if (layoutId == R.layout.activity_settings) {
      return new ActivitySettingsBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
