/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.tordenex.bus.busactivity;

public abstract class BusActivityBase {
}
