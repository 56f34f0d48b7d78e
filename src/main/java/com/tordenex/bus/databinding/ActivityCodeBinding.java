/*
 * Holds final references to the views of the activity_code layout and offers inflate and bind to
 * obtain a binding for it. inflate creates the view tree, while bind wraps one that already
 * exists. Both hand off to the library, using DataBindingUtil's default component unless one is
 * given, and the library fills these fields through the constructor. Only view references are
 * declared here; there is no observable state.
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

public abstract class ActivityCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imCode;

  @NonNull
  public final ImageView imRefresh;

  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final ImageView redYou;

  @NonNull
  public final RelativeLayout rlApp;

  @NonNull
  public final RelativeLayout rlBackBtn;

  @NonNull
  public final RelativeLayout rlBusCode;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlGoOut;

  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final RelativeLayout rlPayment;

  @NonNull
  public final RelativeLayout rlRefresh;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCeshi;

  @NonNull
  public final TextView tvErr;

  @NonNull
  public final TextView tvFavorable;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvSize;

  /**
   * tvCommuting and tvStations are declared and passed last, after tvSize, outside the
   * alphabetical order of the rest; any caller of the constructor must pass them in that position.
   */
  @NonNull
  public final TextView tvCommuting;

  @NonNull
  public final TextView tvStations;

  /**
   * Arguments are matched by position only. With 12 TextView parameters in a row, a misplaced one
   * still compiles and binds the wrong view.
   */
  public ActivityCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imCode, ImageView imRefresh, RelativeLayout llOut, ImageView redYou,
      RelativeLayout rlApp, RelativeLayout rlBackBtn, RelativeLayout rlBusCode,
      RelativeLayout rlCode, RelativeLayout rlGoOut, RelativeLayout rlOut, RelativeLayout rlPay,
      RelativeLayout rlPayment, RelativeLayout rlRefresh, ImageView setBackBtn, TextView tvBalance,
      TextView tvCeshi, TextView tvErr, TextView tvFavorable, TextView tvNo, TextView tvPay,
      TextView tvPayment, TextView tvRemaining, TextView tvRmb, TextView tvSize, TextView tvCommuting, TextView tvStations) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order is free: each final field only has to be set exactly once before the
    // constructor ends, so writing these two first changes nothing.
    this.tvCommuting = tvCommuting;
    this.tvStations = tvStations;
    this.imCode = imCode;
    this.imRefresh = imRefresh;
    this.llOut = llOut;
    this.redYou = redYou;
    this.rlApp = rlApp;
    this.rlBackBtn = rlBackBtn;
    this.rlBusCode = rlBusCode;
    this.rlCode = rlCode;
    this.rlGoOut = rlGoOut;
    this.rlOut = rlOut;
    this.rlPay = rlPay;
    this.rlPayment = rlPayment;
    this.rlRefresh = rlRefresh;
    this.setBackBtn = setBackBtn;
    this.tvBalance = tvBalance;
    this.tvCeshi = tvCeshi;
    this.tvErr = tvErr;
    this.tvFavorable = tvFavorable;
    this.tvNo = tvNo;
    this.tvPay = tvPay;
    this.tvPayment = tvPayment;
    this.tvRemaining = tvRemaining;
    this.tvRmb = tvRmb;
    this.tvSize = tvSize;
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with no parent view, so the result is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_code; attachToRoot only matters when root is non-null.
    return ViewDataBinding.<ActivityCodeBinding>inflateInternal(inflater, R.layout.activity_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCodeBinding>inflateInternal(inflater, R.layout.activity_code, null, false, component);
  }

  public static ActivityCodeBinding bind(@NonNull View view) {
    // Wraps an existing view tree from activity_code using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID decides which binding the library creates for the view; the cast assumes it is
    // this class or a subclass.
    return (ActivityCodeBinding)bind(component, view, R.layout.activity_code);
  }
}
