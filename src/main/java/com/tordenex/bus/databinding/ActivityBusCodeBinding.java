/*
 * Gives typed access to the views of the activity_bus_code layout. Each public final field holds
 * one view and is set once in the constructor, and the static inflate and bind methods are the
 * ways to get an instance. Every inflate overload ends in inflateInternal with
 * R.layout.activity_bus_code, and both bind overloads end in the base ViewDataBinding bind with
 * that same layout id. The class declares no binding variables or expressions; it only exposes
 * views.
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
import com.youth.banner.Banner;

/**
 * Abstract so that a concrete subclass supplies the views through its super call;
 * ActivityBusCodeBindingImpl does this by casting slots of its mapped bindings array.
 */
public abstract class ActivityBusCodeBinding extends ViewDataBinding {
  /**
   * The only field typed as a com.youth.banner Banner rather than a platform widget, so the layout
   * entry with this id must be that class for the subclass cast to succeed.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imAmg1;

  @NonNull
  public final ImageView imAmg2;

  @NonNull
  public final ImageView imCode;

  @NonNull
  public final ImageView imFreelyCard;

  @NonNull
  public final ImageView imFreelyXcard;

  @NonNull
  public final ImageView imRefresh;

  @NonNull
  public final ImageView imZuixin;

  @NonNull
  public final LinearLayout llAlipayAuthen;

  @NonNull
  public final LinearLayout llBodyAuthen;

  /**
   * Typed RelativeLayout despite the ll prefix it shares with the LinearLayout fields, so code
   * reading it must treat it as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final LinearLayout llUserAdd;

  @NonNull
  public final ImageView redYou;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlApp;

  @NonNull
  public final RelativeLayout rlBackBtn;

  @NonNull
  public final RelativeLayout rlBout;

  @NonNull
  public final RelativeLayout rlBusCode;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlCxkBg;

  @NonNull
  public final RelativeLayout rlGoOut;

  /**
   * The layout's root view: ActivityBusCodeBindingImpl fills it from slot 0 of the bindings array,
   * which holds the root itself rather than a view found by id.
   */
  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final RelativeLayout rlPayment;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlRefresh;

