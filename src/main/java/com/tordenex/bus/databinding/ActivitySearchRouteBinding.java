/*
 * Holds typed references to the eighteen views of the search-route layout, among them title texts,
 * a RecyclerView and several TextViews used as option labels, and offers static factories to
 * inflate the layout or bind an existing view. Every factory without a component reads the default
 * component from DataBindingUtil and forwards to the overload that takes one. That overload calls
 * the ViewDataBinding base with R.layout.activity_search_route and casts the result. The
 * constructor stores the views passed by a subclass, and the final fields stay fixed after that.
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

public abstract class ActivitySearchRouteBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout, unlike the other containers here, which are RelativeLayouts.
   */
  @NonNull
  public final LinearLayout home;

  @NonNull
  public final ImageView imView;

  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final RelativeLayout llSechTitle;

  @NonNull
  public final TextView onFoot;

  @NonNull
  public final RelativeLayout rlBackBtn;

  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final RecyclerView rlRecyclerview;

  @NonNull
  public final RelativeLayout rlSite;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView shortTime;

  @NonNull
  public final TextView transfer;

  @NonNull
  public final TextView tvSech;

  @NonNull
  public final TextView tvSiteBus;

  @NonNull
  public final TextView tvStartingPoint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView tvTitle1View;

  /**
   * Arguments map one to one, in this order, onto the fields; many share a type (seven TextViews,
   * four RelativeLayouts), so a reordered call still compiles but binds the wrong views.
   */
  public ActivitySearchRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout home, ImageView imView, RelativeLayout llOut, RelativeLayout llSechTitle,
      TextView onFoot, RelativeLayout rlBackBtn, RelativeLayout rlOut,
      RecyclerView rlRecyclerview, RelativeLayout rlSite, RelativeLayout rlTitle,
      ImageView setBackBtn, TextView shortTime, TextView transfer, TextView tvSech,
      TextView tvSiteBus, TextView tvStartingPoint, TextView tvTitle, ImageView tvTitle1View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.home = home;
    this.imView = imView;
    this.llOut = llOut;
    this.llSechTitle = llSechTitle;
    this.onFoot = onFoot;
    this.rlBackBtn = rlBackBtn;
    this.rlOut = rlOut;
    this.rlRecyclerview = rlRecyclerview;
    this.rlSite = rlSite;
    this.rlTitle = rlTitle;
    this.setBackBtn = setBackBtn;
    this.shortTime = shortTime;
    this.transfer = transfer;
    this.tvSech = tvSech;
    this.tvSiteBus = tvSiteBus;
    this.tvStartingPoint = tvStartingPoint;
    this.tvTitle = tvTitle;
    this.tvTitle1View = tvTitle1View;
  }

  @NonNull
  public static ActivitySearchRouteBinding bind(@NonNull View view) {
    // Delegates with the default component; the view must already have been inflated from
    // activity_search_route.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the new view gets root's layout params but is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchRouteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library builds, and the cast to this type
    // depends on that id.
    return (ActivitySearchRouteBinding)bind(component, view, R.layout.activity_search_route);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates activity_search_route and creates its binding in one step, so
    // the returned object's fields already point into the new view tree.
    return (ActivitySearchRouteBinding)inflateInternal(inflater, R.layout.activity_search_route, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits Activity.setContentView, since the view is created without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no parent layout params until it is attached.
    return (ActivitySearchRouteBinding)inflateInternal(inflater, R.layout.activity_search_route, null, false, component);
  }
}
