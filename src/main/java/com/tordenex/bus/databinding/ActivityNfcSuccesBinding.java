/*
 * Exposes the views of the activity_nfc_succes layout as typed final fields, and offers static
 * bind and inflate entry points for that layout. Each overload without a component fetches
 * DataBindingUtil's default component and forwards to the deprecated overload that accepts one.
 * That overload passes R.layout.activity_nfc_succes to ViewDataBinding and casts the result to
 * this type. The root LinearLayout is not among these fields: only the fourteen views that have
 * ids are, and the concrete subclass supplies them through the constructor.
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

/**
 * Declares no binding variables, so the fields are only handles that calling code reads and
 * updates.
 */
public abstract class ActivityNfcSuccesBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imGif;

  @NonNull
  public final LinearLayout llBusCard;

  @NonNull
  public final LinearLayout llCheckIn;

  @NonNull
  public final LinearLayout llCheckYears;

  /**
   * Typed as RelativeLayout, which matches the cast the subclass applies to slot 1.
   */
  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final LinearLayout llTopUp;

  @NonNull
  public final RelativeLayout rlNfcOff;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout rlReout;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSuccer;

  @NonNull
  public final TextView tvTextSuccer;

  /**
   * Stores each argument in the field of the same name, in declaration order. _localFieldCount
   * goes to ViewDataBinding, and the subclass passes 0 for it.
   */
  public ActivityNfcSuccesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imGif, LinearLayout llBusCard, LinearLayout llCheckIn, LinearLayout llCheckYears,
      RelativeLayout llOut, LinearLayout llTopUp, RelativeLayout rlNfcOff, RelativeLayout rlOrder,
      RelativeLayout rlReout, ImageView setBackBtn, TextView tvAmount, TextView tvStatus,
      TextView tvSuccer, TextView tvTextSuccer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imGif = imGif;
    this.llBusCard = llBusCard;
    this.llCheckIn = llCheckIn;
    this.llCheckYears = llCheckYears;
    this.llOut = llOut;
    this.llTopUp = llTopUp;
    this.rlNfcOff = rlNfcOff;
    this.rlOrder = rlOrder;
    this.rlReout = rlReout;
    this.setBackBtn = setBackBtn;
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
    this.tvSuccer = tvSuccer;
    this.tvTextSuccer = tvTextSuccer;
  }

  /**
   * Wraps a view already inflated as the root of this layout, using the default component.
   */
  public static ActivityNfcSuccesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater.inflate: root supplies the layout params, and attachToRoot decides
   * whether the new view is added to it.
   */
  @NonNull
  public static ActivityNfcSuccesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNfcSuccesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id resolves to a subclass of this class.
    return (ActivityNfcSuccesBinding) bind(component, view, R.layout.activity_nfc_succes);
  }

  @Deprecated
  @NonNull
  public static ActivityNfcSuccesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityNfcSuccesBinding) inflateInternal(inflater, R.layout.activity_nfc_succes, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the overload below.
   */
  @NonNull
  public static ActivityNfcSuccesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNfcSuccesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attach, so the view gets no container layout params.
    return (ActivityNfcSuccesBinding) inflateInternal(inflater, R.layout.activity_nfc_succes, null, false, component);
  }
}
