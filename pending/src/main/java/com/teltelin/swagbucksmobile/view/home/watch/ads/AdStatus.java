/*
 * Holds one ad status report as a source id, a state byte and a message, and keeps the string
 * constants for source ids and the byte constants for states. The static loader method turns a
 * source id into a color resource id. The fields are public and are set only by the constructor.
 */
package com.teltelin.swagbucksmobile.view.home.watch.ads;

import com.teltelin.swagbucksmobile.R;

public class AdStatus {
    public String adId;
    public byte state;
    public String message;

    public AdStatus(String id, byte oneof, String msg) {
        adId = id;
        state = oneof;
        message = msg;
    }

    /**
     * Compares ids with case-sensitive equals, so adId must not be null. ALL and any unknown id
     * fall through to white. Example: loader(ID.OGURY) returns R.color.pink.
     */
    public static int loader(String adId) {
        if (adId.equals(ID.AERSERVE)) {
            return R.color.red_loader;
        }
        if (adId.equals(ID.TELTELIN_NCRAVE)) {
            return android.R.color.transparent;
        }
        if (adId.equals(ID.TELTELIN_HYPERMX)) {
            return R.color.orange_loader;
        }
        if (adId.equals(ID.OGURY)) {
            return R.color.pink;
        }

        if (adId.equals(ID.ADMARVEL)) {
            return R.color.blue_loader;
        }
        return R.color.white;
    }

    public static final class STATE {
        // ad state
        public static final byte AD_REQUESTED = 0;
        public static final byte AD_NOT_AVAILABLE = 1;
        public static final byte AD_RECEIVED = 2;
        public static final byte AD_FINISHED = 3;
        public static final byte AD_ALL_FINISHED = 4;
    }

    public static final class ID {
        // ad ids
        public static final String ALL = "All";
        public static final String TELTELIN_NCRAVE = "Teltelin_NCRAVE";
        public static final String TELTELIN_HYPERMX = "Teltelin_HYPERMX";
        public static final String OGURY = "Ogury";
        public static final String AERSERVE = "Aerserve";
        public static final String ADMARVEL = "Admarvel";
    }
}
