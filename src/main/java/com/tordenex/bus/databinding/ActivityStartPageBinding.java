/*
 * Holds the views of the splash-screen layout and gives two ways to reach them: the inflate forms
 * build R.layout.activity_start_page, and bind wraps a view already built from it, all through
 * ViewDataBinding. The short forms fetch DataBindingUtil's default component and hand it to the
 * deprecated forms that take one. The fields are filled by the subclass constructor and never
 * change afterwards.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

/**
 * Binding for R.layout.activity_start_page, the splash screen: the splash image, the countdown,
 * the skip label, the announcement WebView and the hidden click target. Each field is set once,
 * in the constructor.
 */
public abstract class ActivityStartPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView starPageIcon;

  @NonNull
  public final TextView starPageTime;

  /**
   * A plain View with no content; StartPageActivity only counts clicks on it.
   */
  @NonNull
  public final View targetView;

  @NonNull
  public final TextView tvStart;

  /**
   * Gone until an announcement is shown in place of the splash image.
   */
  @NonNull
  public final WebView wbView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ActivityStartPageBindingImpl passes 0.
   */
  public ActivityStartPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView starPageIcon, TextView starPageTime, View targetView, TextView tvStart,
      WebView wbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.starPageIcon = starPageIcon;
    this.starPageTime = starPageTime;
    this.targetView = targetView;
    this.tvStart = tvStart;
    this.wbView = wbView;
  }

  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the form without a parent, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind does not inflate; the view must already hold the tree of activity_start_page.
   */
  public static ActivityStartPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when not null, supplies the layout parameters of the inflated root; with attachToRoot
    // true the view is also added to it.
    return ViewDataBinding.<ActivityStartPageBinding>inflateInternal(inflater, R.layout.activity_start_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached; the layout_* attributes of
    // its root are not applied.
    return ViewDataBinding.<ActivityStartPageBinding>inflateInternal(inflater, R.layout.activity_start_page, null, false, component);
  }

  @Deprecated
  public static ActivityStartPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_start_page.
    return (ActivityStartPageBinding)bind(component, view, R.layout.activity_start_page);
  }
}
