// Stand-in for com.rd.animation.data.Value of the PageIndicatorView library
// (com.romandanylyk:pageindicatorview, not served): a frame of an indicator animation.
package com.rd.animation.data;

public interface Value {
}
