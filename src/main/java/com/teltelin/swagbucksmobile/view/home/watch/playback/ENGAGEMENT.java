package com.teltelin.swagbucksmobile.view.home.watch.playback;

/**
 * The member's answer to an ad; its ordinal is the engagement value sent with the segment
 * (VideoSegment.ENGAGEMENT: 0 no interaction, 1 liked, 2 disliked).
 */
public enum ENGAGEMENT {
    NO_INTERACTION,
    LIKE,
    DISLIKE
}
