/*
 * Callback that reports a tapped view together with its position index.
 */
package com.teltelin.swagbucksmobile.view.home.interfaces;

import android.view.View;

public interface ClickEventListner {
    void onClickView(View v, int position);
}
