/*
 * Process-wide static strings that all start empty; AnswerFragment stores the decoded survey
 * message in web_txt_mess.
 */
package com.teltelin.swagbucksmobile.view.home.fragment;

public class CategoriesCache {
    public static String UserHash = "";
    public static String projectId = "";
    public static String surveyId = "";
    public static String PostSurveyUrl = "";
    public static String groupId = "";
    public static String web_txt_mess = "";
}
