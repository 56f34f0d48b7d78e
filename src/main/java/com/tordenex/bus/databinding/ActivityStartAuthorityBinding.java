/*
 * Declares the binding type for the consent dialog's backdrop and the static ways to create it.
 * Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.activity_start_authority, and bind casts the library's result for an existing view. The
 * short overloads supply DataBindingUtil's default component and forward to the deprecated ones
 * that take a component explicitly.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

/**
 * Binding for R.layout.activity_start_authority, the backdrop of the consent dialog. The layout
 * has no views with ids, so the binding holds no view fields; AuthorityActivity uses it only to
 * set the content view.
 */
public abstract class ActivityStartAuthorityBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, since the layout gives no view an id; the local field count is handed
   * straight to ViewDataBinding.
   */
  public ActivityStartAuthorityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityStartAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStartAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view inflated from this layout, with the default component.
   */
  public static ActivityStartAuthorityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; the returned binding still holds the
    // layout's own root view.
    return ViewDataBinding.<ActivityStartAuthorityBinding>inflateInternal(inflater, R.layout.activity_start_authority, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityStartAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached; the layout_* attributes of
    // its root are not applied.
    return ViewDataBinding.<ActivityStartAuthorityBinding>inflateInternal(inflater, R.layout.activity_start_authority, null, false, component);
  }

  @Deprecated
  public static ActivityStartAuthorityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_start_authority.
    return (ActivityStartAuthorityBinding)bind(component, view, R.layout.activity_start_authority);
  }
}
