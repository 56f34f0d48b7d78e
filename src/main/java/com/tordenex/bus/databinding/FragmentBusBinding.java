/*
 * Holds typed references to every view of the fragment_bus layout and creates the binding either
 * by inflating that layout or by attaching to a view already inflated from it. Inflate and bind
 * calls without a component argument supply DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads, which pass R.layout.fragment_bus to ViewDataBinding. The view
 * instances reach the constructor from a subclass and are stored into final fields, so the
 * references cannot be swapped after construction. Many views come in sets of four numbered alike,
 * such as llBus1 to llBus4, with matching board, bus, clique, status, time and train number views.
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

public abstract class FragmentBusBinding extends ViewDataBinding {
  /**
   * A TextView despite the bt prefix; its companion btCardView is an ImageView.
   */
  @NonNull
  public final TextView btCard;

  @NonNull
  public final ImageView btCardView;

  @NonNull
  public final LinearLayout home;

  /**
   * imBoard to imBoard4 are TextViews, while imBus to imBus4 below are ImageViews, so code setting
   * their content must use the matching methods.
   */
  @NonNull
  public final TextView imBoard;

  @NonNull
  public final TextView imBoard2;

  @NonNull
  public final TextView imBoard3;

  @NonNull
  public final TextView imBoard4;

  @NonNull
  public final ImageView imBus;

  @NonNull
  public final ImageView imBus2;

  @NonNull
  public final ImageView imBus3;

  @NonNull
  public final ImageView imBus4;

  @NonNull
  public final ImageView imImage;

  @NonNull
  public final ImageView imView;

  @NonNull
  public final LinearLayout llBus1;

  @NonNull
  public final LinearLayout llBus2;

  @NonNull
  public final LinearLayout llBus3;

  @NonNull
  public final LinearLayout llBus4;

  /**
   * llOut and llSechTitle are RelativeLayouts, not LinearLayouts, despite the prefix.
   */
  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final RelativeLayout llSechTitle;

  /**
   * The unsuffixed pullBusGif, then pullBusGif1 to pullBusGif3, make four views, numbered
   * differently from the other sets of four.
   */
  @NonNull
  public final ImageView pullBusGif;

  @NonNull
  public final ImageView pullBusGif1;

  @NonNull
  public final ImageView pullBusGif2;

  @NonNull
  public final ImageView pullBusGif3;

  /**
   * A SmartRefreshLayout from the scwang refresh library, the only view here that comes from
   * neither the Android framework nor AndroidX.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBackBtn;

  @NonNull
  public final RelativeLayout rlBoard;

  @NonNull
  public final RelativeLayout rlBoard2;

  @NonNull
  public final RelativeLayout rlBoard3;

  @NonNull
  public final RelativeLayout rlBoard4;

  /**
   * rlCollect and rlCollects differ by one letter; both are RelativeLayouts, so a mix-up compiles
   * without complaint.
   */
  @NonNull
  public final RelativeLayout rlBusCollect;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlCollects;

  @NonNull
  public final RelativeLayout rlHistoryList;

  @NonNull
  public final RelativeLayout rlMainOne;

  @NonNull
  public final RelativeLayout rlMainTwo;

  @NonNull
  public final RelativeLayout rlNone;

  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final RelativeLayout rlPeople;

  @NonNull
  public final RelativeLayout rlPeopleSite;

  /**
   * A RecyclerView, as is rlView below, although the rl prefix elsewhere marks RelativeLayouts.
   */
  @NonNull
  public final RecyclerView rlRecordsParty;

  @NonNull
  public final RelativeLayout rlServicePoint;

  @NonNull
  public final RelativeLayout rlSite;

  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvClique;

  @NonNull
  public final TextView tvClique2;

  @NonNull
  public final TextView tvClique3;

  @NonNull
  public final TextView tvClique4;

  @NonNull
  public final TextView tvDelete;

  /**
   * Only three tvMi views exist, numbered 2 to 4; there is no tvMi or tvMi1.
   */
  @NonNull
  public final TextView tvMi2;

  @NonNull
  public final TextView tvMi3;

  @NonNull
  public final TextView tvMi4;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvSech;

  @NonNull
  public final TextView tvStation;

  /**
   * tvStatus has no suffix while its siblings run from 2 to 4, so the first view of each set is
   * unnumbered; llBus1 is the exception and is numbered from 1.
   */
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvStatus3;

  @NonNull
  public final TextView tvStatus4;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTime4;

  @NonNull
  public final TextView tvTitle;

  /**
   * An ImageView among the tv-prefixed TextViews.
   */
  @NonNull
  public final ImageView tvTitle1View;

  @NonNull
  public final TextView tvTrainNumber;

  @NonNull
  public final TextView tvTrainNumber2;

  @NonNull
  public final TextView tvTrainNumber3;

  @NonNull
  public final TextView tvTrainNumber4;

  @NonNull
  public final TextView tvView;

  /**
   * Arguments follow the alphabetical field order and are assigned one to one with no null checks.
   * A subclass that passes views in another order stores them under the wrong fields, and Java
   * only catches a swap between different widget types.
   */
  public FragmentBusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btCard, ImageView btCardView, LinearLayout home, TextView imBoard, TextView imBoard2,
      TextView imBoard3, TextView imBoard4, ImageView imBus, ImageView imBus2, ImageView imBus3,
      ImageView imBus4, ImageView imImage, ImageView imView, LinearLayout llBus1,
      LinearLayout llBus2, LinearLayout llBus3, LinearLayout llBus4, RelativeLayout llOut,
      RelativeLayout llSechTitle, ImageView pullBusGif, ImageView pullBusGif1,
      ImageView pullBusGif2, ImageView pullBusGif3, SmartRefreshLayout refreshLayout,
      RelativeLayout rlBackBtn, RelativeLayout rlBoard, RelativeLayout rlBoard2,
      RelativeLayout rlBoard3, RelativeLayout rlBoard4, RelativeLayout rlBusCollect,
      RelativeLayout rlCollect, RelativeLayout rlCollects, RelativeLayout rlHistoryList,
      RelativeLayout rlMainOne, RelativeLayout rlMainTwo, RelativeLayout rlNone,
      RelativeLayout rlOut, RelativeLayout rlPeople, RelativeLayout rlPeopleSite,
      RecyclerView rlRecordsParty, RelativeLayout rlServicePoint, RelativeLayout rlSite,
      RecyclerView rlView, ImageView setBackBtn, TextView tvClique, TextView tvClique2,
      TextView tvClique3, TextView tvClique4, TextView tvDelete, TextView tvMi2, TextView tvMi3,
      TextView tvMi4, TextView tvPeople, TextView tvSech, TextView tvStation, TextView tvStatus,
      TextView tvStatus2, TextView tvStatus3, TextView tvStatus4, TextView tvTime, TextView tvTime2,
      TextView tvTime3, TextView tvTime4, TextView tvTitle, ImageView tvTitle1View,
      TextView tvTrainNumber, TextView tvTrainNumber2, TextView tvTrainNumber3,
      TextView tvTrainNumber4, TextView tvView) {
    // The base class receives the component, root view and local field count before any field is
    // set; the assignments below follow the declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btCard = btCard;
    this.btCardView = btCardView;
    this.home = home;
    this.imBoard = imBoard;
    this.imBoard2 = imBoard2;
    this.imBoard3 = imBoard3;
    this.imBoard4 = imBoard4;
    this.imBus = imBus;
    this.imBus2 = imBus2;
    this.imBus3 = imBus3;
    this.imBus4 = imBus4;
    this.imImage = imImage;
    this.imView = imView;
    this.llBus1 = llBus1;
    this.llBus2 = llBus2;
    this.llBus3 = llBus3;
    this.llBus4 = llBus4;
    this.llOut = llOut;
    this.llSechTitle = llSechTitle;
    this.pullBusGif = pullBusGif;
    this.pullBusGif1 = pullBusGif1;
    this.pullBusGif2 = pullBusGif2;
    this.pullBusGif3 = pullBusGif3;
    this.refreshLayout = refreshLayout;
    this.rlBackBtn = rlBackBtn;
    this.rlBoard = rlBoard;
    this.rlBoard2 = rlBoard2;
    this.rlBoard3 = rlBoard3;
    this.rlBoard4 = rlBoard4;
    this.rlBusCollect = rlBusCollect;
    this.rlCollect = rlCollect;
    this.rlCollects = rlCollects;
    this.rlHistoryList = rlHistoryList;
    this.rlMainOne = rlMainOne;
    this.rlMainTwo = rlMainTwo;
    this.rlNone = rlNone;
    this.rlOut = rlOut;
    this.rlPeople = rlPeople;
    this.rlPeopleSite = rlPeopleSite;
    this.rlRecordsParty = rlRecordsParty;
    this.rlServicePoint = rlServicePoint;
    this.rlSite = rlSite;
    this.rlView = rlView;
    this.setBackBtn = setBackBtn;
    this.tvClique = tvClique;
    this.tvClique2 = tvClique2;
    this.tvClique3 = tvClique3;
    this.tvClique4 = tvClique4;
    this.tvDelete = tvDelete;
    this.tvMi2 = tvMi2;
    this.tvMi3 = tvMi3;
    this.tvMi4 = tvMi4;
    this.tvPeople = tvPeople;
    this.tvSech = tvSech;
    this.tvStation = tvStation;
    this.tvStatus = tvStatus;
    this.tvStatus2 = tvStatus2;
    this.tvStatus3 = tvStatus3;
    this.tvStatus4 = tvStatus4;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTime4 = tvTime4;
    this.tvTitle = tvTitle;
    this.tvTitle1View = tvTitle1View;
    this.tvTrainNumber = tvTrainNumber;
    this.tvTrainNumber2 = tvTrainNumber2;
    this.tvTrainNumber3 = tvTrainNumber3;
    this.tvTrainNumber4 = tvTrainNumber4;
    this.tvView = tvView;
  }

  @NonNull
  public static FragmentBusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned
    // binding's root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every inflate overload ends here or in the four-argument form, so the id
    // R.layout.fragment_bus alone ties this binding to its layout.
    return ViewDataBinding.<FragmentBusBinding>inflateInternal(inflater, R.layout.fragment_bus, null, false, component);
  }

  @NonNull
  public static FragmentBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot passes through unchanged; when it is true and root is non-null, LayoutInflater
    // adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBusBinding>inflateInternal(inflater, R.layout.fragment_bus, root, attachToRoot, component);
  }

  public static FragmentBusBinding bind(@NonNull View view) {
    // Binds to an existing view instead of inflating; the view must come from fragment_bus for the
    // cast below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class by layout id, and the cast fails if that class is not
    // a FragmentBusBinding.
    return (FragmentBusBinding)bind(component, view, R.layout.fragment_bus);
  }
}
