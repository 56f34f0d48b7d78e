/*
 * Declares the typed view handles for the activity_equity layout and static factories to inflate
 * or bind it. Each overload without a component fills in DataBindingUtil.getDefaultComponent() and
 * calls its deprecated twin. Those twins pass R.layout.activity_equity to ViewDataBinding, so the
 * subclass for that layout does the field wiring. All thirteen view fields are final and assigned
 * only in the constructor.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public abstract class ActivityEquityBinding extends ViewDataBinding {
  @NonNull
  public final Button btPossword;

  @NonNull
  public final EditText edCipher;

  @NonNull
  public final EditText edPossword;

  @NonNull
  public final ImageView loginOff;

  @NonNull
  public final RelativeLayout outLoginPossword;

  @NonNull
  public final RelativeLayout parentRlay;

  @NonNull
  public final RelativeLayout rlLoginPossword;

  @NonNull
  public final RelativeLayout rlMoble;

  @NonNull
  public final RelativeLayout rlOut1;

  @NonNull
  public final RelativeLayout rlPossword;

  /**
   * tvLoginApp is an ImageView despite its prefix, and that type is what callers get.
   */
  @NonNull
  public final ImageView tvLoginApp;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvNetsms;

  /**
   * Parameters follow alphabetical field order, and a subclass must pass the views in that order.
   * The two EditTexts, edCipher then edPossword, and the run of RelativeLayouts would swap without
   * any error.
   */
  public ActivityEquityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btPossword, EditText edCipher, EditText edPossword, ImageView loginOff,
      RelativeLayout outLoginPossword, RelativeLayout parentRlay, RelativeLayout rlLoginPossword,
      RelativeLayout rlMoble, RelativeLayout rlOut1, RelativeLayout rlPossword,
      ImageView tvLoginApp, TextView tvLoginTitle, TextView tvNetsms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPossword = btPossword;
    this.edCipher = edCipher;
    this.edPossword = edPossword;
    this.loginOff = loginOff;
    this.outLoginPossword = outLoginPossword;
    this.parentRlay = parentRlay;
    this.rlLoginPossword = rlLoginPossword;
    this.rlMoble = rlMoble;
    this.rlOut1 = rlOut1;
    this.rlPossword = rlPossword;
    this.tvLoginApp = tvLoginApp;
    this.tvLoginTitle = tvLoginTitle;
    this.tvNetsms = tvNetsms;
  }

  /**
   * attachToRoot true adds the new view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds views already inflated from activity_equity instead of inflating new ones.
   */
  public static ActivityEquityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEquityBinding>inflateInternal(inflater, R.layout.activity_equity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ActivityEquityBinding>inflateInternal(inflater, R.layout.activity_equity, null, false, component);
  }

  @Deprecated
  public static ActivityEquityBinding bind(@NonNull View view, @Nullable Object component) {
    // The object returned is the layout's concrete subclass, cast to this type.
    return (ActivityEquityBinding)bind(component, view, R.layout.activity_equity);
  }
}
