package com.teltelin.swagbucksmobile.view.login;

/**
 * Callback fired when the soft keyboard shows or hides.
 */
public interface OnKeyboardVisibilityListener {

	/**
	 * Notifies of keyboard visibility changes.
	 * @param keyboardVisibility whether the keyboard is now visible.
	 */
	void onVisibilityChanged(boolean keyboardVisibility);
}
