/*
 * Exposes the three views of the fragment_report layout as fields. Static methods obtain an
 * instance either by inflating that layout or by attaching to a view tree already inflated from
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_report, and both bind overloads end in ViewDataBinding.bind with the same id.
 * The shorter overloads supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public abstract class FragmentReportBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final WebView wbView;

  /**
   * Stores the views found in the layout; _localFieldCount goes to ViewDataBinding as the number
   * of observable fields it tracks.
   */
  public FragmentReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llOut, RelativeLayout rlOut, WebView wbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOut = llOut;
    this.rlOut = rlOut;
    this.wbView = wbView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new tree comes back detached, and adding it
    // to a container is left to the caller.
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, null, false, component);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, inflation adds the tree to root; when it is false, root only
    // supplies layout parameters for the top view.
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, root, attachToRoot, component);
  }

  public static FragmentReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_report, because
    // ViewDataBinding.bind picks the binding class from the layout id it is given.
    return (FragmentReportBinding)bind(component, view, R.layout.fragment_report);
  }
}
