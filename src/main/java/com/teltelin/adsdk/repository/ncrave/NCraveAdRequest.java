package com.teltelin.adsdk.repository.ncrave;

import java.util.Objects;

/**
 * Asks for ads with the member's token; data is what the previous response asked to be sent back.
 */
public class NCraveAdRequest {
    private final String token;
    private final boolean isWinner;
    private final String data;

    public NCraveAdRequest(String token, boolean isWinner, String data) {
        this.token = token;
        this.isWinner = isWinner;
        this.data = data;
    }

    public String getToken() {
        return token;
    }

    public boolean isWinner() {
        return isWinner;
    }

    public String getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NCraveAdRequest)) return false;
        NCraveAdRequest that = (NCraveAdRequest) o;
        return isWinner == that.isWinner && Objects.equals(token, that.token) && Objects.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(token, isWinner, data);
    }
}
