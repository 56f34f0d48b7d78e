/*
 * Declares the typed view handles for the activity_details_layout layout and the static ways to
 * get one. inflate creates the views from R.layout.activity_details_layout, and bind attaches to
 * views already inflated from it. Both go through ViewDataBinding, which builds the concrete
 * subclass that fills the fields. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one, so only those
 * three name the layout id.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public abstract class ActivityDetailsLayoutBinding extends ViewDataBinding {
  /**
   * The field types follow the layout, not the name prefixes: imTobepaid, imUnderstand and
   * imWaitreceived are TextViews, and llOut is a RelativeLayout.
   */
  @NonNull
  public final ImageView imLogo;

  @NonNull
  public final TextView imTobepaid;

  @NonNull
  public final TextView imUnderstand;

  @NonNull
  public final TextView imWaitreceived;

  @NonNull
  public final LinearLayout llNetwork;

  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final LinearLayout llOutSearch;

  @NonNull
  public final LinearLayout llToiletSearch;

  @NonNull
  public final LinearLayout llUnderstand;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlAnswer;

  @NonNull
  public final RelativeLayout rlHeadLogo;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout rlOrderErr;

  @NonNull
  public final RelativeLayout rlOrderPay;

  @NonNull
  public final RelativeLayout rlPoint;

  @NonNull
  public final RelativeLayout rlPrivacys;

  @NonNull
  public final RelativeLayout rlRefund;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final RelativeLayout rlUnderstand;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBus;

  @NonNull
  public final TextView tvBusCode;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderPay;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypePay;

  /**
   * Takes the views in alphabetical order of field name, and a subclass must pass them in exactly
   * this order. Same-typed neighbours, such as the long run of RelativeLayouts, would be swapped
   * with no error. _localFieldCount is handed to ViewDataBinding for observed fields.
   */
  public ActivityDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imLogo, TextView imTobepaid, TextView imUnderstand, TextView imWaitreceived,
      LinearLayout llNetwork, RelativeLayout llOut, LinearLayout llOutSearch,
      LinearLayout llToiletSearch, LinearLayout llUnderstand, RelativeLayout rlAccount,
      RelativeLayout rlAnswer, RelativeLayout rlHeadLogo, RelativeLayout rlMain,
      RelativeLayout rlOrder, RelativeLayout rlOrderErr, RelativeLayout rlOrderPay,
      RelativeLayout rlPoint, RelativeLayout rlPrivacys, RelativeLayout rlRefund,
      RelativeLayout rlService, RelativeLayout rlUnderstand, ImageView setBackBtn,
      TextView tvAmount, TextView tvBus, TextView tvBusCode, TextView tvOrder, TextView tvOrderPay,
      TextView tvRefund, TextView tvText, TextView tvTime, TextView tvType, TextView tvTypePay) {
    // Every view field is final and is assigned only here, once.
    super(_bindingComponent, _root, _localFieldCount);
    this.imLogo = imLogo;
    this.imTobepaid = imTobepaid;
    this.imUnderstand = imUnderstand;
    this.imWaitreceived = imWaitreceived;
    this.llNetwork = llNetwork;
    this.llOut = llOut;
    this.llOutSearch = llOutSearch;
    this.llToiletSearch = llToiletSearch;
    this.llUnderstand = llUnderstand;
    this.rlAccount = rlAccount;
    this.rlAnswer = rlAnswer;
    this.rlHeadLogo = rlHeadLogo;
    this.rlMain = rlMain;
    this.rlOrder = rlOrder;
    this.rlOrderErr = rlOrderErr;
    this.rlOrderPay = rlOrderPay;
    this.rlPoint = rlPoint;
    this.rlPrivacys = rlPrivacys;
    this.rlRefund = rlRefund;
    this.rlService = rlService;
    this.rlUnderstand = rlUnderstand;
    this.setBackBtn = setBackBtn;
    this.tvAmount = tvAmount;
    this.tvBus = tvBus;
    this.tvBusCode = tvBusCode;
    this.tvOrder = tvOrder;
    this.tvOrderPay = tvOrderPay;
    this.tvRefund = tvRefund;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvTypePay = tvTypePay;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters and the caller adds the view.
   */
  @NonNull
  public static ActivityDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds views that already exist, for example after setContentView, instead of inflating new
   * ones.
   */
  public static ActivityDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding in one call, and attachToRoot
    // decides whether the new view joins root.
    return ViewDataBinding.<ActivityDetailsLayoutBinding>inflateInternal(inflater, R.layout.activity_details_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ActivityDetailsLayoutBinding>inflateInternal(inflater, R.layout.activity_details_layout, null, false, component);
  }

  @Deprecated
  public static ActivityDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to this abstract type; the object built is the subclass matched to the layout
    // id.
    return (ActivityDetailsLayoutBinding)bind(component, view, R.layout.activity_details_layout);
  }
}
