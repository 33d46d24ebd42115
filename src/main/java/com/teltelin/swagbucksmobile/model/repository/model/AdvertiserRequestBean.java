/*
 * Mutable request bean that pairs an advertiser ID with a sig string; both start null and change
 * only through the setters.
 */
package com.teltelin.swagbucksmobile.model.repository.model;

public class AdvertiserRequestBean extends IModelParser{

    private String advertiserID;
    private String sig;

    public String getAdvertiserID() {
        return advertiserID;
    }

    public String getSig() {
        return sig;
    }

    public void setAdvertiserID(String advertiserID) {
        this.advertiserID = advertiserID;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }
}
