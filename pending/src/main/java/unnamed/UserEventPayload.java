/*
 * Mutable data holder for one user event: public fields with final getters and setters that store
 * and return values as given, with no validation or copying. Boxed numeric fields can be null to
 * mean not set, while retryCount is a primitive that starts at 0. Because the fields are public,
 * callers can read or write them directly without going through the accessors.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Not final, but each accessor is final, so subclasses can add behaviour only through new methods.
 */
public class UserEventPayload {
    /**
     * Primitive int, so it can't be null and a fresh instance starts at 0.
     */
    public int retryCount;
    public String firstName;
    public String lastName;
    public String nickname;
    public Preferences preferences;
    /**
     * The wildcard value type lets callers pass, for example, a Map<String, String>; getAttributes
     * later exposes it as Map<String, Object>.
     */
    public Map<String, ? extends Object> attributes;
    /**
     * Stored callback taking a CallbackResult, an Integer and a String; this class only keeps it
     * and never calls it.
     */
    public Function3<? super CallbackResult, ? super Integer, ? super String, Unit> contentBuilder;
    /**
     * Coordinates are boxed Doubles; null means not supplied and no range check is applied.
     */
    public Double latitude;
    public Double longitude;
    public String city;
    public String region;
    public String country;
    public String street;
    public String postalCode;
    public String phone;
    public String email;
    public String fullName;
    public String title;
    public String subtitle;
    public String description;
    public String imageUrl;
    public String linkUrl;
    public String language;
    public String timezone;
    /**
     * Time values are boxed Longs; nothing here checks that startTime precedes endTime or
     * expiresAt.
     */
    public Long startTime;
    public Long endTime;
    public Long expiresAt;
    public String notes;
    public String sessionToken;
    public Double rating;
    public Integer age;
    public String occupation;
    public String company;
    public String website;
    public Double weight;
    public String adId;
    public String bundleId;
    public String deviceModel;
    public String appVersion;
    public String osVersion;
    public BranchInfo avatar;

    public final String getFirstName() {
        return this.firstName;
    }

    /**
     * Setters replace the field outright; passing null clears it.
     */
    public final void setFirstName(String str) {
        this.firstName = str;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final void setLastName(String str) {
        this.lastName = str;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final void setNickname(String str) {
        this.nickname = str;
    }

    public final BranchInfo getAvatar() {
        return this.avatar;
    }

    public final void setAvatar(BranchInfo branchInfo) {
        this.avatar = branchInfo;
    }

    public final Preferences getPreferences() {
        return this.preferences;
    }

    /**
     * Holds the given Preferences reference, so later changes to that object show through
     * getPreferences.
     */
    public final void setPreferences(Preferences preferences) {
        this.preferences = preferences;
    }

    public final Double getRating() {
        return this.rating;
    }

    /**
     * Any Double, including null, NaN or a negative value, is stored unchanged.
     */
    public final void setRating(Double d) {
        this.rating = d;
    }

    public final Double getWeight() {
        return this.weight;
    }

    public final void setWeight(Double d) {
        this.weight = d;
    }

    public final Integer getAge() {
        return this.age;
    }

    /**
     * Accepts null and negative ages alike.
     */
    public final void setAge(Integer num) {
        this.age = num;
    }

    public final String getOccupation() {
        return this.occupation;
    }

    public final void setOccupation(String str) {
        this.occupation = str;
    }

    public final String getCompany() {
        return this.company;
    }

    public final void setCompany(String str) {
        this.company = str;
    }

    public final String getWebsite() {
        return this.website;
    }

    public final void setWebsite(String str) {
        this.website = str;
    }

    public final Map<String, Object> getAttributes() {
        // Unchecked cast of the stored reference, not a copy: with a Map<String, String> stored, a
        // non-String value put through the result lands in that same map if it accepts writes, and
        // a later String read from it throws ClassCastException.
        return (Map<String, Object>) this.attributes;
    }

    public final void setAttributes(Map<String, ? extends Object> map) {
        // Stores the reference itself, so later changes to the caller's map show through
        // getAttributes.
        this.attributes = map;
    }

    public final Function3<CallbackResult, Integer, String, Unit> getContentBuilder() {
        // Calling the result with a CallbackResult, an Integer and a String matches what any
        // stored function accepts, since its parameter types are supertypes of these.
        return (Function3<CallbackResult, Integer, String, Unit>) this.contentBuilder;
    }

    /**
     * Accepts any function whose parameters take at least CallbackResult, Integer and String, and
     * stores it without wrapping.
     */
    public final void setContentBuilder(Function3<? super CallbackResult, ? super Integer, ? super String, Unit> composableFunction3) {
        this.contentBuilder = composableFunction3;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final void setNotes(String str) {
        this.notes = str;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final void setRetryCount(int i) {
        // No bounds: negative counts are stored as given.
        this.retryCount = i;
    }

    public final String getAdId() {
        return this.adId;
    }

    public final void setAdId(String str) {
        this.adId = str;
    }

    public final String getBundleId() {
        return this.bundleId;
    }

    public final void setBundleId(String str) {
        this.bundleId = str;
    }

    public final Long getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(Long l) {
        // Start, end and expiry times are set independently, so a caller can leave any of them
        // null.
        this.startTime = l;
    }

    public final Long getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(Long l) {
        this.endTime = l;
    }

    public final Long getExpiresAt() {
        return this.expiresAt;
    }

    public final void setExpiresAt(Long l) {
        this.expiresAt = l;
    }

    public final String getSessionToken() {
        return this.sessionToken;
    }

    public final void setSessionToken(String str) {
        this.sessionToken = str;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(Double d) {
        // A value outside -90..90 is stored unchanged.
        this.latitude = d;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final void setLongitude(Double d) {
        this.longitude = d;
    }

    public final String getCity() {
        return this.city;
    }

    public final void setCity(String str) {
        this.city = str;
    }

    public final String getRegion() {
        return this.region;
    }

    public final void setRegion(String str) {
        this.region = str;
    }

    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(String str) {
        this.country = str;
    }

    public final String getStreet() {
        return this.street;
    }

    public final void setStreet(String str) {
        this.street = str;
    }

    public final String getPostalCode() {
        return this.postalCode;
    }

    public final void setPostalCode(String str) {
        this.postalCode = str;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String str) {
        this.phone = str;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String str) {
        // No format check is made on the address.
        this.email = str;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final void setFullName(String str) {
        this.fullName = str;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(String str) {
        this.subtitle = str;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String str) {
        this.imageUrl = str;
    }

    public final String getLinkUrl() {
        return this.linkUrl;
    }

    public final void setLinkUrl(String str) {
        this.linkUrl = str;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final void setLanguage(String str) {
        this.language = str;
    }

    public final String getTimezone() {
        return this.timezone;
    }

    public final void setTimezone(String str) {
        this.timezone = str;
    }

    public final String getDeviceModel() {
        return this.deviceModel;
    }

    public final void setDeviceModel(String str) {
        // Device and version strings are free text with no parsing.
        this.deviceModel = str;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final void setAppVersion(String str) {
        this.appVersion = str;
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    public final void setOsVersion(String str) {
        this.osVersion = str;
    }
}
