/*
 * Declares the typed view fields of the web-page screen's binding and the static entry points that
 * create it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_news_content, and bind hands an existing view to the library's bind for the
 * same layout. The library picks the concrete subclass, whose constructor fills these final fields
 * once. The short overloads only supply DataBindingUtil's default component and forward to the
 * deprecated ones that take it explicitly.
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

/**
 * Binding for R.layout.activity_news_content, the web page screen with its title bar. The web
 * view activities set this layout with setContentView and look the same ids up with
 * findViewById; the fields cover those ids.
 */
public abstract class ActivityNewsContentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final RelativeLayout rlBackBtn;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final ImageView titeSech;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wbView;

  /**
   * Stores each view as given; the fields are final, so they keep the views of one inflation for
   * the binding's life. Parameters are in alphabetical field order, not layout order, and the
   * subclass must pass its slots in this order.
   */
  public ActivityNewsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llOut, RelativeLayout rlBackBtn, ImageView setBackBtn, ImageView titeSech,
      TextView tvTitle, WebView wbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOut = llOut;
    this.rlBackBtn = rlBackBtn;
    this.setBackBtn = setBackBtn;
    this.titeSech = titeSech;
    this.tvTitle = tvTitle;
    this.wbView = wbView;
  }

  @NonNull
  public static ActivityNewsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static ActivityNewsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; either way the returned binding
    // is for the layout's own root view.
    return ViewDataBinding.<ActivityNewsContentBinding>inflateInternal(inflater, R.layout.activity_news_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached; the layout_* attributes of
    // its root are not applied.
    return ViewDataBinding.<ActivityNewsContentBinding>inflateInternal(inflater, R.layout.activity_news_content, null, false, component);
  }

  @Deprecated
  public static ActivityNewsContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_news_content.
    return (ActivityNewsContentBinding)bind(component, view, R.layout.activity_news_content);
  }
}
