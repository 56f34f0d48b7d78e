/*
 * Declares an abstract base type that holds no fields or methods.
 */
package com.tordenex.bus.viewholder;

public abstract class BaseViewHolder {

}
