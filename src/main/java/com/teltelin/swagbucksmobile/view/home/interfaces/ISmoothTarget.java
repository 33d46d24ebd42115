/*
 * Contract for a target holding a float percent, set either instantly or smoothly, with an
 * optional duration.
 */
package com.teltelin.swagbucksmobile.view.home.interfaces;

public interface ISmoothTarget {
    void setSmoothPercent(float percent, long duration);

    void setSmoothPercent(float percent);

    float getPercent();

    void setPercent(float percent);
}
