/*
 * Gathers the values of a video status request: a count, a request time, a signature, a video id,
 * an app version and an app id. The fields are package-private, so code in this package can bypass
 * the setters. Several accessors are named apart from their fields, for example getRequest_time
 * for reqtime, getSignature for sig and getAppVerison for appversion.
 */
package com.teltelin.swagbucksmobile.model.repository.model;

public class VideoStatusRequest {

    int count = 0 ;
    long reqtime = 0;
    String sig = "";
    int videoid = 0 ;
    String appversion ="";
    String appid = "";


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getRequest_time() {
        return reqtime;
    }

    public void setRequest_time(long reqtime) {
        this.reqtime = reqtime;
    }

    public String getSignature() {
        return sig;
    }

    public void setSignature(String sig) {
        this.sig = sig;
    }


    public int getVideoid() {
        return videoid;
    }

    public void setVideoid(int videoid) {
        this.videoid = videoid;
    }


    public String getAppVerison() {
        return appversion;
    }

    public void setAppVerison(String appversion) {
        this.appversion = appversion;
    }


    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

}
