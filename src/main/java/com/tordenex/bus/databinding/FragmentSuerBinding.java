/*
 * Declares a final view field for the identified views of R.layout.fragment_suer, and offers the
 * ways to get a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_suer layout id. Both bind overloads end in
 * ViewDataBinding.bind, and the data binding library creates the concrete subclass that fills
 * these fields through the constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so each behaves like a deprecated overload called with
 * that default.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Left abstract so that a subclass implements the ViewDataBinding rebind methods and passes the
 * mapped views up through the constructor below.
 */
public abstract class FragmentSuerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imActivateCard;

  @NonNull
  public final ImageView imAuto;

  @NonNull
  public final ImageView imBusCode;

  @NonNull
  public final ImageView imDistrict;

  @NonNull
  public final ImageView imExposure;

  @NonNull
  public final ImageView imHome;

  @NonNull
  public final ImageView imMainBalance;

  @NonNull
  public final ImageView imMainTwo;

  @NonNull
  public final ImageView imMes;

  @NonNull
  public final ImageView imRefund;

  @NonNull
  public final ImageView imTobepaid;

  @NonNull
  public final ImageView imWaitreceived;

  @NonNull
  public final ImageView imWaitused;

  @NonNull
  public final ImageView imgHome;

  /**
   * Typed as TextView, not ImageView, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView imgVersion;

  @NonNull
  public final LinearLayout llBusCard;

  @NonNull
  public final LinearLayout llBusClique;

  @NonNull
  public final LinearLayout llCheckIn;

  @NonNull
  public final LinearLayout llCustomized;

  /**
   * Declared as RelativeLayout, unlike the LinearLayout fields around it, so LinearLayout methods
   * such as setOrientation are not available on it.
   */
  @NonNull
  public final RelativeLayout llExposure;

  @NonNull
  public final LinearLayout llMyRoute;

  @NonNull
  public final LinearLayout llNetwork;

  /**
   * Also a RelativeLayout rather than a LinearLayout.
   */
  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final LinearLayout llOutSearch;

  @NonNull
  public final LinearLayout llSkit;

  @NonNull
  public final LinearLayout llToiletSearch;

  @NonNull
  public final LinearLayout llTopUp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlActivate;

  @NonNull
  public final RelativeLayout rlActivated;

  @NonNull
  public final RelativeLayout rlAuto;

  @NonNull
  public final RelativeLayout rlBalanceActivate;

  @NonNull
  public final RelativeLayout rlBoard;

  @NonNull
  public final RelativeLayout rlEquity;

  @NonNull
  public final RelativeLayout rlHotEquity;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlMainTwo;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlMycoupon;

  @NonNull
  public final RelativeLayout rlNotActivated;

  @NonNull
  public final RelativeLayout rlPeople;

  @NonNull
  public final RelativeLayout rlPoint;

  @NonNull
  public final RelativeLayout rlReout;

  @NonNull
  public final RelativeLayout rlRoute;

  @NonNull
  public final RelativeLayout rlServicePoint;

  @NonNull
  public final RelativeLayout rlUserMessage;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final TextView tvBus;

  @NonNull
  public final TextView tvBusCard;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCardAmount;

  @NonNull
  public final TextView tvCardBalance;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCardOrganization;

  @NonNull
  public final TextView tvClique;

  @NonNull
  public final TextView tvCodeDiscount;

  @NonNull
  public final TextView tvEquity;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLogins;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRefill;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTobepaid;

  @NonNull
  public final TextView tvTopUp;

  @NonNull
  public final TextView tvTrainNumber;

  @NonNull
  public final TextView tvTview;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView tvWaitreceived;

  @NonNull
  public final TextView tvWaitused;

  @NonNull
  public final TextView tvWoRoute;

  @NonNull
  public final TextView tvYuan;

  /**
   * Takes the views in the same order as the fields are declared, and the subclass's call must
   * match that order exactly. Many parameters share a type, so swapping two of the same type still
   * compiles but points the fields at the wrong views.
   */
  public FragmentSuerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imActivateCard, ImageView imAuto, ImageView imBusCode, ImageView imDistrict,
      ImageView imExposure, ImageView imHome, ImageView imMainBalance, ImageView imMainTwo,
      ImageView imMes, ImageView imRefund, ImageView imTobepaid, ImageView imWaitreceived,
      ImageView imWaitused, ImageView imgHome, TextView imgVersion, LinearLayout llBusCard,
      LinearLayout llBusClique, LinearLayout llCheckIn, LinearLayout llCustomized,
      RelativeLayout llExposure, LinearLayout llMyRoute, LinearLayout llNetwork,
      RelativeLayout llOut, LinearLayout llOutSearch, LinearLayout llSkit,
      LinearLayout llToiletSearch, LinearLayout llTopUp, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RelativeLayout rlActivate, RelativeLayout rlActivated,
      RelativeLayout rlAuto, RelativeLayout rlBalanceActivate, RelativeLayout rlBoard,
      RelativeLayout rlEquity, RelativeLayout rlHotEquity, RelativeLayout rlLayout,
      RelativeLayout rlMainTwo, RelativeLayout rlMessage, RelativeLayout rlMycoupon,
      RelativeLayout rlNotActivated, RelativeLayout rlPeople, RelativeLayout rlPoint,
      RelativeLayout rlReout, RelativeLayout rlRoute, RelativeLayout rlServicePoint,
      RelativeLayout rlUserMessage, RelativeLayout rlVersion, TextView tvBus, TextView tvBusCard,
      TextView tvCard, TextView tvCardAmount, TextView tvCardBalance, TextView tvCardNo,
      TextView tvCardOrganization, TextView tvClique, TextView tvCodeDiscount, TextView tvEquity,
      TextView tvLogin, TextView tvLogins, TextView tvMobile, TextView tvName, TextView tvPeople,
      TextView tvPoints, TextView tvRefill, TextView tvRefund, TextView tvStation, TextView tvText,
      TextView tvTobepaid, TextView tvTopUp, TextView tvTrainNumber, TextView tvTview,
      TextView tvView, TextView tvWaitreceived, TextView tvWaitused, TextView tvWoRoute,
      TextView tvYuan) {
    // Must run before any field is stored. _localFieldCount tells ViewDataBinding how many
    // observable slots to reserve.
    super(_bindingComponent, _root, _localFieldCount);
    // These assignments only store references; the views themselves belong to the hierarchy under
    // _root.
    this.imActivateCard = imActivateCard;
    this.imAuto = imAuto;
    this.imBusCode = imBusCode;
    this.imDistrict = imDistrict;
    this.imExposure = imExposure;
    this.imHome = imHome;
    this.imMainBalance = imMainBalance;
    this.imMainTwo = imMainTwo;
    this.imMes = imMes;
    this.imRefund = imRefund;
    this.imTobepaid = imTobepaid;
    this.imWaitreceived = imWaitreceived;
    this.imWaitused = imWaitused;
    this.imgHome = imgHome;
    this.imgVersion = imgVersion;
    this.llBusCard = llBusCard;
    this.llBusClique = llBusClique;
    this.llCheckIn = llCheckIn;
    this.llCustomized = llCustomized;
    this.llExposure = llExposure;
    this.llMyRoute = llMyRoute;
    this.llNetwork = llNetwork;
    this.llOut = llOut;
    this.llOutSearch = llOutSearch;
    this.llSkit = llSkit;
    this.llToiletSearch = llToiletSearch;
    this.llTopUp = llTopUp;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlActivate = rlActivate;
    this.rlActivated = rlActivated;
    this.rlAuto = rlAuto;
    this.rlBalanceActivate = rlBalanceActivate;
    this.rlBoard = rlBoard;
    this.rlEquity = rlEquity;
    this.rlHotEquity = rlHotEquity;
    this.rlLayout = rlLayout;
    this.rlMainTwo = rlMainTwo;
    this.rlMessage = rlMessage;
    this.rlMycoupon = rlMycoupon;
    this.rlNotActivated = rlNotActivated;
    this.rlPeople = rlPeople;
    this.rlPoint = rlPoint;
    this.rlReout = rlReout;
    this.rlRoute = rlRoute;
    this.rlServicePoint = rlServicePoint;
    this.rlUserMessage = rlUserMessage;
    this.rlVersion = rlVersion;
    this.tvBus = tvBus;
    this.tvBusCard = tvBusCard;
    this.tvCard = tvCard;
    this.tvCardAmount = tvCardAmount;
    this.tvCardBalance = tvCardBalance;
    this.tvCardNo = tvCardNo;
    this.tvCardOrganization = tvCardOrganization;
    this.tvClique = tvClique;
    this.tvCodeDiscount = tvCodeDiscount;
    this.tvEquity = tvEquity;
    this.tvLogin = tvLogin;
    this.tvLogins = tvLogins;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPeople = tvPeople;
    this.tvPoints = tvPoints;
    this.tvRefill = tvRefill;
    this.tvRefund = tvRefund;
    this.tvStation = tvStation;
    this.tvText = tvText;
    this.tvTobepaid = tvTobepaid;
    this.tvTopUp = tvTopUp;
    this.tvTrainNumber = tvTrainNumber;
    this.tvTview = tvTview;
    this.tvView = tvView;
    this.tvWaitreceived = tvWaitreceived;
    this.tvWaitused = tvWaitused;
    this.tvWoRoute = tvWoRoute;
    this.tvYuan = tvYuan;
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container. It goes
   * through the deprecated two-argument form.
   */
  @NonNull
  public static FragmentSuerBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent installed, or null
    // if nothing was.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this form when a parent is known. root supplies layout params, and attachToRoot set to
   * true also adds the inflated view to root.
   */
  @NonNull
  public static FragmentSuerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. It passes the fragment_suer layout id to inflateInternal, which
   * inflates the layout and returns the binding created for it, typed as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentSuerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSuerBinding>inflateInternal(inflater, R.layout.fragment_suer, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false. This is the path the
   * one-argument inflate takes.
   */
  @NonNull
  @Deprecated
  public static FragmentSuerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSuerBinding>inflateInternal(inflater, R.layout.fragment_suer, null, false, component);
  }

  /**
   * Binds a view that is already inflated rather than inflating a new one, using the default
   * component.
   */
  public static FragmentSuerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with the fragment_suer layout id and casts the result. The
   * cast assumes the view was inflated from fragment_suer.
   */
  @Deprecated
  public static FragmentSuerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSuerBinding)bind(component, view, R.layout.fragment_suer);
  }
}
