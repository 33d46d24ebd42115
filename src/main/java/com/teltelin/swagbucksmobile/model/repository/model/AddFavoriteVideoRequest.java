package com.teltelin.swagbucksmobile.model.repository.model;

/**
 * Adds a video to, or removes it from, the member's favourites (apm-63 / apm-64); sent as a form,
 * whose fields are named as these fields are.
 */
public class AddFavoriteVideoRequest {

    String token = "";
    int videoid = 0;
    String sig = "";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getVideoid() {
        return videoid;
    }

    public void setVideoid(int videoid) {
        this.videoid = videoid;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }
}
