/*
 * Exposes the eight views of the activity_with_content layout as typed public fields, including a
 * WebView and a SmartRefreshLayout from the scwang refresh library. Static inflate and bind entry
 * points fill in DataBindingUtil's default component and forward to deprecated overloads. Those
 * overloads name R.layout.activity_with_content and cast the ViewDataBinding result to this type.
 * The fields are set once by the constructor from views the subclass has found.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityWithContentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBackBtn;

  @NonNull
  public final RelativeLayout rlImage2;

  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wbView;

  /**
   * Views arrive in alphabetical field order. rlOut here is the layout root itself, not a child
   * view.
   */
  public ActivityWithContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llOut, SmartRefreshLayout refreshLayout, RelativeLayout rlBackBtn,
      RelativeLayout rlImage2, RelativeLayout rlOut, ImageView setBackBtn, TextView tvTitle,
      WebView wbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOut = llOut;
    this.refreshLayout = refreshLayout;
    this.rlBackBtn = rlBackBtn;
    this.rlImage2 = rlImage2;
    this.rlOut = rlOut;
    this.setBackBtn = setBackBtn;
    this.tvTitle = tvTitle;
    this.wbView = wbView;
  }

  /**
   * Uses the default component, which is null unless the app has set one.
   */
  public static ActivityWithContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and attachToRoot false, so the root comes back detached and the caller must add it.
   */
  @NonNull
  public static ActivityWithContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding produces for R.layout.activity_with_content.
    return (ActivityWithContentBinding)bind(component, view, R.layout.activity_with_content);
  }

  @Deprecated
  @NonNull
  public static ActivityWithContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true.
    return (ActivityWithContentBinding)inflateInternal(inflater, R.layout.activity_with_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWithContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return (ActivityWithContentBinding)inflateInternal(inflater, R.layout.activity_with_content, null, false, component);
  }
}
