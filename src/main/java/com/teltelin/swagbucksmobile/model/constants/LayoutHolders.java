/*
 * Groups layout resource IDs into ordered arrays, one array per screen's sequence of coach-mark or
 * intro layouts. Each static method builds a fresh array on every call, so a caller can change its
 * copy without affecting other callers.
 */
package com.teltelin.swagbucksmobile.model.constants;

import com.teltelin.swagbucksmobile.R;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class LayoutHolders {
    public static final int $stable = 0;
    @NotNull
    public static final LayoutHolders INSTANCE = new LayoutHolders();

    private LayoutHolders() {
    }

    /**
     * Index 0 is the first answer coach mark and index 1 the second; callers relying on two steps
     * depend on this order.
     */
    @NotNull
    public static int[] answerLayout(){
        return new int[]{
                R.layout.view_answer_first_coach_mark,
                R.layout.view_answer_second_coach_mark
        };
    }
    @NotNull
    public static int[] shopLayout(){
        // Three entries, kept in first, second, third order.
        return new int[]{
                R.layout.view_shop_first_coach_mark,
                R.layout.view_shop_second_coach_mark,
                R.layout.view_shop_third_coach_mark
        };
    }
    @NotNull
    public static int[] discoverLayout(){
        return new int[]{
                R.layout.view_discover_coach_mark
        };
    }
    @NotNull
    public static int[] usWathLayout(){
        return new int[]{
                R.layout.view_watch_first_coach_mark,
                R.layout.view_watch_second_coach_mark
         };
    }

    @NotNull
    public static int[] inviteFriendLayouts() {
        return new int[]{
                R.layout.view_invite_page_first,
                R.layout.view_invite_page_second,
                R.layout.view_invite_page_third
        };
    }

    /**
     * Holds a single element, so only index 0 is valid; a higher index throws
     * ArrayIndexOutOfBoundsException.
     */
    @NotNull
    public static int[] freshUserLayout() {
        return new int[]{
                R.layout.sb2_lyt_coach_mark_1
        };
    }
}
