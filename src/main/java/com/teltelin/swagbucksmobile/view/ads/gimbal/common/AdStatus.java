/*
 * Describes one ad request as an id, a byte state code and a message. A static lookup also maps ad
 * network ids to the color resource used for a loader.
 */
package com.teltelin.swagbucksmobile.view.ads.gimbal.common;

import com.teltelin.swagbucksmobile.R;

public class AdStatus {
    public String adId;
    /**
     * The STATE class defines codes 0 to 4 for this field, but nothing in this class checks the
     * value stored here.
     */
    public byte state;
    public String message;

    public AdStatus(String adId, byte state, String message) {
        this.adId = adId;
        this.state = state;
        this.message = message;
    }

    /**
     * The id is compared with equals, so a null id throws NullPointerException. ID.TELTELIN_NCRAVE
     * returns a transparent framework color. Any unmatched id, ID.ALL included, falls through to
     * white.
     */
    public static int loader(String id) {
        if (id.equals(ID.AERSERVE)) {
            return R.color.red_loader;
        } else if (id.equals(ID.TELTELIN_NCRAVE)) {
            return android.R.color.transparent;
        } else if (id.equals(ID.TELTELIN_HYPERMX)) {
            return R.color.orange_loader;
        } else if (id.equals(ID.OGURY)) {
            return R.color.pink;
        } else if (id.equals(ID.ADMARVEL)) {
            return R.color.blue_loader;
        }
        return R.color.white;
    }

    public static final class STATE {
        public static final byte AD_REQUESTED = 0;
        public static final byte AD_NOT_AVAILABLE = 1;
        public static final byte AD_RECEIVED = 2;
        public static final byte AD_FINISHED = 3;
        public static final byte AD_ALL_FINISHED = 4;
    }

    public static final class ID {
        public static final String AERSERVE = "Aerserve";
        public static final String TELTELIN_NCRAVE = "Teltelin_NCRAVE";
        public static final String TELTELIN_HYPERMX = "Teltelin_HYPERMX";
        public static final String OGURY = "Ogury";
        public static final String ADMARVEL = "Admarvel";
        public static final String ALL = "All";
    }

}
