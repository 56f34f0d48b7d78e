/*
 * Abstract binding type for the navigation screen's layout: it exposes the back button view and
 * sends every inflate or bind overload through ViewDataBinding, which creates the concrete
 * implementation for R.layout.activity_navigation. The overloads without a component pass
 * DataBindingUtil's default, and the deprecated ones take the component explicitly.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

/**
 * Binding for R.layout.activity_navigation. NavigationActivity only uses the back button.
 */
public abstract class ActivityNavigationBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the implementation passes in.
   */
  @NonNull
  public final ImageView setBackBtn;

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 0.
   */
  public ActivityNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView setBackBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.setBackBtn = setBackBtn;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static ActivityNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, so changing the layout id means
    // changing both.
    return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, R.layout.activity_navigation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached; the layout_* attributes of
    // its root are not applied.
    return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, R.layout.activity_navigation, null, false, component);
  }

  @Deprecated
  public static ActivityNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_navigation.
    return (ActivityNavigationBinding)bind(component, view, R.layout.activity_navigation);
  }
}
