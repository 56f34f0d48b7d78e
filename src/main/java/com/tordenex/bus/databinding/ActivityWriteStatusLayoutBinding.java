/*
 * Holds typed references to the views of the activity_write_status_layout layout and creates the
 * binding either by inflating that layout or by attaching to a view already inflated from it. Each
 * inflate or bind overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which hands the
 * layout id to ViewDataBinding. A subclass supplies the view instances through the constructor,
 * which stores each one into a final field.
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

import com.tordenex.bus.R;

public abstract class ActivityWriteStatusLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btFinish;

  /**
   * Declared as a TextView, although the other im-prefixed fields are ImageViews, so code setting
   * its content must use TextView methods.
   */
  @NonNull
  public final TextView imCheck;

  @NonNull
  public final ImageView imGif;

  @NonNull
  public final ImageView imNotCard;

  @NonNull
  public final LinearLayout llBusCard;

  @NonNull
  public final LinearLayout llCheckIn;

  /**
   * A RelativeLayout, unlike the other ll-prefixed fields, which are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final LinearLayout llTopUp;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlReout;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvHeck;

  @NonNull
  public final TextView tvStatus;

  /**
   * The view arguments come in alphabetical field order and are stored without checks, so a caller
   * passing views in another order stores them under the wrong fields.
   * ActivityWriteStatusLayoutBindingImpl passes 0 as _localFieldCount.
   */
  public ActivityWriteStatusLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btFinish, TextView imCheck, ImageView imGif, ImageView imNotCard,
      LinearLayout llBusCard, LinearLayout llCheckIn, RelativeLayout llOut, LinearLayout llTopUp,
      RelativeLayout rlOrder, RelativeLayout rlPrivacy, RelativeLayout rlReout, ImageView setBackBtn,
      TextView tvAmount, TextView tvCardNumber, TextView tvHeck, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFinish = btFinish;
    this.imCheck = imCheck;
    this.imGif = imGif;
    this.imNotCard = imNotCard;
    this.llBusCard = llBusCard;
    this.llCheckIn = llCheckIn;
    this.llOut = llOut;
    this.llTopUp = llTopUp;
    this.rlOrder = rlOrder;
    this.rlPrivacy = rlPrivacy;
    this.rlReout = rlReout;
    this.setBackBtn = setBackBtn;
    this.tvAmount = tvAmount;
    this.tvCardNumber = tvCardNumber;
    this.tvHeck = tvHeck;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityWriteStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied; use
    // the three-argument form when a container is known.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWriteStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWriteStatusLayoutBinding>inflateInternal(inflater, R.layout.activity_write_status_layout, null, false, component);
  }

  @NonNull
  public static ActivityWriteStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWriteStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWriteStatusLayoutBinding>inflateInternal(inflater, R.layout.activity_write_status_layout, root, attachToRoot, component);
  }

  public static ActivityWriteStatusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWriteStatusLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the base class can build the matching binding for a view already
    // inflated from that layout; the cast succeeds only if that binding is of this type.
    return (ActivityWriteStatusLayoutBinding)bind(component, view, R.layout.activity_write_status_layout);
  }
}
