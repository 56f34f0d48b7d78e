/*
 * Gives every tab fragment a single setup hook, run from onViewCreated after the superclass step.
 */
package com.tordenex.bus.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The tab fragments' base: a subclass inflates its view (and binding) in onCreateView, and init()
 * then runs once the view exists, so it may use the binding.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs every time the view is created again, for example when the fragment comes back from
        // the back stack, so init must cope with being called more than once.
        init();
    }

    public abstract void init();
}
