/*
 * Stand-in for the com.gs.keyboard secure-keyboard library, not the real one. The library is not
 * served by the Maven repository this build uses; this file gives only what the app uses.
 */
package com.gs.keyboard;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The library's data-binding mapper, listed by com.tordenex.bus.DataBinderMapperImpl as a
 * dependency. This stand-in has no layouts of its own, so it maps none: every lookup misses and
 * the merged mapper asks the next one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
