/*
 * Holds typed references to 23 views of the activity_main layout, plus static factories that
 * inflate that layout or bind an existing view of it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which pass
 * R.layout.activity_main to ViewDataBinding. A concrete subclass fills every field through the
 * constructor once, and the fields cannot be reassigned afterwards.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

/**
 * Several fields share a suffix, such as tabHome, imgHome, textHome and imHomeNo. Each field is
 * non-null and fixed once constructed.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView floatingImage;

  @NonNull
  public final ImageView imHomeNo;

  @NonNull
  public final ImageView imServiceNo;

  @NonNull
  public final ImageView imStydyNo;

  @NonNull
  public final ImageView imUserNo;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgRideCode;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final ImageView imgStudy;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final LinearLayout tabHome;

  @NonNull
  public final LinearLayout tabRideCode;

  @NonNull
  public final LinearLayout tabService;

  @NonNull
  public final LinearLayout tabStudy;

  @NonNull
  public final LinearLayout tabUser;

  @NonNull
  public final TextView textHome;

  @NonNull
  public final TextView textRideCode;

  @NonNull
  public final TextView textService;

  @NonNull
  public final TextView textStudy;

  @NonNull
  public final TextView textUser;

  @NonNull
  public final TextView tvButton;

  /**
   * Ten ImageView parameters come first, then FrameLayout main, six LinearLayouts and six
   * TextViews. Within each run the types are identical, so a subclass must keep this exact order,
   * or fields will silently reference the wrong views.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView floatingImage, ImageView imHomeNo, ImageView imServiceNo, ImageView imStydyNo,
      ImageView imUserNo, ImageView imgHome, ImageView imgRideCode, ImageView imgService,
      ImageView imgStudy, ImageView imgUser, FrameLayout main, LinearLayout tab,
      LinearLayout tabHome, LinearLayout tabRideCode, LinearLayout tabService,
      LinearLayout tabStudy, LinearLayout tabUser, TextView textHome, TextView textRideCode,
      TextView textService, TextView textStudy, TextView textUser, TextView tvButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingImage = floatingImage;
    this.imHomeNo = imHomeNo;
    this.imServiceNo = imServiceNo;
    this.imStydyNo = imStydyNo;
    this.imUserNo = imUserNo;
    this.imgHome = imgHome;
    this.imgRideCode = imgRideCode;
    this.imgService = imgService;
    this.imgStudy = imgStudy;
    this.imgUser = imgUser;
    this.main = main;
    this.tab = tab;
    this.tabHome = tabHome;
    this.tabRideCode = tabRideCode;
    this.tabService = tabService;
    this.tabStudy = tabStudy;
    this.tabUser = tabUser;
    this.textHome = textHome;
    this.textRideCode = textRideCode;
    this.textService = textService;
    this.textStudy = textStudy;
    this.textUser = textUser;
    this.tvButton = tvButton;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root immediately. With false, root still supplies
    // layout parameters, but adding the view is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned detached and without parent-derived layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Takes the root view of an already inflated activity_main layout and returns its binding
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths converge here or at the next overload. The two differ only in that the
    // next one passes null and false for the parent and the attach flag.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast because it is typed as the general binding class.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
