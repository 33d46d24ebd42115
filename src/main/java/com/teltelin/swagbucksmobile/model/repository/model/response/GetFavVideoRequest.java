package com.teltelin.swagbucksmobile.model.repository.model.response;

/**
 * Asks for the member's favourite videos (apm-62); sent as a form, whose fields are named as these
 * fields are.
 */
public class GetFavVideoRequest {

    String token = "";
    String sig = "";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }
}
