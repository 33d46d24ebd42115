// Stand-in for com.wang.avi.Indicator of the AVLoadingIndicatorView library (com.wang.avi), which no
// registry serves: the drawn indicator of the loading view. Only what the code calls: its colour.
package com.wang.avi;

public class Indicator {

    private int color = 0xFFFFFFFF;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
