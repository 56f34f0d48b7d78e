/*
 * Holds the views of the activity_nfc_detauls layout so callers reach them through fields instead
 * of looking each one up by id. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. In both cases the data binding library builds the concrete subclass, which passes
 * every view into the constructor. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which do the
 * actual work.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public abstract class ActivityNfcDetaulsBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountBalance;

  /**
   * The only Button in this binding.
   */
  @NonNull
  public final Button btnStartFace;

  @NonNull
  public final TextView cardNo;

  /**
   * The only editable field among the bound views.
   */
  @NonNull
  public final EditText edAmount;

  @NonNull
  public final ImageView imCardBg;

  /**
   * Typed TextView despite the im prefix, so it takes text rather than an image drawable.
   */
  @NonNull
  public final TextView imCheck;

  @NonNull
  public final ImageView imHelp;

  @NonNull
  public final ImageView imView;

  @NonNull
  public final LinearLayout llAmountNetwork;

  @NonNull
  public final LinearLayout llAmountSearch;

  @NonNull
  public final LinearLayout llAmountSkit;

  @NonNull
  public final LinearLayout llBusCard;

  @NonNull
  public final LinearLayout llCheckIn;

  @NonNull
  public final LinearLayout llNetwork;

  /**
   * Typed RelativeLayout even though its prefix matches the LinearLayout fields.
   */
  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final LinearLayout llOutAmount;

  @NonNull
  public final LinearLayout llOutSearch;

  @NonNull
  public final LinearLayout llSkit;

  @NonNull
  public final LinearLayout llToiletSearch;

  @NonNull
  public final LinearLayout llTopUp;

  /**
   * The only list container in this layout; the binding holds the view but sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlAmount1;

  @NonNull
  public final RelativeLayout rlDesc;

  @NonNull
  public final RelativeLayout rlGoOut;

  @NonNull
  public final RelativeLayout rlHeadLogo;

  /**
   * Typed LinearLayout despite the rl prefix, like rlShuoming below.
   */
  @NonNull
  public final LinearLayout rlHelp;

  @NonNull
  public final RelativeLayout rlNfcNo;

  @NonNull
  public final RelativeLayout rlReout;

  @NonNull
  public final LinearLayout rlShuoming;

  @NonNull
  public final RelativeLayout rlTopup;

  /**
   * A RelativeLayout here, whereas the field of the same name in ActivityNfcRecordsBinding is an
   * ImageView, so code shared between the two screens cannot treat it as one type.
   */
  @NonNull
  public final RelativeLayout setBackBtn;

  @NonNull
  public final TextView tvAmount1;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvAmount3;

  @NonNull
  public final TextView tvAmount4;

  @NonNull
  public final TextView tvAmount5;

  @NonNull
  public final TextView tvAmount6;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvDk;

  @NonNull
  public final TextView tvGoout;

  @NonNull
  public final TextView tvHeck;

  @NonNull
  public final TextView tvHelpView;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvRecordTopup;

  @NonNull
  public final TextView tvSu;

  @NonNull
  public final TextView tvView;

  /**
   * Parameters must arrive in exactly this order because the subclass passes them positionally.
   * Many share a type, such as the six TextViews tvAmount1 to tvAmount6, so a swapped argument
   * still compiles and silently binds the wrong view. _localFieldCount is the number of observed
   * fields the base class tracks.
   */
  public ActivityNfcDetaulsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountBalance, Button btnStartFace, TextView cardNo, EditText edAmount,
      ImageView imCardBg, TextView imCheck, ImageView imHelp, ImageView imView,
      LinearLayout llAmountNetwork, LinearLayout llAmountSearch, LinearLayout llAmountSkit,
      LinearLayout llBusCard, LinearLayout llCheckIn, LinearLayout llNetwork,
      RelativeLayout llOut, LinearLayout llOutAmount, LinearLayout llOutSearch,
      LinearLayout llSkit, LinearLayout llToiletSearch, LinearLayout llTopUp,
      RecyclerView recyclerView, RelativeLayout rlAmount, RelativeLayout rlAmount1,
      RelativeLayout rlDesc, RelativeLayout rlGoOut, RelativeLayout rlHeadLogo,
      LinearLayout rlHelp, RelativeLayout rlNfcNo, RelativeLayout rlReout,
      LinearLayout rlShuoming, RelativeLayout rlTopup, RelativeLayout setBackBtn,
      TextView tvAmount1, TextView tvAmount2, TextView tvAmount3, TextView tvAmount4,
      TextView tvAmount5, TextView tvAmount6, TextView tvCardType, TextView tvDk, TextView tvGoout,
      TextView tvHeck, TextView tvHelpView, TextView tvInstructions, TextView tvRecordTopup,
      TextView tvSu, TextView tvView) {
    // Java requires the super call first; it gives the base class the root view and the binding
    // component before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountBalance = amountBalance;
    this.btnStartFace = btnStartFace;
    this.cardNo = cardNo;
    this.edAmount = edAmount;
    this.imCardBg = imCardBg;
    this.imCheck = imCheck;
    this.imHelp = imHelp;
    this.imView = imView;
    this.llAmountNetwork = llAmountNetwork;
    this.llAmountSearch = llAmountSearch;
    this.llAmountSkit = llAmountSkit;
    this.llBusCard = llBusCard;
    this.llCheckIn = llCheckIn;
    this.llNetwork = llNetwork;
    this.llOut = llOut;
    this.llOutAmount = llOutAmount;
    this.llOutSearch = llOutSearch;
    this.llSkit = llSkit;
    this.llToiletSearch = llToiletSearch;
    this.llTopUp = llTopUp;
    this.recyclerView = recyclerView;
    this.rlAmount = rlAmount;
    this.rlAmount1 = rlAmount1;
    this.rlDesc = rlDesc;
    this.rlGoOut = rlGoOut;
    this.rlHeadLogo = rlHeadLogo;
    this.rlHelp = rlHelp;
    this.rlNfcNo = rlNfcNo;
    this.rlReout = rlReout;
    this.rlShuoming = rlShuoming;
    this.rlTopup = rlTopup;
    this.setBackBtn = setBackBtn;
    this.tvAmount1 = tvAmount1;
    this.tvAmount2 = tvAmount2;
    this.tvAmount3 = tvAmount3;
    this.tvAmount4 = tvAmount4;
    this.tvAmount5 = tvAmount5;
    this.tvAmount6 = tvAmount6;
    this.tvCardType = tvCardType;
    this.tvDk = tvDk;
    this.tvGoout = tvGoout;
    this.tvHeck = tvHeck;
    this.tvHelpView = tvHelpView;
    this.tvInstructions = tvInstructions;
    this.tvRecordTopup = tvRecordTopup;
    this.tvSu = tvSu;
    this.tvView = tvView;
  }

  @NonNull
  public static ActivityNfcDetaulsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When attachToRoot is true and root is given, the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNfcDetaulsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here is what ties this class to activity_nfc_detauls; inflating another layout
    // id would not produce this binding type.
    return ViewDataBinding.<ActivityNfcDetaulsBinding>inflateInternal(inflater, R.layout.activity_nfc_detauls, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNfcDetaulsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNfcDetaulsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree is detached and the caller must attach
    // getRoot() itself, for example through setContentView.
    return ViewDataBinding.<ActivityNfcDetaulsBinding>inflateInternal(inflater, R.layout.activity_nfc_detauls, null, false, component);
  }

  public static ActivityNfcDetaulsBinding bind(@NonNull View view) {
    // Used when the layout was inflated elsewhere; view must be the root of an
    // activity_nfc_detauls tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNfcDetaulsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the library finds for this view and layout id is of this
    // type.
    return (ActivityNfcDetaulsBinding)bind(component, view, R.layout.activity_nfc_detauls);
  }
}
