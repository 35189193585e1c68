/*
 * Declares an empty class with no fields or methods.
 */
package com.bh.blackhole;

public class DataBindingInfo {
}
