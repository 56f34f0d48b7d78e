/*
 * Gives typed access to the views of the activity_forgot_password_layout resource. Beside the
 * platform widgets, it includes one view of the app's own VerificationCodeView type. Each public
 * final field is assigned once, in the constructor, from arguments a subclass supplies in a fixed
 * order. The static inflate and bind factories all pass the same layout id to the data binding
 * library, which returns an instance with those fields filled. The class declares no binding
 * variables, so callers read or change the views directly.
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
import com.tordenex.bus.viewholder.VerificationCodeView;

/**
 * The constructor has many parameters of the same widget type, such as five EditText and thirteen
 * RelativeLayout. Argument order alone decides which view lands in which field, and a swap would
 * still compile.
 */
public abstract class ActivityForgotPasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btLoginPossword;

  @NonNull
  public final EditText edCipher;

  @NonNull
  public final EditText edPossword;

  @NonNull
  public final EditText edPwod;

  @NonNull
  public final EditText edSettings;

  @NonNull
  public final ImageView imAgreement;

  @NonNull
  public final ImageView imPwod;

  @NonNull
  public final ImageView imShowPwd;

  @NonNull
  public final ImageView loginOff;

  @NonNull
  public final RelativeLayout outLoginPossword;

  @NonNull
  public final RelativeLayout outLoginSes;

  @NonNull
  public final RelativeLayout outMoble;

  @NonNull
  public final RelativeLayout parentRlay;

  @NonNull
  public final RelativeLayout rlCodemess;

  @NonNull
  public final RelativeLayout rlLoginMes;

  @NonNull
  public final RelativeLayout rlLoginPossword;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlMoble;

  @NonNull
  public final RelativeLayout rlOut1;

  @NonNull
  public final RelativeLayout rlPossword;

  @NonNull
  public final RelativeLayout rlPwod;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSendsms;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as VerificationCodeView rather than a platform widget. The cast that fills this field
   * fails with ClassCastException if the view at that id is not that class or a subclass.
   */
  @NonNull
  public final VerificationCodeView verificationCodeView2;

  public ActivityForgotPasswordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btLoginPossword, EditText edCipher, EditText edPossword,
      EditText edPwod, EditText edSettings, ImageView imAgreement, ImageView imPwod,
      ImageView imShowPwd, ImageView loginOff, RelativeLayout outLoginPossword,
      RelativeLayout outLoginSes, RelativeLayout outMoble, RelativeLayout parentRlay,
      RelativeLayout rlCodemess, RelativeLayout rlLoginMes, RelativeLayout rlLoginPossword,
      RelativeLayout rlMessage, RelativeLayout rlMoble, RelativeLayout rlOut1,
      RelativeLayout rlPossword, RelativeLayout rlPwod, RelativeLayout rlSettings,
      TextView tvAgreement, TextView tvLoginTitle, TextView tvMessage, TextView tvSendsms,
      TextView tvTitle, VerificationCodeView verificationCodeView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLoginPossword = btLoginPossword;
    this.edCipher = edCipher;
    this.edPossword = edPossword;
    this.edPwod = edPwod;
    this.edSettings = edSettings;
    this.imAgreement = imAgreement;
    this.imPwod = imPwod;
    this.imShowPwd = imShowPwd;
    this.loginOff = loginOff;
    this.outLoginPossword = outLoginPossword;
    this.outLoginSes = outLoginSes;
    this.outMoble = outMoble;
    this.parentRlay = parentRlay;
    this.rlCodemess = rlCodemess;
    this.rlLoginMes = rlLoginMes;
    this.rlLoginPossword = rlLoginPossword;
    this.rlMessage = rlMessage;
    this.rlMoble = rlMoble;
    this.rlOut1 = rlOut1;
    this.rlPossword = rlPossword;
    this.rlPwod = rlPwod;
    this.rlSettings = rlSettings;
    this.tvAgreement = tvAgreement;
    this.tvLoginTitle = tvLoginTitle;
    this.tvMessage = tvMessage;
    this.tvSendsms = tvSendsms;
    this.tvTitle = tvTitle;
    this.verificationCodeView2 = verificationCodeView2;
  }

  /**
   * Uses the library's default binding component, which is the common entry point when no custom
   * component has been set up.
   */
  @NonNull
  public static ActivityForgotPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated hierarchy is added to root. When it is false, root
   * only supplies layout parameters, and the binding's root view stays detached.
   */
  @Deprecated
  @NonNull
  public static ActivityForgotPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordLayoutBinding>inflateInternal(inflater, R.layout.activity_forgot_password_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no container layout parameters until the caller
   * adds it to one.
   */
  @NonNull
  public static ActivityForgotPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, the same as the one-argument overload, but lets the caller
   * choose the binding component.
   */
  @Deprecated
  @NonNull
  public static ActivityForgotPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordLayoutBinding>inflateInternal(inflater, R.layout.activity_forgot_password_layout, null, false, component);
  }

  /**
   * Expects a view already inflated from activity_forgot_password_layout. The base bind call
   * resolves the binding for that layout id, and the result is cast to this type.
   */
  public static ActivityForgotPasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the library returned a binding built for this layout id.
   */
  @Deprecated
  public static ActivityForgotPasswordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityForgotPasswordLayoutBinding)bind(component, view, R.layout.activity_forgot_password_layout);
  }
}
