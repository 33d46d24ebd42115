/*
 * Callbacks a host implements so an interstitial screen can advance to the next video, end, replay
 * or report video status.
 */
package com.teltelin.swagbucksmobile.view.home.watch;

import com.teltelin.swagbucksmobile.model.repository.model.VideoStatusRequest;

public interface Continuum {
    void next(boolean skippable);

    void end();

    void replay();

    void updateVideoStatus(VideoStatusRequest videoStatusRequest, long clickTypeInvoked);
}
