/*
 * Declares typed references to the views of R.layout.activity_bus_route, along with the static
 * inflate and bind methods that produce them. One of those views is a SmartRefreshLayout from the
 * scwang refresh library. The constructor takes each view in alphabetical field order, after the
 * component, root and observable field count that go to the base class. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenex.bus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityBusRouteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout home;

  @NonNull
  public final ImageView imRecordsView;

  /**
   * Typed as SmartRefreshLayout, so this class needs that library to compile.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBackBtn;

  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final RelativeLayout rlRecordsNone;

  @NonNull
  public final RecyclerView rlRecordsParty;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvAdds;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass must pass views in exactly this order. rlBackBtn, rlOut and rlRecordsNone are all
   * RelativeLayout, so swapping two of them would still compile.
   */
  public ActivityBusRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout home, ImageView imRecordsView, SmartRefreshLayout refreshLayout,
      RelativeLayout rlBackBtn, RelativeLayout rlOut, RelativeLayout rlRecordsNone,
      RecyclerView rlRecordsParty, ImageView setBackBtn, TextView tvAdds, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.home = home;
    this.imRecordsView = imRecordsView;
    this.refreshLayout = refreshLayout;
    this.rlBackBtn = rlBackBtn;
    this.rlOut = rlOut;
    this.rlRecordsNone = rlRecordsNone;
    this.rlRecordsParty = rlRecordsParty;
    this.setBackBtn = setBackBtn;
    this.tvAdds = tvAdds;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBusRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityBusRouteBinding>inflateInternal(inflater, R.layout.activity_bus_route, null, false, component);
  }

  @NonNull
  public static ActivityBusRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityBusRouteBinding>inflateInternal(inflater, R.layout.activity_bus_route, root, attachToRoot, component);
  }

  public static ActivityBusRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found on view for this layout id, so the view must be the root inflated
    // from R.layout.activity_bus_route.
    return (ActivityBusRouteBinding)bind(component, view, R.layout.activity_bus_route);
  }
}
