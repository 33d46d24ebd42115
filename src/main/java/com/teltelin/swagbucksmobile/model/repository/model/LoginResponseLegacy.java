/*
 * Holds a login reply: a status code and message, a token, the member's identity and profile
 * fields, location, a swagbucks count and several counters. Field names use snake_case with
 * matching get and set methods. The exception is the boolean isBonus, which is read by isBonus()
 * and written by setBonus(). Strings start null, ints start at 0 and the boolean starts false, so
 * a field absent from the reply can't be told apart from a real zero or false.
 */
package com.teltelin.swagbucksmobile.model.repository.model;

import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class LoginResponseLegacy {
    public static final int $stable = 8;
    /**
     * Java Beans introspection treats isBonus() and setBonus() as a property named "bonus", not
     * "isBonus", so tools that work from bean property names see it under that name.
     */
    private boolean isBonus;

    @Nullable
    private String city;

    @Nullable
    private String country;

    /**
     * Kept separate from country, and nothing here derives one from the other, so the two can
     * disagree.
     */
    @Nullable
    private String country_code;
    /**
     * Nothing relates current_count to daily_video_limit. For example, current_count 7 with
     * daily_video_limit 5 is stored as is, so any limit check belongs to the caller.
     */
    private int current_count;
    private int daily_video_limit;

    /**
     * dob is plain text and is not parsed or checked for format here.
     */
    @Nullable
    private String dob;

    @Nullable
    private String email_address;

    @Nullable
    private String first_name;

    @Nullable
    private String gender;
    private int home_page;

    @Nullable
    private String last_name;
    /**
     * member_id is an int, so it holds values only up to 2147483647.
     */
    private int member_id;

    @Nullable
    private String message;

    @Nullable
    private String profile;

    @Nullable
    private String state;
    /**
     * status and message are independent fields, and this class sets neither from the other, so
     * callers must read both.
     */
    private int status;
    private int swagbucks;
    private int to_win;

    /**
     * The token is kept as a plain String with a public getter and setter, so any code holding
     * this object can read or replace it.
     */
    @Nullable
    private String token;

    @Nullable
    private String user_name;

    @Nullable
    private String zip;

    @Nullable
    public final String getCity() {
        return this.city;
    }

    @Nullable
    public final String getCountry() {
        return this.country;
    }

    @Nullable
    public final String getCountry_code() {
        return this.country_code;
    }

    public final int getCurrent_count() {
        return this.current_count;
    }

    public final int getDaily_video_limit() {
        return this.daily_video_limit;
    }

    @Nullable
    public final String getDob() {
        return this.dob;
    }

    @Nullable
    public final String getEmail_address() {
        return this.email_address;
    }

    @Nullable
    public final String getFirst_name() {
        return this.first_name;
    }

    @Nullable
    public final String getGender() {
        return this.gender;
    }

    public final int getHome_page() {
        return this.home_page;
    }

    @Nullable
    public final String getLast_name() {
        return this.last_name;
    }

    public final int getMember_id() {
        return this.member_id;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    @Nullable
    public final String getProfile() {
        return this.profile;
    }

    @Nullable
    public final String getState() {
        return this.state;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getSwagbucks() {
        return this.swagbucks;
    }

    public final int getTo_win() {
        return this.to_win;
    }

    @Nullable
    public final String getToken() {
        return this.token;
    }

    @Nullable
    public final String getUser_name() {
        return this.user_name;
    }

    @Nullable
    public final String getZip() {
        return this.zip;
    }

    public final boolean isBonus() {
        return this.isBonus;
    }

    public final void setBonus(boolean isBonus) {
        this.isBonus = isBonus;
    }

    public final void setCity(@Nullable String city) {
        this.city = city;
    }

    public final void setCountry(@Nullable String country) {
        this.country = country;
    }

    public final void setCountry_code(@Nullable String countryCode) {
        this.country_code = countryCode;
    }

    public final void setCurrent_count(int currentCount) {
        this.current_count = currentCount;
    }

    public final void setDaily_video_limit(int dailyVideoLimit) {
        this.daily_video_limit = dailyVideoLimit;
    }

    public final void setDob(@Nullable String dob) {
        this.dob = dob;
    }

    public final void setEmail_address(@Nullable String emailAddress) {
        this.email_address = emailAddress;
    }

    public final void setFirst_name(@Nullable String firstName) {
        this.first_name = firstName;
    }

    public final void setGender(@Nullable String gender) {
        this.gender = gender;
    }

    public final void setHome_page(int homePage) {
        this.home_page = homePage;
    }

    public final void setLast_name(@Nullable String lastName) {
        this.last_name = lastName;
    }

    public final void setMember_id(int memberId) {
        this.member_id = memberId;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    public final void setProfile(@Nullable String profile) {
        this.profile = profile;
    }

    public final void setState(@Nullable String state) {
        this.state = state;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setSwagbucks(int swagbucks) {
        this.swagbucks = swagbucks;
    }

    public final void setTo_win(int toWin) {
        this.to_win = toWin;
    }

    /**
     * Replacing the token leaves every other field unchanged; no state here is cleared or
     * recomputed.
     */
    public final void setToken(@Nullable String token) {
        this.token = token;
    }

    public final void setUser_name(@Nullable String userName) {
        this.user_name = userName;
    }

    public final void setZip(@Nullable String zip) {
        this.zip = zip;
    }
}
