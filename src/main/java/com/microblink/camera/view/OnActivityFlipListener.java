package com.microblink.camera.view;

import unnamed.Experimental;

/**
 * Listener for end of activity flipping process.
 */
public interface OnActivityFlipListener {

    /**
     * Triggered on end of view flipping.
     */
    @Experimental
    void onActivityFlip();
}
