/*
 * Callbacks for picking a video by position, or marking it as a favorite along with an untyped
 * object.
 */
package com.teltelin.swagbucksmobile.view.home.interfaces;

public interface VideoClickListner {
    void onVideoSelected(int position);
    void onVideoFavorite(int position,Object obj);
}
