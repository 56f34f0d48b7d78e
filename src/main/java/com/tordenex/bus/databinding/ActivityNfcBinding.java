/*
 * Declares the typed view fields of the card-reading screen's binding, along with the static
 * inflate and bind entry points. The short overloads fill in DataBindingUtil's default component
 * and forward to the deprecated ones. Those pass R.layout.activity_nfc to ViewDataBinding, so the
 * library creates the concrete subclass, whose constructor assigns the thirteen final fields once.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

/**
 * Binding for R.layout.activity_nfc, the card-reading screen. NfcActivity sets this layout with
 * setContentView and looks the same ids up with findViewById; the fields cover those ids. The
 * im_check, im_sticker and im_copy views are TextViews despite their prefix.
 */
public abstract class ActivityNfcBinding extends ViewDataBinding {
  @NonNull
  public final Button btFinish;

  @NonNull
  public final TextView imCheck;

  @NonNull
  public final TextView imCopy;

  @NonNull
  public final ImageView imGif;

  @NonNull
  public final ImageView imNotCard;

  @NonNull
  public final TextView imSticker;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvHeck;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSticker;

  /**
   * Parameters run in alphabetical field order, btFinish first and tvSticker last, which is not
   * the layout's order. A caller must match this order or views land in the wrong fields, and no
   * cast catches a swap between two TextView parameters.
   */
  public ActivityNfcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btFinish, TextView imCheck, TextView imCopy, ImageView imGif, ImageView imNotCard,
      TextView imSticker, ImageView setBackBtn, TextView tvAmount, TextView tvCardNumber,
      TextView tvCopy, TextView tvHeck, TextView tvStatus, TextView tvSticker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFinish = btFinish;
    this.imCheck = imCheck;
    this.imCopy = imCopy;
    this.imGif = imGif;
    this.imNotCard = imNotCard;
    this.imSticker = imSticker;
    this.setBackBtn = setBackBtn;
    this.tvAmount = tvAmount;
    this.tvCardNumber = tvCardNumber;
    this.tvCopy = tvCopy;
    this.tvHeck = tvHeck;
    this.tvStatus = tvStatus;
    this.tvSticker = tvSticker;
  }

  @NonNull
  public static ActivityNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static ActivityNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view instead of inflating a new one, using the default component.
   */
  public static ActivityNfcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root, yet the binding returned still holds
    // the layout's own root view.
    return ViewDataBinding.<ActivityNfcBinding>inflateInternal(inflater, R.layout.activity_nfc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached; the layout_* attributes of
    // its root are not applied.
    return ViewDataBinding.<ActivityNfcBinding>inflateInternal(inflater, R.layout.activity_nfc, null, false, component);
  }

  @Deprecated
  public static ActivityNfcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_nfc.
    return (ActivityNfcBinding)bind(component, view, R.layout.activity_nfc);
  }
}
