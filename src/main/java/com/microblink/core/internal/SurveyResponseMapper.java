/*
 * Turns survey service responses into Survey, SurveyQuestion and SurveyAnswer objects through
 * their builders. The list map calls the single map, which calls mapQuestions, which in turn calls
 * mapAnswers for multiple-choice questions. Null or empty input yields null at every level rather
 * than an empty list.
 */
package com.microblink.core.internal;

import com.microblink.core.Survey;
import com.microblink.core.SurveyAnswer;
import com.microblink.core.SurveyQuestion;
import com.microblink.core.SurveyQuestionType;
import com.microblink.core.internal.services.SurveyAnswerResponse;
import com.microblink.core.internal.services.SurveyQuestionResponse;
import com.microblink.core.internal.services.SurveyResponse;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

public class SurveyResponseMapper {

    public SurveyResponseMapper() {
    }

    @Nullable
    public List<Survey> map(@Nullable List<SurveyResponse> surveyResponses) {
        if (CollectionUtils.isNullOrEmpty(surveyResponses)) {
            return null;
        }
        final List<Survey> surveys = new ArrayList<>();
        for (SurveyResponse surveyResponse : surveyResponses) {
            // A null element maps to null, so the result can hold null entries at the same
            // positions.
            surveys.add(map(surveyResponse));
        }
        return surveys;
    }

    @Nullable
    public Survey map(@Nullable SurveyResponse surveyResponse) {
        if (surveyResponse == null) {
            return null;
        }

        // When the response has no questions, mapQuestions returns null and the survey is built
        // with null questions.
        return Survey.newBuilder()
                .serverId(surveyResponse.serverId())
                .slug(surveyResponse.slug())
                .rewardValue(surveyResponse.rewardValue())
                .questions(mapQuestions(surveyResponse.questions()))
                .build();
    }

    @Nullable
    public final List<SurveyAnswer> mapAnswers(@Nullable List<SurveyAnswerResponse> responses) {
        if (CollectionUtils.isNullOrEmpty(responses)) {
            return null;
        }
        final List<SurveyAnswer> surveyAnswers = new ArrayList<>();
        for (SurveyAnswerResponse response : responses) {
            // Answers keep the server's order, and nextQuestionIndex is copied unchanged from each
            // response.
            surveyAnswers.add(SurveyAnswer.newBuilder()
                    .id(response.serverId())
                    .nextQuestionIndex(response.nextQuestionIndex())
                    .text(response.text())
                    .build());
        }
        return surveyAnswers;
    }

    @Nullable
    public final List<SurveyQuestion> mapQuestions(@Nullable List<SurveyQuestionResponse> responses) {
        if (CollectionUtils.isNullOrEmpty(responses)) {
            return null;
        }
        final List<SurveyQuestion> result = new ArrayList<>();
        // An index loop is used because each question records its own position and whether it is
        // the last; three responses give myIndex 0, 1 and 2, only index 2 marked last, and
        // totalNumberOfQuestions 3 on all of them.
        for (int i = 0; i < responses.size(); ++i) {
            final SurveyQuestionResponse response = responses.get(i);
            final SurveyQuestionType questionType =
                    SurveyQuestionType.parseFromValue(response.type());
            final SurveyQuestion.Builder builder = SurveyQuestion.newBuilder();
            // answers are only mapped for multiple choice questions that have answers
            final List<SurveyAnswerResponse> answerResponses = response.answers();
            if (questionType == SurveyQuestionType.MULTIPLE_CHOICE &&
                    !CollectionUtils.isNullOrEmpty(answerResponses)) {
                builder.answers(mapAnswers(answerResponses));
            }
            result.add(builder
                    .myIndex(i)
                    .lastQuestion(i == responses.size() - 1)
                    .nextQuestionIndex(response.nextQuestionIndex())
                    .serverId(response.serverId())
                    .text(response.text())
                    .type(questionType)
                    .totalNumberOfQuestions(responses.size())
                    .multipleAnswers(response.multipleAnswers())
                    .build());
        }
        return result;
    }
}
