/*
 * Gives typed access to the views of the activity_forgot_layout resource. Each public final field
 * holds one view from that layout and is set once, in the constructor. Callers get an instance
 * through the static inflate or bind factories, which all pass the same layout id to the data
 * binding library. A subclass that knows where each view sits then fills the fields. The class
 * declares no binding variables, so it exposes views only and carries no bound data.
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

/**
 * Subclasses must pass the views in the exact order of the constructor parameters. Many parameters
 * share a widget type, so swapping two EditText arguments would still compile and would bind the
 * wrong view to a field.
 */
public abstract class ActivityForgotLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btSetPossword;

  @NonNull
  public final EditText edCipher;

  @NonNull
  public final EditText edMore;

  @NonNull
  public final EditText edPossword;

  @NonNull
  public final EditText edSettings;

  @NonNull
  public final ImageView imMorePwd;

  @NonNull
  public final ImageView imSetPwd;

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
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout rlOut1;

  @NonNull
  public final RelativeLayout rlPossword;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvMes;

  @NonNull
  public final TextView tvRootDeptId;

  @NonNull
  public final TextView tvTitle;

  public ActivityForgotLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSetPossword, EditText edCipher, EditText edMore, EditText edPossword,
      EditText edSettings, ImageView imMorePwd, ImageView imSetPwd, ImageView loginOff,
      RelativeLayout outLoginPossword, RelativeLayout parentRlay, RelativeLayout rlLoginPossword,
      RelativeLayout rlMoble, RelativeLayout rlMore, RelativeLayout rlOut1,
      RelativeLayout rlPossword, RelativeLayout rlSettings, TextView tvAgreement,
      TextView tvLoginTitle, TextView tvMes, TextView tvRootDeptId, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSetPossword = btSetPossword;
    this.edCipher = edCipher;
    this.edMore = edMore;
    this.edPossword = edPossword;
    this.edSettings = edSettings;
    this.imMorePwd = imMorePwd;
    this.imSetPwd = imSetPwd;
    this.loginOff = loginOff;
    this.outLoginPossword = outLoginPossword;
    this.parentRlay = parentRlay;
    this.rlLoginPossword = rlLoginPossword;
    this.rlMoble = rlMoble;
    this.rlMore = rlMore;
    this.rlOut1 = rlOut1;
    this.rlPossword = rlPossword;
    this.rlSettings = rlSettings;
    this.tvAgreement = tvAgreement;
    this.tvLoginTitle = tvLoginTitle;
    this.tvMes = tvMes;
    this.tvRootDeptId = tvRootDeptId;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the library's default binding component, so this is the usual entry point when no custom
   * component has been set up.
   */
  @NonNull
  public static ActivityForgotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated hierarchy is added to root. When it is false, root
   * only supplies layout parameters, and the returned binding's root view stays detached.
   */
  @Deprecated
  @NonNull
  public static ActivityForgotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotLayoutBinding>inflateInternal(inflater, R.layout.activity_forgot_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view has no layout parameters from a container
   * until the caller adds it to one.
   */
  @NonNull
  public static ActivityForgotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotLayoutBinding>inflateInternal(inflater, R.layout.activity_forgot_layout, null, false, component);
  }

  /**
   * Expects a view that was already inflated from activity_forgot_layout. The base bind call
   * resolves the binding for that layout id, and the result is cast to this type.
   */
  public static ActivityForgotLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgotLayoutBinding)bind(component, view, R.layout.activity_forgot_layout);
  }
}
