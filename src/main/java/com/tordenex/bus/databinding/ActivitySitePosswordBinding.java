/*
 * Holds typed, non-null references to the views of the activity_site_possword layout, and supplies
 * static factories that either inflate that layout or bind to a view already inflated from it. The
 * public factories plug in the library's default binding component and forward to deprecated
 * overloads, which call ViewDataBinding with R.layout.activity_site_possword. The constructor,
 * called by a concrete subclass, stores each view once into a final field, so the references never
 * change afterwards.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public abstract class ActivitySitePosswordBinding extends ViewDataBinding {
  @NonNull
  public final Button button0;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  @NonNull
  public final Button buttonClone;

  @NonNull
  public final Button buttonSuccer;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final LinearLayout llCustomed;

  @NonNull
  public final LinearLayout llCustomized;

  @NonNull
  public final LinearLayout llNetwork;

  @NonNull
  public final RelativeLayout llOut;

  @NonNull
  public final LinearLayout llOutSearch;

  @NonNull
  public final LinearLayout llOuts1;

  @NonNull
  public final LinearLayout llOuts2;

  @NonNull
  public final LinearLayout llOuts3;

  @NonNull
  public final LinearLayout llOuts4;

  @NonNull
  public final LinearLayout llSkit;

  @NonNull
  public final LinearLayout llToiletSearch;

  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final RelativeLayout rlPoint;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout setBackBtn;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvPossword;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvViews1;

  @NonNull
  public final TextView tvViews2;

  @NonNull
  public final TextView tvViews3;

  @NonNull
  public final TextView tvViews4;

  /**
   * Parameters arrive in field declaration order, and long runs share a type: ten numbered
   * Buttons, then llOuts1 to llOuts4 among other LinearLayouts. A subclass must keep the order
   * exactly, because a shift by one still compiles yet binds, for example, button1 to the view
   * meant for button2.
   */
  public ActivitySitePosswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button0, Button button1, Button button2, Button button3, Button button4, Button button5,
      Button button6, Button button7, Button button8, Button button9, Button buttonClone,
      Button buttonSuccer, LinearLayout llCustom, LinearLayout llCustomed, LinearLayout llCustomized,
      LinearLayout llNetwork, RelativeLayout llOut, LinearLayout llOutSearch, LinearLayout llOuts1,
      LinearLayout llOuts2, LinearLayout llOuts3, LinearLayout llOuts4, LinearLayout llSkit,
      LinearLayout llToiletSearch, RelativeLayout rlOut, RelativeLayout rlPoint,
      RelativeLayout rlTitle, RelativeLayout setBackBtn, TextView tvFive, TextView tvFour,
      TextView tvOne, TextView tvPossword, TextView tvSix, TextView tvThree, TextView tvTwo,
      TextView tvViews1, TextView tvViews2, TextView tvViews3, TextView tvViews4) {
    // Hands the component, root view and observable-field count to ViewDataBinding before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonClone = buttonClone;
    this.buttonSuccer = buttonSuccer;
    this.llCustom = llCustom;
    this.llCustomed = llCustomed;
    this.llCustomized = llCustomized;
    this.llNetwork = llNetwork;
    this.llOut = llOut;
    this.llOutSearch = llOutSearch;
    this.llOuts1 = llOuts1;
    this.llOuts2 = llOuts2;
    this.llOuts3 = llOuts3;
    this.llOuts4 = llOuts4;
    this.llSkit = llSkit;
    this.llToiletSearch = llToiletSearch;
    this.rlOut = rlOut;
    this.rlPoint = rlPoint;
    this.rlTitle = rlTitle;
    this.setBackBtn = setBackBtn;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvPossword = tvPossword;
    this.tvSix = tvSix;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvViews1 = tvViews1;
    this.tvViews2 = tvViews2;
    this.tvViews3 = tvViews3;
    this.tvViews4 = tvViews4;
  }

  /**
   * Adds the library's default component and resolves to the four-argument overload, passing root
   * and attachToRoot through as given.
   */
  @NonNull
  public static ActivitySitePosswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching: the two-argument overload below passes null
   * and false to inflateInternal.
   */
  @NonNull
  public static ActivitySitePosswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from activity_site_possword; resolves to this class's static
   * bind(View, Object) with the default component.
   */
  public static ActivitySitePosswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySitePosswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the layout to inflate and the binding to build for it, and the
    // type argument fixes the return type.
    return ViewDataBinding.<ActivitySitePosswordBinding>inflateInternal(inflater, R.layout.activity_site_possword, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySitePosswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, but fixed to a null parent and attachToRoot false, so the returned binding's
    // root is not added to any ViewGroup.
    return ViewDataBinding.<ActivitySitePosswordBinding>inflateInternal(inflater, R.layout.activity_site_possword, null, false, component);
  }

  @Deprecated
  public static ActivitySitePosswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component, view and this layout id to ViewDataBinding's bind and casts the result
    // to this class.
    return (ActivitySitePosswordBinding)bind(component, view, R.layout.activity_site_possword);
  }
}
