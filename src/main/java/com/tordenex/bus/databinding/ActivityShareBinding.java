/*
 * Holds typed references to the views of the share layout, among them a logo image, a back button,
 * a button and two text views, and offers static factories to inflate that layout or bind an
 * existing view. Each overload without a component takes the default one from DataBindingUtil and
 * forwards. The overloads that take a component pass R.layout.activity_share to the
 * ViewDataBinding base and cast the result. A subclass provides the views through the constructor.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public abstract class ActivityShareBinding extends ViewDataBinding {
  @NonNull
  public final Button btPossword;

  @NonNull
  public final ImageView imLogo;

  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final RelativeLayout rlHeadLogo;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvBus;

  @NonNull
  public final TextView tvVersionCode;

  /**
   * Each argument is stored into the field with the same name; the two ImageViews and the two
   * RelativeLayouts share types, so their order matters even though a swap still compiles.
   */
  public ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btPossword, ImageView imLogo, RelativeLayout llOut, RelativeLayout rlHeadLogo,
      ImageView setBackBtn, TextView tvBus, TextView tvVersionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPossword = btPossword;
    this.imLogo = imLogo;
    this.llOut = llOut;
    this.rlHeadLogo = rlHeadLogo;
    this.setBackBtn = setBackBtn;
    this.tvBus = tvBus;
    this.tvVersionCode = tvVersionCode;
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View view) {
    // Forwards with the default component; the view must come from activity_share.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class to create, and the cast relies on it
    // matching this layout.
    return (ActivityShareBinding)bind(component, view, R.layout.activity_share);
  }

  @Deprecated
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return (ActivityShareBinding)inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view has no parent, so the caller has to attach getRoot() itself.
    return (ActivityShareBinding)inflateInternal(inflater, R.layout.activity_share, null, false, component);
  }
}
