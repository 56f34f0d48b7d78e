/*
 * Declares an empty abstract class in the activity package, with no members.
 */
package com.tordenex.bus.activity;

public abstract class PlaceholderGamma {
}
