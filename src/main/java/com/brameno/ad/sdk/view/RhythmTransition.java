package com.brameno.ad.sdk.view;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * RhythmTransition holds the transition types and their entry and exit
 * animations
 */
public final class RhythmTransition {

	/**
	 * Transition types and the animations that belong to them
	 */
	public static final class Transition {

		/**
		 * Holder of int constants only; it is not meant to be instantiated.
		 */
		protected Transition() {
		}

		/**
		 * Uses system default
		 */
		public static final int system = 1;
		/**
		 * The numbers do not follow declaration order: none is 2, between system and slideUp.
		 */
		public static final int slideUp = 3;
		public static final int slideDown = 4;
		public static final int slideLeft = 5;
		public static final int slideRight = 6;
		public static final int fade = 7;
		/**
		 * No transition
		 */
		public static final int none = 2;

		/**
		 * values() returns a clone, so callers cannot change this array.
		 */
		private static final int[] VALUES = { system, none, slideUp,
				slideDown, slideLeft, slideRight, fade };

		/**
		 * All transition types
		 * 
		 * @return a copy of the transition values
		 */
		public static int[] values() {
			return VALUES.clone();
		}

		/**
		 * Get the animation to be applied on entry
		 * 
		 * @param transition
		 *            one of the transition constants
		 * @return animation, or null if the transition has none
		 */
		public static Animation getEntryAnimation(int transition) {

			Animation animation = null;
			// system has no entry case and returns null, the same as none or an unknown value. No
			// duration is set on any animation returned here.
			switch (transition) {
			case Transition.slideUp:
				// TranslateAnimation arguments are fromX, toX, fromY, toY, each relative to the
				// view's own size. This entry starts one full height below and ends in place.
				animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
						0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 1.0f,
						Animation.RELATIVE_TO_SELF, 0.0f);
				break;
			case Transition.slideDown:
				animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
						0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, -1.0f,
						Animation.RELATIVE_TO_SELF, 0.0f);
				break;
			case Transition.slideLeft:
				// Enters from one full width to the right, moving leftwards.
				animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
						1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f);
				break;
			case Transition.slideRight:
				animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
						-1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f);
				break;
			case Transition.fade:
				animation = new AlphaAnimation(0.0f, 1.0f);
				break;
			case Transition.none:
				break;
			default:
				break;
			}
			return animation;
		}

		/**
		 * Get the animation to be applied on exit
		 * 
		 * @param transition
		 *            one of the transition constants
		 * @return animation, or null if the transition has none
		 */
		public static Animation getExitAnimation(int transition) {
			Animation animation = null;
			switch (transition) {
			case Transition.system:
				break;
			case Transition.slideUp:
				// Exits mirror the entries: this one moves from place to one full height above
				// (-1.0).
				animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
						0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, -1.0f);
				break;
			case Transition.slideDown:
				animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
						0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 1.0f);
				break;
			case Transition.slideLeft:
				animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
						0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f);
				break;
			case Transition.slideRight:
				animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
						0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f);
				break;
			case Transition.fade:
				animation = new AlphaAnimation(1.0f, 0.0f);
				break;
			case Transition.none:
				break;
			default:
				break;
			}
			return animation;
		}
	}

}
