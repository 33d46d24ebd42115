package com.teltelin.swagbucksmobile.view.social.callbacks;

/**
 * Listener notified when a social network has been selected for a share request.
 */

public interface ShareSelectionListener
{
    /**
     * callback listener that is used to notify the fragment of the selected share action
     * @param whichAction any one of the following -{@link Sharable#FACEBOOK},{@link Sharable#TWITTER}
     * {@link Sharable#EMAIL},{@link Sharable#SMS}
     * @param cardLayoutPosition the position of the card on which the user initiated a share
     *                           request
     */
    public void onSocialNetworkSelected(byte whichAction, int cardLayoutPosition);


}
