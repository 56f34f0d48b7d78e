/*
 * Holds typed references to the seventeen views with ids in activity_bus_card_status and offers
 * bind and inflate factories that return them. The constructor stores each view it receives, and
 * the concrete subclass finds those views in the inflated tree. Every factory overload passes
 * R.layout.activity_bus_card_status to the library, which is why the result can be cast to this
 * type. The no-component overloads fill in DataBindingUtil's default component before delegating.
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

public abstract class ActivityBusCardStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button btRefill;

  @NonNull
  public final ImageView imActivate;

  @NonNull
  public final ImageView imActivates;

  @NonNull
  public final ImageView imAmount;

  @NonNull
  public final ImageView imDiscount;

  @NonNull
  public final ImageView imLogo;

  @NonNull
  public final ImageView imStatusLogo;

  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final RelativeLayout rlActivate;

  @NonNull
  public final RelativeLayout rlHeadLogo;

  /**
   * An ImageView here despite the Btn suffix, so it offers only ImageView and View methods.
   */
  @NonNull
  public final ImageView setBackBtn;

  /**
   * An ImageView despite the tv prefix, so it holds an image rather than text.
   */
  @NonNull
  public final ImageView tvActivateCard;

  /**
   * Backed by the view with id tv_Balance, whose capital B differs from the other ids.
   */
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBus;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvMoney;

  /**
   * Backed by the view with id tv_versionCode.
   */
  @NonNull
  public final TextView tvVersionCode;

  /**
   * Arguments must follow this order, because the subclass passes array slots positionally. Seven
   * are ImageViews and five are TextViews, so a swap among them would compile but bind the wrong
   * view.
   */
  public ActivityBusCardStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btRefill, ImageView imActivate, ImageView imActivates, ImageView imAmount,
      ImageView imDiscount, ImageView imLogo, ImageView imStatusLogo, RelativeLayout llOut,
      RelativeLayout rlActivate, RelativeLayout rlHeadLogo, ImageView setBackBtn,
      ImageView tvActivateCard, TextView tvBalance, TextView tvBus, TextView tvDiscount,
      TextView tvMoney, TextView tvVersionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRefill = btRefill;
    this.imActivate = imActivate;
    this.imActivates = imActivates;
    this.imAmount = imAmount;
    this.imDiscount = imDiscount;
    this.imLogo = imLogo;
    this.imStatusLogo = imStatusLogo;
    this.llOut = llOut;
    this.rlActivate = rlActivate;
    this.rlHeadLogo = rlHeadLogo;
    this.setBackBtn = setBackBtn;
    this.tvActivateCard = tvActivateCard;
    this.tvBalance = tvBalance;
    this.tvBus = tvBus;
    this.tvDiscount = tvDiscount;
    this.tvMoney = tvMoney;
    this.tvVersionCode = tvVersionCode;
  }

  public static ActivityBusCardStatusBinding bind(@NonNull View view) {
    // Wraps an existing view using DataBindingUtil's default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusCardStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBusCardStatusBinding)bind(component, view, R.layout.activity_bus_card_status);
  }

  @NonNull
  public static ActivityBusCardStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and its XML layout parameters are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusCardStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supply the container with attachToRoot false when the caller adds the view later, so layout
    // parameters still resolve against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusCardStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_bus_card_status and builds the binding, and the cast
    // relies on that layout id.
    return (ActivityBusCardStatusBinding)inflateInternal(inflater, R.layout.activity_bus_card_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBusCardStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return (ActivityBusCardStatusBinding)inflateInternal(inflater, R.layout.activity_bus_card_status, null, false, component);
  }
}
