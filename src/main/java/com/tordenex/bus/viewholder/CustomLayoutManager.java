/*
 * A LinearLayoutManager with a flag that vetoes scrolling in both directions. RecyclerView asks
 * canScrollVertically and canScrollHorizontally before it scrolls, so clearing the flag freezes
 * the list and leaves its layout as it was.
 */
package com.tordenex.bus.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose scrolling can be switched off, for lists laid out inside another
 * scrolling view (there the outer view scrolls and this list must not). Scrolling is on until
 * setScrollEnabled(false).
 */
public class CustomLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public CustomLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both the flag and the orientation must allow scrolling, so a vertical manager still
        // refuses horizontal scrolling while enabled.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
