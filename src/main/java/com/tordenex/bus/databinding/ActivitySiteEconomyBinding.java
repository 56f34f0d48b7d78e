/*
 * Holds typed, non-null references to the views of the economy-site layout, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * three public factories fill in the library's default binding component and forward to deprecated
 * overloads, which call ViewDataBinding with R.layout.activity_site_economy. The object that comes
 * back fills these fields through the constructor. Each field is final and set once there, so the
 * references stay fixed for the life of the binding.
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

public abstract class ActivitySiteEconomyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btPayment;

  @NonNull
  public final ImageView imCode;

  @NonNull
  public final ImageView imRefresh;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llNetwork;

  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final LinearLayout llOutSearch;

  @NonNull
  public final LinearLayout llToiletSearch;

  @NonNull
  public final ImageView redYou;

  @NonNull
  public final RelativeLayout rlApp;

  @NonNull
  public final RelativeLayout rlBusCode;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlGoOut;

  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final RelativeLayout rlOutPay;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final RelativeLayout rlPayment;

  @NonNull
  public final RelativeLayout rlPays;

  @NonNull
  public final RelativeLayout rlPoint;

  @NonNull
  public final RelativeLayout rlRefresh;

  @NonNull
  public final RelativeLayout rlSuccer;

  @NonNull
  public final RelativeLayout setBackBtn;

  @NonNull
  public final TextView tvCancelPayment;

  @NonNull
  public final TextView tvErr;

  @NonNull
  public final TextView tvFavorable;

  @NonNull
  public final TextView tvMonkey;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSuccer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerr;

  @NonNull
  public final TextView tvYaun;

  /**
   * Views arrive by position, in the same order as the fields are declared. A subclass must pass
   * them in exactly this order, because many neighbouring parameters share a type: rlApp through
   * setBackBtn are all RelativeLayout. A swapped argument would still compile but would point a
   * field at the wrong view.
   */
  public ActivitySiteEconomyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btPayment, ImageView imCode, ImageView imRefresh, ImageView image,
      LinearLayout llNetwork, RelativeLayout llOut, LinearLayout llOutSearch,
      LinearLayout llToiletSearch, ImageView redYou, RelativeLayout rlApp,
      RelativeLayout rlBusCode, RelativeLayout rlCode, RelativeLayout rlGoOut,
      RelativeLayout rlOut, RelativeLayout rlOutPay, RelativeLayout rlPay,
      RelativeLayout rlPayment, RelativeLayout rlPays, RelativeLayout rlPoint,
      RelativeLayout rlRefresh, RelativeLayout rlSuccer, RelativeLayout setBackBtn,
      TextView tvCancelPayment, TextView tvErr, TextView tvFavorable, TextView tvMonkey,
      TextView tvNo, TextView tvPay, TextView tvPayment, TextView tvSize, TextView tvSuccer,
      TextView tvTitle, TextView tvVerr, TextView tvYaun) {
    // Passes the count of observable fields the subclass tracks; ActivitySiteEconomyBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btPayment = btPayment;
    this.imCode = imCode;
    this.imRefresh = imRefresh;
    this.image = image;
    this.llNetwork = llNetwork;
    this.llOut = llOut;
    this.llOutSearch = llOutSearch;
    this.llToiletSearch = llToiletSearch;
    this.redYou = redYou;
    this.rlApp = rlApp;
    this.rlBusCode = rlBusCode;
    this.rlCode = rlCode;
    this.rlGoOut = rlGoOut;
    this.rlOut = rlOut;
    this.rlOutPay = rlOutPay;
    this.rlPay = rlPay;
    this.rlPayment = rlPayment;
    this.rlPays = rlPays;
    this.rlPoint = rlPoint;
    this.rlRefresh = rlRefresh;
    this.rlSuccer = rlSuccer;
    this.setBackBtn = setBackBtn;
    this.tvCancelPayment = tvCancelPayment;
    this.tvErr = tvErr;
    this.tvFavorable = tvFavorable;
    this.tvMonkey = tvMonkey;
    this.tvNo = tvNo;
    this.tvPay = tvPay;
    this.tvPayment = tvPayment;
    this.tvSize = tvSize;
    this.tvSuccer = tvSuccer;
    this.tvTitle = tvTitle;
    this.tvVerr = tvVerr;
    this.tvYaun = tvYaun;
  }

  /**
   * Supplies the library's default component and resolves to the four-argument overload below, so
   * root and attachToRoot pass through unchanged.
   */
  @NonNull
  public static ActivitySiteEconomyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload that passes
   * null and false to inflateInternal.
   */
  @NonNull
  public static ActivitySiteEconomyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_site_economy. The call resolves to this class's
   * static two-argument bind, using the default component.
   */
  public static ActivitySiteEconomyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySiteEconomyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding to create for
    // it.
    return ViewDataBinding.<ActivitySiteEconomyBinding>inflateInternal(inflater, R.layout.activity_site_economy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySiteEconomyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySiteEconomyBinding>inflateInternal(inflater, R.layout.activity_site_economy, null, false, component);
  }

  @Deprecated
  public static ActivitySiteEconomyBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout id and casts the result to this class.
    return (ActivitySiteEconomyBinding)bind(component, view, R.layout.activity_site_economy);
  }
}
