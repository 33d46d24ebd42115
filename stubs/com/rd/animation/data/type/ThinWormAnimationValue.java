// Stand-in for com.rd.animation.data.type.ThinWormAnimationValue of the PageIndicatorView library
// (not served): the worm's edges and its height.
package com.rd.animation.data.type;

public class ThinWormAnimationValue extends WormAnimationValue {
    private int height;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
