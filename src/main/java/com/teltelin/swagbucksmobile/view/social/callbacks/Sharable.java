package com.teltelin.swagbucksmobile.view.social.callbacks;

import android.view.View;

/**
 *   An object in the system that is not itself social, but contains social data
   * that the user can share with follower's,should implement Sharable.
 *
 *
 */
public interface Sharable
{
    /**
     * These byte codes are the values passed as whichAction to ShareSelectionListener, so each
     * must stay distinct.
     */
    byte FACEBOOK = 0;
    byte TWITTER = 1;
    byte EMAIL = 2;
    byte SMS = 3;

    /**
     * cardLayoutPosition identifies the card the share started from and is passed back unchanged
     * through onSocialNetworkSelected.
     */
    public void onShareRequest(View view, int cardLayoutPosition);


}
