/*
 * Gives typed references to the 30 views of the activity_login_layout layout that the binding
 * covers, plus static factories that create the binding by inflating that layout or by binding an
 * existing view of it. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads, and those hand R.layout.activity_login_layout to ViewDataBinding. A
 * concrete subclass must call the constructor with every view already resolved; after that the
 * fields never change.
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

import com.tordenex.bus.R;

/**
 * All fields are public, final and non-null, so callers read views straight from the binding.
 * Input typed into edMoble, edPossword and edCipher has to be read from those EditText views
 * themselves, because the binding holds no variables.
 */
public abstract class ActivityLoginLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btMess;

  @NonNull
  public final Button btPossword;

  @NonNull
  public final EditText edCipher;

  @NonNull
  public final EditText edMoble;

  @NonNull
  public final EditText edPossword;

  @NonNull
  public final ImageView imAgreement;

  @NonNull
  public final ImageView imAutEntry;

  @NonNull
  public final ImageView imCipherPwd;

  @NonNull
  public final LinearLayout llLoginAccount;

  @NonNull
  public final LinearLayout llLoginForgot;

  @NonNull
  public final ImageView loginOff;

  @NonNull
  public final RelativeLayout outLoginPossword;

  @NonNull
  public final RelativeLayout outLoginSes;

  @NonNull
  public final RelativeLayout outMoble;

  @NonNull
  public final RelativeLayout outSelect;

  @NonNull
  public final RelativeLayout parentRlay;

  @NonNull
  public final RelativeLayout rlAut;

  @NonNull
  public final RelativeLayout rlLoginMes;

  @NonNull
  public final RelativeLayout rlLoginPossword;

  @NonNull
  public final RelativeLayout rlMoble;

  @NonNull
  public final RelativeLayout rlOut1;

  @NonNull
  public final RelativeLayout rlPossword;

  @NonNull
  public final RelativeLayout rlReout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAutEntry;

  /**
   * Unlike the other tv-prefixed fields, which are TextViews, tvLoginApp is an ImageView.
   */
  @NonNull
  public final ImageView tvLoginApp;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvRootDeptId;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Twelve consecutive RelativeLayout parameters (outLoginPossword through rlReout) share one
   * type. A subclass that passes them out of order still compiles but wires fields to the wrong
   * views, and the same risk applies to the EditText and ImageView parameters.
   */
  public ActivityLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btMess, Button btPossword, EditText edCipher, EditText edMoble, EditText edPossword,
      ImageView imAgreement, ImageView imAutEntry, ImageView imCipherPwd,
      LinearLayout llLoginAccount, LinearLayout llLoginForgot, ImageView loginOff,
      RelativeLayout outLoginPossword, RelativeLayout outLoginSes, RelativeLayout outMoble,
      RelativeLayout outSelect, RelativeLayout parentRlay, RelativeLayout rlAut,
      RelativeLayout rlLoginMes, RelativeLayout rlLoginPossword, RelativeLayout rlMoble,
      RelativeLayout rlOut1, RelativeLayout rlPossword, RelativeLayout rlReout,
      TextView tvAgreement, TextView tvAutEntry, ImageView tvLoginApp, TextView tvLoginTitle,
      TextView tvRootDeptId, TextView tvSelect, TextView tvTitle) {
    // The local field count goes to ViewDataBinding, which keeps one observer slot per observed
    // field; the concrete binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btMess = btMess;
    this.btPossword = btPossword;
    this.edCipher = edCipher;
    this.edMoble = edMoble;
    this.edPossword = edPossword;
    this.imAgreement = imAgreement;
    this.imAutEntry = imAutEntry;
    this.imCipherPwd = imCipherPwd;
    this.llLoginAccount = llLoginAccount;
    this.llLoginForgot = llLoginForgot;
    this.loginOff = loginOff;
    this.outLoginPossword = outLoginPossword;
    this.outLoginSes = outLoginSes;
    this.outMoble = outMoble;
    this.outSelect = outSelect;
    this.parentRlay = parentRlay;
    this.rlAut = rlAut;
    this.rlLoginMes = rlLoginMes;
    this.rlLoginPossword = rlLoginPossword;
    this.rlMoble = rlMoble;
    this.rlOut1 = rlOut1;
    this.rlPossword = rlPossword;
    this.rlReout = rlReout;
    this.tvAgreement = tvAgreement;
    this.tvAutEntry = tvAutEntry;
    this.tvLoginApp = tvLoginApp;
    this.tvLoginTitle = tvLoginTitle;
    this.tvRootDeptId = tvRootDeptId;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is also
    // added to it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the root view carries no parent-derived layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginLayoutBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated activity_login_layout; the default component is
    // supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call or the next, each naming
    // R.layout.activity_login_layout. The returned object is the binding the library associates
    // with that layout id.
    return ViewDataBinding.<ActivityLoginLayoutBinding>inflateInternal(inflater, R.layout.activity_login_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginLayoutBinding>inflateInternal(inflater, R.layout.activity_login_layout, null, false, component);
  }

  @Deprecated
  public static ActivityLoginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (ActivityLoginLayoutBinding)bind(component, view, R.layout.activity_login_layout);
  }
}
