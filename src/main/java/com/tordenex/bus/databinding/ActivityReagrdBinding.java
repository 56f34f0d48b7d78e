/*
 * Gives typed access to the seventeen views of the activity_reagrd layout, which are mostly
 * RelativeLayout rows together with logo images and text labels. Static factories either inflate
 * this layout or attach to an existing view that holds it. The overloads without a component pass
 * the default one along to the deprecated overloads, and those call the data binding library with
 * R.layout.activity_reagrd. ActivityReagrdBindingImpl is the concrete subclass. It fills these
 * fields, and it keeps the root separately, since no field here refers to it.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public abstract class ActivityReagrdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imLogo;

  @NonNull
  public final ImageView imZuixin;

  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlAnswer;

  @NonNull
  public final RelativeLayout rlAppJuris;

  @NonNull
  public final RelativeLayout rlHeadLogo;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlPrivacys;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final RelativeLayout rlThirdSharing;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvBus;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvUpText;

  @NonNull
  public final TextView tvVersionCode;

  /**
   * The parameters follow the field names alphabetically, from imLogo to tvVersionCode. A subclass
   * must supply its views in this order, because two neighbouring parameters of the same type,
   * such as rlPrivacy and rlPrivacys, would be swapped without any error.
   */
  public ActivityReagrdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imLogo, ImageView imZuixin, RelativeLayout llOut, RelativeLayout rlAccount,
      RelativeLayout rlAnswer, RelativeLayout rlAppJuris, RelativeLayout rlHeadLogo,
      RelativeLayout rlMain, RelativeLayout rlPrivacy, RelativeLayout rlPrivacys,
      RelativeLayout rlService, RelativeLayout rlThirdSharing, ImageView setBackBtn, TextView tvBus,
      TextView tvUp, TextView tvUpText, TextView tvVersionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imLogo = imLogo;
    this.imZuixin = imZuixin;
    this.llOut = llOut;
    this.rlAccount = rlAccount;
    this.rlAnswer = rlAnswer;
    this.rlAppJuris = rlAppJuris;
    this.rlHeadLogo = rlHeadLogo;
    this.rlMain = rlMain;
    this.rlPrivacy = rlPrivacy;
    this.rlPrivacys = rlPrivacys;
    this.rlService = rlService;
    this.rlThirdSharing = rlThirdSharing;
    this.setBackBtn = setBackBtn;
    this.tvBus = tvBus;
    this.tvUp = tvUp;
    this.tvUpText = tvUpText;
    this.tvVersionCode = tvVersionCode;
  }

  /**
   * Attaches to an inflated view through the default component.
   */
  public static ActivityReagrdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReagrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers choose only the parent and whether to
    // attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReagrdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create, and the cast depends on that
    // id matching this class.
    return (ActivityReagrdBinding)bind(component, view, R.layout.activity_reagrd);
  }

  @Deprecated
  @NonNull
  public static ActivityReagrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the view it returns has
    // not been added to it.
    return (ActivityReagrdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_reagrd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReagrdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, for example to supply an activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReagrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, the root gets no layout parameters from a container and stays
    // detached.
    return (ActivityReagrdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_reagrd, null, false, component);
  }
}
