/*
 * Gives typed access to the ten views of the activity_going_out resource. It holds one public
 * final field per view, each set once in the constructor from arguments passed in a fixed order.
 * The static inflate and bind factories pass that layout id to the data binding library, which
 * returns an instance with those fields filled.
 */
package com.tordenex.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

/**
 * No binding variables are declared, so callers work with the views directly instead of setting
 * data on the binding.
 */
public abstract class ActivityGoingOutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btMages;

  @NonNull
  public final ImageView imgRank;

  @NonNull
  public final RelativeLayout llMessage;

  @NonNull
  public final RelativeLayout rlAnswer;

  @NonNull
  public final RelativeLayout rlOut;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView setBackBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are stored in declaration order. Three parameters are ImageView, two are TextView
   * and four are RelativeLayout, so a swap among same-typed arguments would compile and bind the
   * wrong view. _localFieldCount is handed to ViewDataBinding unchanged.
   */
  public ActivityGoingOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btMages, ImageView imgRank, RelativeLayout llMessage, RelativeLayout rlAnswer,
      RelativeLayout rlOut, RelativeLayout rlPassword, RelativeLayout rlTitle,
      ImageView setBackBtn, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btMages = btMages;
    this.imgRank = imgRank;
    this.llMessage = llMessage;
    this.rlAnswer = rlAnswer;
    this.rlOut = rlOut;
    this.rlPassword = rlPassword;
    this.rlTitle = rlTitle;
    this.setBackBtn = setBackBtn;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the library's default binding component. When attachToRoot is true the hierarchy is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityGoingOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component, which is useful when the default one has not been set.
   */
  @Deprecated
  @NonNull
  public static ActivityGoingOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoingOutBinding>inflateInternal(inflater, R.layout.activity_going_out, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityGoingOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoingOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoingOutBinding>inflateInternal(inflater, R.layout.activity_going_out, null, false, component);
  }

  /**
   * Expects a view already inflated from activity_going_out. The base bind call resolves the
   * binding for that layout id, and the result is cast to this type.
   */
  public static ActivityGoingOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoingOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGoingOutBinding)bind(component, view, R.layout.activity_going_out);
  }
}
