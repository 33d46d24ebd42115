/*
 * Declares an empty public class with no fields or methods.
 */
package com.teltelin.swagbucksmobile;

public class DataBindingInfo {
}
