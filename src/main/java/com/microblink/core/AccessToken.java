/*
 * Immutable pairing of a numeric uid and a token string, converted to and from a JSONObject with
 * the keys "uid" and "access_token", so it can be stored as text and rebuilt by create.
 */
package com.microblink.core;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public final class AccessToken {

    private static final String ACCESS_TOKEN_KEY = "access_token";

    private static final String UID_KEY = "uid";

    @NonNull
    private final String token;

    private final int uid;

    public AccessToken(int uid, @NonNull String token) {
        this.uid = uid;
        this.token = token;
    }

    /**
     * Throws JSONException when either key is missing or uid can't be read as an int, so a
     * malformed stored object never yields a partial token.
     */
    public static AccessToken create(@NonNull JSONObject jsonToken) throws JSONException {
        int accessTokenUid = jsonToken.getInt(UID_KEY);
        String accessToken = jsonToken.getString(ACCESS_TOKEN_KEY);

        return new AccessToken(accessTokenUid, accessToken);
    }

    /**
     * Equality and hashCode use only token: two instances with the same token string but uids 1
     * and 2 compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || AccessToken.class != o.getClass()) return false;

        AccessToken that = (AccessToken) o;

        return this.token != null ? this.token.equals(that.token) : that.token == null;
    }

    @Override
    public int hashCode() {
        return token != null ? token.hashCode() : 0;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject jsonToken = new JSONObject();
        jsonToken.put(ACCESS_TOKEN_KEY, token());
        jsonToken.put(UID_KEY, uid());

        return jsonToken;
    }

    @Override
    public String toString() {
        return "AccessToken{" +
                "uid=" + uid +
                ", token='" + token + '\'' +
                '}';
    }

    @NonNull
    public String token() {
        return token;
    }

    public int uid() {
        return uid;
    }
}
