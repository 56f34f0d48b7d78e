/*
 * Declares typed view references for R.layout.activity_bus_records, along with the static ways to
 * get a binding for it. Each field is final and set once by the constructor, which a concrete
 * subclass calls with views already cast from its slot array. The inflate overloads inflate that
 * layout and return its binding, while the bind overloads wrap a view inflated earlier. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class ActivityBusRecordsBinding extends ViewDataBinding {
  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView btRechargeRecord;

  @NonNull
  public final TextView btTravelRecord;

  @NonNull
  public final ImageView imCardBg;

  @NonNull
  public final ImageView imRecharge;

  @NonNull
  public final ImageView imRecord;

  @NonNull
  public final ImageView imView;

  @NonNull
  public final LinearLayout llBusCard;

  @NonNull
  public final LinearLayout llCheckIn;

  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final LinearLayout llRechargeRecord;

  @NonNull
  public final LinearLayout llTopUps;

  @NonNull
  public final LinearLayout llTravelRecord;

  @NonNull
  public final RelativeLayout rlHeadLogo;

  @NonNull
  public final RelativeLayout rlNone;

  /**
   * This field holds a RecyclerView, not a RelativeLayout.
   */
  @NonNull
  public final RecyclerView rlParty;

  @NonNull
  public final RelativeLayout rlRecords;

  @NonNull
  public final RelativeLayout rlReout;

  @NonNull
  public final RelativeLayout rlReouts;

  @NonNull
  public final RelativeLayout setBackBtn;

  @NonNull
  public final TextView tvBalance;

  /**
   * Typed as Button rather than TextView, so callers get Button methods from it.
   */
  @NonNull
  public final Button tvCardName;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Parameters come in alphabetical order of field name, not layout order. A subclass must pass
   * each view in the matching position: neighbours such as imRecharge, imRecord and imView share a
   * type, so a swap would still compile.
   */
  public ActivityBusRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balance, TextView btRechargeRecord, TextView btTravelRecord, ImageView imCardBg,
      ImageView imRecharge, ImageView imRecord, ImageView imView, LinearLayout llBusCard,
      LinearLayout llCheckIn, RelativeLayout llOut, LinearLayout llRechargeRecord,
      LinearLayout llTopUps, LinearLayout llTravelRecord, RelativeLayout rlHeadLogo,
      RelativeLayout rlNone, RecyclerView rlParty, RelativeLayout rlRecords, RelativeLayout rlReout,
      RelativeLayout rlReouts, RelativeLayout setBackBtn, TextView tvBalance, Button tvCardName,
      TextView tvTypeName) {
    // The base class gets the observable field count, which sets how many field listeners it
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.btRechargeRecord = btRechargeRecord;
    this.btTravelRecord = btTravelRecord;
    this.imCardBg = imCardBg;
    this.imRecharge = imRecharge;
    this.imRecord = imRecord;
    this.imView = imView;
    this.llBusCard = llBusCard;
    this.llCheckIn = llCheckIn;
    this.llOut = llOut;
    this.llRechargeRecord = llRechargeRecord;
    this.llTopUps = llTopUps;
    this.llTravelRecord = llTravelRecord;
    this.rlHeadLogo = rlHeadLogo;
    this.rlNone = rlNone;
    this.rlParty = rlParty;
    this.rlRecords = rlRecords;
    this.rlReout = rlReout;
    this.rlReouts = rlReouts;
    this.setBackBtn = setBackBtn;
    this.tvBalance = tvBalance;
    this.tvCardName = tvCardName;
    this.tvTypeName = tvTypeName;
  }

  @NonNull
  public static ActivityBusRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view is not added to any parent; the
    // caller must attach it.
    return ViewDataBinding.<ActivityBusRecordsBinding>inflateInternal(inflater, R.layout.activity_bus_records, null, false, component);
  }

  @NonNull
  public static ActivityBusRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root as it is inflated.
    return ViewDataBinding.<ActivityBusRecordsBinding>inflateInternal(inflater, R.layout.activity_bus_records, root, attachToRoot, component);
  }

  public static ActivityBusRecordsBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it, so the view must be
    // the root inflated from R.layout.activity_bus_records.
    return (ActivityBusRecordsBinding)bind(component, view, R.layout.activity_bus_records);
  }
}