  /**
   * The title bar of the code area. BusCodeResultTask shows it once a code has been loaded.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlXbout;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvAddUser;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvButtonType;

  @NonNull
  public final TextView tvCardText;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvErr;

  @NonNull
  public final TextView tvFavorable;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvFrequencyText;

  @NonNull
  public final TextView tvFrequencys;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOrderFrequencys;

  @NonNull
  public final TextView tvOrderRmb;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderXrmb;

  @NonNull
  public final TextView tvOrderXtime;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvRemainder;

  @NonNull
  public final TextView tvRemainderFrequencys;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvRemainingDays;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStater;

  @NonNull
  public final TextView tvStaterText;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextDay;

  @NonNull
  public final TextView tvUser;

  /**
   * Arguments are matched by position, not by name. Many neighbouring parameters share a type, so
   * swapping two TextView arguments here or in the subclass's super call still compiles but points
   * the fields at the wrong views. _localFieldCount goes to ViewDataBinding as the number of
   * observed fields, and the subclass passes 0.
   */
  public ActivityBusCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView imAmg1, ImageView imAmg2, ImageView imCode, ImageView imFreelyCard,
      ImageView imFreelyXcard, ImageView imRefresh, ImageView imZuixin,
      LinearLayout llAlipayAuthen, LinearLayout llBodyAuthen, RelativeLayout llOut,
      LinearLayout llUserAdd, ImageView redYou, RelativeLayout rlAccount, RelativeLayout rlApp,
      RelativeLayout rlBackBtn, RelativeLayout rlBout, RelativeLayout rlBusCode,
      RelativeLayout rlCode, RelativeLayout rlCxkBg, RelativeLayout rlGoOut,
      RelativeLayout rlOut, RelativeLayout rlPay, RelativeLayout rlPayment,
      RelativeLayout rlPrivacy, RelativeLayout rlRefresh, RelativeLayout rlTitle,
      RelativeLayout rlXbout,
      ImageView setBackBtn, LinearLayout titleContainer, TextView tvAddUser, TextView tvBalance,
      TextView tvButtonType, TextView tvCardText, TextView tvCardType, TextView tvErr,
      TextView tvFavorable, TextView tvFrequency, TextView tvFrequencyText, TextView tvFrequencys,
      TextView tvMin, TextView tvNo, TextView tvOrderFrequencys, TextView tvOrderRmb,
      TextView tvOrderTime, TextView tvOrderXrmb, TextView tvOrderXtime, TextView tvPay,
      TextView tvPayment, TextView tvRemainder, TextView tvRemainderFrequencys,
      TextView tvRemaining, TextView tvRemainingDays, TextView tvRmb, TextView tvShow,
      TextView tvSize, TextView tvStater, TextView tvStaterText, TextView tvText,
      TextView tvTextDay, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.imAmg1 = imAmg1;
    this.imAmg2 = imAmg2;
    this.imCode = imCode;
    this.imFreelyCard = imFreelyCard;
    this.imFreelyXcard = imFreelyXcard;
    this.imRefresh = imRefresh;
    this.imZuixin = imZuixin;
    this.llAlipayAuthen = llAlipayAuthen;
    this.llBodyAuthen = llBodyAuthen;
    this.llOut = llOut;
    this.llUserAdd = llUserAdd;
    this.redYou = redYou;
    this.rlAccount = rlAccount;
    this.rlApp = rlApp;
    this.rlBackBtn = rlBackBtn;
    this.rlBout = rlBout;
    this.rlBusCode = rlBusCode;
    this.rlCode = rlCode;
    this.rlCxkBg = rlCxkBg;
    this.rlGoOut = rlGoOut;
    this.rlOut = rlOut;
    this.rlPay = rlPay;
    this.rlPayment = rlPayment;
    this.rlPrivacy = rlPrivacy;
    this.rlRefresh = rlRefresh;
    this.rlTitle = rlTitle;
    this.rlXbout = rlXbout;
    this.setBackBtn = setBackBtn;
    this.titleContainer = titleContainer;
    this.tvAddUser = tvAddUser;
    this.tvBalance = tvBalance;
    this.tvButtonType = tvButtonType;
    this.tvCardText = tvCardText;
    this.tvCardType = tvCardType;
    this.tvErr = tvErr;
    this.tvFavorable = tvFavorable;
    this.tvFrequency = tvFrequency;
    this.tvFrequencyText = tvFrequencyText;
    this.tvFrequencys = tvFrequencys;
    this.tvMin = tvMin;
    this.tvNo = tvNo;
    this.tvOrderFrequencys = tvOrderFrequencys;
    this.tvOrderRmb = tvOrderRmb;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderXrmb = tvOrderXrmb;
    this.tvOrderXtime = tvOrderXtime;
    this.tvPay = tvPay;
    this.tvPayment = tvPayment;
    this.tvRemainder = tvRemainder;
    this.tvRemainderFrequencys = tvRemainderFrequencys;
    this.tvRemaining = tvRemaining;
    this.tvRemainingDays = tvRemainingDays;
    this.tvRmb = tvRmb;
    this.tvShow = tvShow;
    this.tvSize = tvSize;
    this.tvStater = tvStater;
    this.tvStaterText = tvStaterText;
    this.tvText = tvText;
    this.tvTextDay = tvTextDay;
    this.tvUser = tvUser;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * params, and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityBusCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Though deprecated, this is where the three-argument overload ends; inflateInternal receives
   * this layout's id and returns the typed binding.
   */
  @NonNull
  @Deprecated
  public static ActivityBusCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBusCodeBinding>inflateInternal(inflater, R.layout.activity_bus_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent by going through the deprecated two-argument overload, which fixes
   * root to null and attachToRoot to false. The result is therefore detached, suited to passing to
   * setContentView.
   */
  @NonNull
  public static ActivityBusCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBusCodeBinding>inflateInternal(inflater, R.layout.activity_bus_code, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_bus_code. It delegates to the deprecated overload,
   * which calls the base ViewDataBinding bind with this layout's id and casts the result.
   */
  public static ActivityBusCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBusCodeBinding)bind(component, view, R.layout.activity_bus_code);
  }
}
