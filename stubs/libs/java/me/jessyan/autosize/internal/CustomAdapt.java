/*
 * Stand-in for the AndroidAutoSize library (me.jessyan.autosize), not the real one. The library
 * is not served by the Maven repository this build uses; this file gives only what the app calls.
 */
package me.jessyan.autosize.internal;

/**
 * Implemented by a screen that has its own design size: getSizeInDp() is the design width in dp
 * when isBaseOnWidth() is true, otherwise the design height.
 */
public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
