/*
 * Holds one survey notification, read from JSON through Gson's SerializedName keys or built
 * directly, and carries it between the preferences store and the rest of the survey code. Ten
 * fields come from the payload. titleTextId is filled in afterwards through its setter and takes
 * no part in equality, hashing or toString. The two constructors differ only in how the project,
 * interview-length and third-party-user fields start. Several fields have setters, so instances
 * are mutable and their hash can change after they are put into a hash-based collection.
 */
package com.talvato.android.quinoa.lib.surveys;

import com.google.gson.annotations.SerializedName;

public class SurveyNotification {

    @SerializedName("id") private String id;
    @SerializedName("title") private String title;
    @SerializedName("text") private String text;
    @SerializedName("text_list") private String textList;
    @SerializedName("url") private String url;
    /**
     * Boxed so that an absent JSON value stays null; the notification store writes 10800 in place
     * of null when saving.
     */
    @SerializedName("interval") private Long interval;
    @SerializedName("redirect_handler") private String redirectHandler;
    @SerializedName("project_id") private String projectId;
    /**
     * Boxed, so it may be null from JSON, -1 from the short constructor, or 0 when the store loads
     * it and no value was saved.
     */
    @SerializedName("length_of_interview") private Integer lengthOfInterview;
    @SerializedName("third_party_user_id") private String thirdPartyUserId;

    /**
     * Has no SerializedName key and is set by neither constructor; callers assign it through the
     * setter after construction.
     */
    private String titleTextId;

    /**
     * Short form for payloads without project details: projectId and thirdPartyUserId start null,
     * and lengthOfInterview starts at -1, which differs from the store's default of 0.
     */
    public SurveyNotification(String id, String title, String text, String textList, String url, Long interval, String redirectHandler) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.textList = textList;
        this.url = url;
        this.interval = interval;
        this.redirectHandler = redirectHandler;
        this.projectId = null;
        this.lengthOfInterview = -1;
        this.thirdPartyUserId = null;
    }

    /**
     * Full form: every argument is stored as given, nulls included.
     */
    public SurveyNotification(String id, String title, String text, String textList, String url, Long interval, String redirectHandler,
                              String projectId, Integer lengthOfInterview, String thirdPartyUserId) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.textList = textList;
        this.url = url;
        this.interval = interval;
        this.redirectHandler = redirectHandler;
        this.projectId = projectId;
        this.lengthOfInterview = lengthOfInterview;
        this.thirdPartyUserId = thirdPartyUserId;
    }

    public void setTitleTextId(final String titleTextId) {
        this.titleTextId = titleTextId;
    }

    public String getTitleTextId() {
        return titleTextId;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public Long getInterval() {
        return interval;
    }

    public String getRedirectHandler() {
        return redirectHandler;
    }

    public String getId() {
        return id;
    }

    public String getTextList() {
        return textList;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(final String projectId) {
        this.projectId = projectId;
    }

    public Integer getLengthOfInterview() {
        return lengthOfInterview;
    }

    /**
     * Takes a primitive, so this setter cannot set the field back to null; the value is autoboxed
     * on assignment.
     */
    public void setLengthOfInterview(final int lengthOfInterview) {
        this.lengthOfInterview = lengthOfInterview;
    }

    public String getThirdPartyUserId() {
        return thirdPartyUserId;
    }

    public void setThirdPartyUserId(final String thirdPartyUserId) {
        this.thirdPartyUserId = thirdPartyUserId;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setText(final String text) {
        this.text = text;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    /**
     * Every field goes through string concatenation, so nulls print as the word null and nothing
     * here can throw; lengthOfInterview is wrapped in quotes like the strings even though it is a
     * number.
     */
    @Override
    public String toString() {
        return "SurveyNotification{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", textList='" + textList + '\'' +
                ", url='" + url + '\'' +
                ", interval=" + interval +
                ", redirectHandler='" + redirectHandler + '\'' +
                ", projectId='" + projectId + '\'' +
                ", lengthOfInterview='" + lengthOfInterview + '\'' +
                ", thirdPartyUserId='" + thirdPartyUserId + '\'' +
                '}';
    }

    /**
     * Compares the ten payload fields with null-safe checks, where null matches only null;
     * titleTextId is ignored, so two notifications that differ only there are equal. The
     * instanceof test lets a subclass instance equal a plain one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SurveyNotification)) return false;

        SurveyNotification that = (SurveyNotification) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        if (textList != null ? !textList.equals(that.textList) : that.textList != null)
            return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        if (interval != null ? !interval.equals(that.interval) : that.interval != null)
            return false;
        if (projectId != null ? !projectId.equals(that.projectId) : that.projectId != null)
            return false;
        if (lengthOfInterview != null ? !lengthOfInterview.equals(that.lengthOfInterview) : that.lengthOfInterview != null)
            return false;
        if (thirdPartyUserId != null ? !thirdPartyUserId.equals(that.thirdPartyUserId) : that.thirdPartyUserId != null)
            return false;
        return redirectHandler != null ? redirectHandler.equals(that.redirectHandler) : that.redirectHandler == null;

    }

    /**
     * Combines the same ten fields that equals compares, in a fixed order with multiplier 31 and
     * null counted as 0, so equal objects get equal hashes; for example, an instance whose fields
     * are all null hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (textList != null ? textList.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (interval != null ? interval.hashCode() : 0);
        result = 31 * result + (redirectHandler != null ? redirectHandler.hashCode() : 0);
        result = 31 * result + (projectId != null ? projectId.hashCode() : 0);
        result = 31 * result + (lengthOfInterview != null ? lengthOfInterview.hashCode() : 0);
        result = 31 * result + (thirdPartyUserId != null ? thirdPartyUserId.hashCode() : 0);
        return result;
    }

}
