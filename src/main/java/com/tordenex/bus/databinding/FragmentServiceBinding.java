/*
 * Declares the typed view references for the fragment_service layout, two RelativeLayouts and a
 * WebView, and the static entry points that produce a binding for it. The short inflate and bind
 * overloads pass the default component from DataBindingUtil to the longer ones. Those call into
 * ViewDataBinding with R.layout.fragment_service, so the library builds the concrete binding.
 */
package com.tordenex.bus.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.R;

public abstract class FragmentServiceBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout llOut;
    @NonNull
    public final RelativeLayout rlOut;
    @NonNull
    public final WebView wbView;

    public FragmentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout llOut
        , RelativeLayout rlOut
        , WebView wbView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llOut = llOut;
        this.rlOut = rlOut;
        this.wbView = wbView;
    }
    @NonNull
    public static FragmentServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentServiceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentServiceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentServiceBinding inflate(
        @NonNull android.view.LayoutInflater inflater
        , @Nullable android.view.ViewGroup root
        , boolean attachToRoot
        , @Nullable java.lang.Object component
    ) {
        // When attachToRoot is true the inflated view is added to root; either way the binding for
        // it is returned.
        return androidx.databinding.ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentServiceBinding inflate(
        @NonNull android.view.LayoutInflater inflater
        , @Nullable java.lang.Object component
    ) {
        // Inflates with no parent and no attaching, so the caller must add the root view itself.
        return androidx.databinding.ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentServiceBinding bind(
        @NonNull android.view.View view
        , @Nullable java.lang.Object component
    ) {
        // Works on a view that is already inflated; the cast assumes the view came from this
        // layout.
        return (FragmentServiceBinding)bind(component, view, R.layout.fragment_service);
    }
}
