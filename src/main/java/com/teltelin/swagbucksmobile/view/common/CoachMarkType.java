/*
 * Chooses which layout set showCoachMark loads into its pager.
 */
package com.teltelin.swagbucksmobile.view.common;

public enum CoachMarkType {
    FRESH_USER, WATCH, SHOP, DISCOVER, ANSWER
}
