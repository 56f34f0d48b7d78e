/*
 * Holds typed references to the views of the shop-list layout, a root LinearLayout, a
 * SmartRefreshLayout, a RecyclerView, a back button and a title, and offers static factories to
 * inflate that layout or bind an existing view. Overloads without a component fetch the default
 * one from DataBindingUtil and forward to those that take one. Those overloads pass
 * R.layout.activity_shop_list to the ViewDataBinding base and cast the result to this type. A
 * subclass supplies the views through the constructor.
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

public abstract class ActivityShopListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout home;

  /**
   * Typed as the SmartRefreshLayout library's class, so the layout must use that exact view class
   * at this id for the cast to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBackBtn;

  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final RelativeLayout rlPeopleHistory;

  @NonNull
  public final RecyclerView rlRecyclerview;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are stored one to one into the fields in this order; the three RelativeLayout
   * parameters share a type, so swapping them still compiles but wires the wrong views.
   */
  public ActivityShopListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout home, SmartRefreshLayout refreshLayout, RelativeLayout rlBackBtn,
      RelativeLayout rlOut, RelativeLayout rlPeopleHistory, RecyclerView rlRecyclerview,
      ImageView setBackBtn, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.home = home;
    this.refreshLayout = refreshLayout;
    this.rlBackBtn = rlBackBtn;
    this.rlOut = rlOut;
    this.rlPeopleHistory = rlPeopleHistory;
    this.rlRecyclerview = rlRecyclerview;
    this.setBackBtn = setBackBtn;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityShopListBinding bind(@NonNull View view) {
    // Binds with the default component; the view must have been inflated from activity_shop_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, and the cast relies on it matching
    // this class.
    return (ActivityShopListBinding)bind(component, view, R.layout.activity_shop_list);
  }

  @Deprecated
  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_shop_list and returns its binding, adding the view to root
    // only if attachToRoot is true.
    return (ActivityShopListBinding)inflateInternal(inflater, R.layout.activity_shop_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent leaves the root view without parent layout params until the caller
    // attaches it, for example through setContentView.
    return (ActivityShopListBinding)inflateInternal(inflater, R.layout.activity_shop_list, null, false, component);
  }
}
