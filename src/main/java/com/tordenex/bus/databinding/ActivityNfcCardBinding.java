/*
 * Declares the typed view fields of the identity-check screen's binding and the static ways to
 * obtain it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_nfc_card, and bind casts what the library's bind returns for an existing view.
 * The library instantiates the concrete subclass, which passes the mapped views into this
 * constructor, and the short overloads only add DataBindingUtil's default component.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

/**
 * Binding for R.layout.activity_nfc_card, the identity check before an NFC card service.
 * CardAuthenActivity sets this layout with setContentView and looks the same ids up with
 * findViewById; the fields cover those ids.
 */
public abstract class ActivityNfcCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBankcard;

  @NonNull
  public final Button btnIdcardBack;

  @NonNull
  public final Button btnIdcardFront;

  @NonNull
  public final Button btnStartFace;

  @NonNull
  public final EditText certifyId;

  @NonNull
  public final EditText edCard;

  @NonNull
  public final EditText edMame;

  @NonNull
  public final RadioGroup radioGroupBiz;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final EditText url;

  /**
   * Parameter order is alphabetical by field name: the four buttons first, then certifyId, edCard,
   * edMame, radioGroupBiz, setBackBtn and url. The five EditText parameters can be swapped without
   * any cast failing, so the order must be kept exactly.
   */
  public ActivityNfcCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBankcard, Button btnIdcardBack, Button btnIdcardFront, Button btnStartFace,
      EditText certifyId, EditText edCard, EditText edMame, RadioGroup radioGroupBiz,
      ImageView setBackBtn, EditText url) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBankcard = btnBankcard;
    this.btnIdcardBack = btnIdcardBack;
    this.btnIdcardFront = btnIdcardFront;
    this.btnStartFace = btnStartFace;
    this.certifyId = certifyId;
    this.edCard = edCard;
    this.edMame = edMame;
    this.radioGroupBiz = radioGroupBiz;
    this.setBackBtn = setBackBtn;
    this.url = url;
  }

  @NonNull
  public static ActivityNfcCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, with the default component.
   */
  @NonNull
  public static ActivityNfcCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view from this layout rather than inflating a new one.
   */
  public static ActivityNfcCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNfcCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; the binding returned is still for the
    // layout's own root view.
    return ViewDataBinding.<ActivityNfcCardBinding>inflateInternal(inflater, R.layout.activity_nfc_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNfcCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached; the layout_* attributes of
    // its root are not applied.
    return ViewDataBinding.<ActivityNfcCardBinding>inflateInternal(inflater, R.layout.activity_nfc_card, null, false, component);
  }

  @Deprecated
  public static ActivityNfcCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_nfc_card.
    return (ActivityNfcCardBinding)bind(component, view, R.layout.activity_nfc_card);
  }
}
