/*
 * Holds the two views of the station list layout and the static ways to reach them: inflate builds
 * R.layout.activity_stations_list and bind wraps a view already built from it, both through
 * ViewDataBinding. Each short form fetches DataBindingUtil's default component and passes it to
 * the deprecated form that takes one.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenex.bus.R;

/**
 * Binding for R.layout.activity_stations_list: the back button area and the list of stations.
 * Each field is set once, in the constructor.
 */
public abstract class ActivityStationsListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlBackBtn;

  @NonNull
  public final RecyclerView rlRecyclerview;

  /**
   * ActivityStationsListBindingImpl passes 0 for _localFieldCount since it watches no observable
   * fields; both views are stored once and never replaced.
   */
  public ActivityStationsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlBackBtn, RecyclerView rlRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBackBtn = rlBackBtn;
    this.rlRecyclerview = rlRecyclerview;
  }

  @NonNull
  public static ActivityStationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the parentless form, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStationsListBinding bind(@NonNull View view) {
    // bind does not inflate; the view must already hold this layout's tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is also added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityStationsListBinding>inflateInternal(inflater, R.layout.activity_stations_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityStationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached; the layout_* attributes of
    // its root are not applied.
    return ViewDataBinding.<ActivityStationsListBinding>inflateInternal(inflater, R.layout.activity_stations_list, null, false, component);
  }

  @Deprecated
  public static ActivityStationsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_stations_list.
    return (ActivityStationsListBinding)bind(component, view, R.layout.activity_stations_list);
  }
}
