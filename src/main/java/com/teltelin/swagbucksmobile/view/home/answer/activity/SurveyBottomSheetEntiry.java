/*
 * Holds the values for one survey bottom sheet: reward text, message, title, survey id and link,
 * plus two flags, each with a getter and a setter. Nothing is checked, so until they are set the
 * strings are null, surveyId is 0 and both flags are false.
 */
package com.teltelin.swagbucksmobile.view.home.answer.activity;

public class SurveyBottomSheetEntiry {
    private String earnedSb;

    private String msg;
    private String title;

    private int surveyId;

    /**
     * This field is public as well as reachable through getSurveyLink and setSurveyLink, so code
     * can write it without going through the setter.
     */
    public String surveyLink;
    private boolean isLimitReached;

    private boolean isProfile;

    public String getEarnedSb() {
        return this.earnedSb;
    }

    public String getMsg() {
        return this.msg;
    }

    public int getSurveyId() {
        return this.surveyId;
    }

    public String getSurveyLink() {
        return this.surveyLink;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isLimitReached() {
        return this.isLimitReached;
    }

    public boolean isProfile() {
        return this.isProfile;
    }

    public void setEarnedSb(String earnedSb) {
        this.earnedSb = earnedSb;
    }

    public void setLimitReached(boolean limitReached) {
        this.isLimitReached = limitReached;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProfile(boolean profile) {
        this.isProfile = profile;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }

    public void setSurveyLink(String surveyLink) {
        this.surveyLink = surveyLink;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
