/*
 * Both methods batch their changes into one FragmentTransaction and commit it, so the add, show
 * and hide steps take effect together. The visible tab is switched only by show and hide, never by
 * replace, so hidden tabs keep their views and state.
 */
package com.tordenex.bus.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * MainActivity's tabs: all tab fragments sit in one container, each added once under its class
 * name as tag (MainActivity.findOrCreateFragment looks them up by it), and one shows at a time.
 */
public class FragmentUtils {

    /**
     * Adds the fragments not yet added to the container, shows the one at index and hides the
     * others. Fragments the manager kept over a recreation are already added and are not added
     * again.
     */
    public static void loadFragmentsTransaction(int containerId, int index, FragmentManager fragmentManager, List fragments) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            // The list is raw, so each element is cast, and a non-Fragment element throws
            // ClassCastException.
            Fragment fragment = (Fragment) fragments.get(i);
            if (!fragment.isAdded()) {
                transaction.add(containerId, fragment, fragment.getClass().getName());
            }
            // Example: index 2 of four tabs shows the third and hides the other three; an index
            // outside 0..size-1 hides them all.
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        // commit() schedules the transaction to run later on the main thread, and it throws if
        // called after the activity has saved its state.
        transaction.commit();
    }

    /**
     * Shows the fragment and hides the other fragments of its container.
     */
    public static void showHideFragmentTransaction(FragmentManager fragmentManager, Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment other : fragmentManager.getFragments()) {
            // An added fragment's getId() is its container's id, so only siblings in the same
            // container are hidden.
            if (other != fragment && other.getId() == fragment.getId()) {
                transaction.hide(other);
            }
        }
        transaction.show(fragment);
        transaction.commit();
    }
}
