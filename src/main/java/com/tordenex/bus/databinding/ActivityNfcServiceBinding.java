/*
 * Exposes the views of the activity_nfc_service layout as typed final fields, and offers static
 * bind and inflate entry points that produce a binding for that layout. Callers either inflate the
 * layout through an inflate overload or wrap an existing view with bind. Each overload without a
 * component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one. That overload passes R.layout.activity_nfc_service to ViewDataBinding
 * and casts the result to this type. The concrete subclass fills every field once, through the
 * constructor, and no field changes afterwards.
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
 * Declares no binding variables, so the fields are plain view handles that calling code reads and
 * updates itself.
 */
public abstract class ActivityNfcServiceBinding extends ViewDataBinding {

  /**
   * The root LinearLayout of the layout; the subclass takes it from slot 0 of the view lookup,
   * while every other field comes from an id entry.
   */
  @NonNull
  public final LinearLayout home;

  @NonNull
  public final TextView imBoard;

  @NonNull
  public final TextView imBoard2;

  @NonNull
  public final ImageView imBus;

  @NonNull
  public final ImageView imBus2;

  @NonNull
  public final ImageView imBy;

  @NonNull
  public final LinearLayout llBusInvoice;

  @NonNull
  public final LinearLayout llBuscardManage;

  @NonNull
  public final LinearLayout llNfcTop;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final RelativeLayout rlAnnualAudit;

  @NonNull
  public final RelativeLayout rlBackBtn;

  @NonNull
  public final RelativeLayout rlBoard;

  @NonNull
  public final RelativeLayout rlBoard2;

  @NonNull
  public final RelativeLayout rlMainOne;

  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvNfcName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrainNumber;

  @NonNull
  public final TextView tvTrainNumber2;

  /**
   * Stores each view in the same order as the fields are declared. _localFieldCount goes to
   * ViewDataBinding as the number of observed fields, and the subclass passes 0 for it.
   */
  public ActivityNfcServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout home, TextView imBoard, TextView imBoard2, ImageView imBus, ImageView imBus2,
      ImageView imBy, LinearLayout llBusInvoice, LinearLayout llBuscardManage,
      LinearLayout llNfcTop, LinearLayout llService, RelativeLayout rlAnnualAudit,
      RelativeLayout rlBackBtn, RelativeLayout rlBoard, RelativeLayout rlBoard2,
      RelativeLayout rlMainOne, RelativeLayout rlOut, ImageView setBackBtn, TextView tvAudit,
      TextView tvNfcName, TextView tvTitle, TextView tvTrainNumber, TextView tvTrainNumber2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.home = home;
    this.imBoard = imBoard;
    this.imBoard2 = imBoard2;
    this.imBus = imBus;
    this.imBus2 = imBus2;
    this.imBy = imBy;
    this.llBusInvoice = llBusInvoice;
    this.llBuscardManage = llBuscardManage;
    this.llNfcTop = llNfcTop;
    this.llService = llService;
    this.rlAnnualAudit = rlAnnualAudit;
    this.rlBackBtn = rlBackBtn;
    this.rlBoard = rlBoard;
    this.rlBoard2 = rlBoard2;
    this.rlMainOne = rlMainOne;
    this.rlOut = rlOut;
    this.setBackBtn = setBackBtn;
    this.tvAudit = tvAudit;
    this.tvNfcName = tvNfcName;
    this.tvTitle = tvTitle;
    this.tvTrainNumber = tvTrainNumber;
    this.tvTrainNumber2 = tvTrainNumber2;
  }

  /**
   * Wraps a view already inflated from this layout, using the default component; the view is
   * expected to be the layout's root.
   */
  public static ActivityNfcServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows LayoutInflater.inflate: root supplies the layout params, and attachToRoot decides
   * whether the new view is added to it.
   */
  @NonNull
  public static ActivityNfcServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts what ViewDataBinding.bind returns to this type, so the layout id must resolve to a
   * subclass of this class.
   */
  @Deprecated
  public static ActivityNfcServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNfcServiceBinding) bind(component, view, R.layout.activity_nfc_service);
  }

  @Deprecated
  @NonNull
  public static ActivityNfcServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityNfcServiceBinding) inflateInternal(inflater, R.layout.activity_nfc_service, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, by way of the two-argument overload below.
   */
  @NonNull
  public static ActivityNfcServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNfcServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attach, which gives the single-argument inflate its
    // no-parent behaviour.
    return (ActivityNfcServiceBinding) inflateInternal(inflater, R.layout.activity_nfc_service, null, false, component);
  }
}
