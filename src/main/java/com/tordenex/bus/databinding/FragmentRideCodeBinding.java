/*
 * Declares one public final field for each view the fragment_ride_code layout exposes: images,
 * linear and relative containers, a RecyclerView and many text views. A single constructor fills
 * all of them. Callers get an instance through the static inflate overloads, which inflate
 * R.layout.fragment_ride_code through ViewDataBinding.inflateInternal, or through bind on a view
 * tree already inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, so every path ends in
 * one of two ViewDataBinding calls.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tordenex.bus.R;

/**
 * Left abstract because the binding logic of ViewDataBinding is not implemented here; the fields
 * are final, so each view reference stays fixed for the life of the binding.
 */
public abstract class FragmentRideCodeBinding extends ViewDataBinding {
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
   * llOut is typed as a RelativeLayout, unlike llAlipayAuthen, llBodyAuthen and llUserAdd, which
   * are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final LinearLayout llUserAdd;

  /**
   * The binding only holds this reference; setting an adapter and a layout manager is left to the
   * code that uses it.
   */
  @NonNull
  public final RecyclerView recyclerViewIcon;

  @NonNull
  public final ImageView redYou;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlApp;

  @NonNull
  public final RelativeLayout rlBout;

  @NonNull
  public final RelativeLayout rlBusCode;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlCodeBout;

  @NonNull
  public final RelativeLayout rlCxkBg;

  @NonNull
  public final RelativeLayout rlGoOut;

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

  @NonNull
  public final RelativeLayout rlXbout;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvAddUser;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvButtonType;

  @NonNull
  public final TextView tvCardBalance;

  @NonNull
  public final TextView tvCardText;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvCodeDiscount;

  @NonNull
  public final TextView tvDiscount;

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
  public final TextView tvOrganization;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayChoice;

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

  public FragmentRideCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imAmg1, ImageView imAmg2, ImageView imCode, ImageView imFreelyCard,
      ImageView imFreelyXcard, ImageView imRefresh, ImageView imZuixin,
      LinearLayout llAlipayAuthen, LinearLayout llBodyAuthen, RelativeLayout llOut,
      LinearLayout llUserAdd, RecyclerView recyclerViewIcon, ImageView redYou,
      RelativeLayout rlAccount, RelativeLayout rlApp, RelativeLayout rlBout,
      RelativeLayout rlBusCode, RelativeLayout rlCode, RelativeLayout rlCodeBout,
      RelativeLayout rlCxkBg, RelativeLayout rlGoOut, RelativeLayout rlOut,
      RelativeLayout rlPay, RelativeLayout rlPayment, RelativeLayout rlPrivacy,
      RelativeLayout rlRefresh, RelativeLayout rlXbout, LinearLayout titleContainer,
      TextView tvAddUser, TextView tvBalance, TextView tvButtonType, TextView tvCardBalance,
      TextView tvCardText, TextView tvCardType, TextView tvCodeDiscount, TextView tvDiscount,
      TextView tvErr, TextView tvFavorable, TextView tvFrequency, TextView tvFrequencyText,
      TextView tvFrequencys, TextView tvMin, TextView tvNo, TextView tvOrderFrequencys,
      TextView tvOrderRmb, TextView tvOrderTime, TextView tvOrderXrmb, TextView tvOrderXtime,
      TextView tvOrganization, TextView tvPay, TextView tvPayChoice, TextView tvPayment,
      TextView tvRemainder, TextView tvRemainderFrequencys, TextView tvRemaining,
      TextView tvRemainingDays, TextView tvRmb, TextView tvShow, TextView tvSize,
      TextView tvStater, TextView tvStaterText, TextView tvText, TextView tvTextDay,
      TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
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
    this.recyclerViewIcon = recyclerViewIcon;
    this.redYou = redYou;
    this.rlAccount = rlAccount;
    this.rlApp = rlApp;
    this.rlBout = rlBout;
    this.rlBusCode = rlBusCode;
    this.rlCode = rlCode;
    this.rlCodeBout = rlCodeBout;
    this.rlCxkBg = rlCxkBg;
    this.rlGoOut = rlGoOut;
    this.rlOut = rlOut;
    this.rlPay = rlPay;
    this.rlPayment = rlPayment;
    this.rlPrivacy = rlPrivacy;
    this.rlRefresh = rlRefresh;
    this.rlXbout = rlXbout;
    this.titleContainer = titleContainer;
    this.tvAddUser = tvAddUser;
    this.tvBalance = tvBalance;
    this.tvButtonType = tvButtonType;
    this.tvCardBalance = tvCardBalance;
    this.tvCardText = tvCardText;
    this.tvCardType = tvCardType;
    this.tvCodeDiscount = tvCodeDiscount;
    this.tvDiscount = tvDiscount;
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
    this.tvOrganization = tvOrganization;
    this.tvPay = tvPay;
    this.tvPayChoice = tvPayChoice;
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
   * Inflates without a parent container and returns the binding of the detached tree, using the
   * default component.
   */
  @NonNull
  public static FragmentRideCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRideCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view is added nowhere, so the caller
    // must attach it; component may be null.
    return ViewDataBinding.<FragmentRideCodeBinding>inflateInternal(inflater, R.layout.fragment_ride_code, null, false, component);
  }

  /**
   * When attachToRoot is true, inflation adds the tree to root; when it is false, root only
   * supplies layout parameters for the top view.
   */
  @NonNull
  public static FragmentRideCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRideCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path passes R.layout.fragment_ride_code, so all overloads produce a binding
    // for the same layout.
    return ViewDataBinding.<FragmentRideCodeBinding>inflateInternal(inflater, R.layout.fragment_ride_code, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree inflated elsewhere from fragment_ride_code, using the default component.
   */
  public static FragmentRideCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRideCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_ride_code, because ViewDataBinding.bind picks
    // the binding class from the layout id passed here, not from the view.
    return (FragmentRideCodeBinding)bind(component, view, R.layout.fragment_ride_code);
  }
}
