/*
 * Models one survey question: its own position (myIndex), the total question count, the index of
 * the next question, a last-question flag, whether several answers may be chosen, its type and its
 * answer options. It is built through the Builder or rebuilt from a Parcel. In the parcel layout
 * ints go as ints, booleans as single bytes, the type through its own Parcelable, and the answers
 * as a typed list. totalNumberOfQuestions defaults to 1 in the builder, while every other field
 * starts at 0, false or null.
 */
package com.microblink.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * SDK representation of a survey question.
 */
@Keep
public final class SurveyQuestion implements Parcelable {

    public static Builder newBuilder() {
        return new Builder();
    }

    @Nullable
    public List<SurveyAnswer> answers() {
        return answers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the flag exactly as the builder set it; it is not worked out from myIndex and
     * totalNumberOfQuestions.
     */
    public boolean lastQuestion() {
        return isLastQuestion;
    }

    public boolean multipleAnswers() {
        return multipleAnswers;
    }

    public int myIndex() {
        return myIndex;
    }

    /**
     * A primitive int, unlike SurveyAnswer's boxed index, so an unset value reads as 0.
     */
    public int nextQuestionIndex() {
        return nextQuestionIndex;
    }

    public int serverId() {
        return serverId;
    }

    @Nullable
    public String text() {
        return text;
    }

    @Override
    public String toString() {
        return "SurveyQuestion{" +
                "myIndex=" + myIndex +
                ", isLastQuestion=" + isLastQuestion +
                ", nextQuestionIndex=" + nextQuestionIndex +
                ", serverId=" + serverId +
                ", text='" + text + '\'' +
                ", type=" + type +
                ", answers=" + answers +
                ", multipleAnswers=" + multipleAnswers +
                ", totalNumberOfQuestions=" + totalNumberOfQuestions +
                '}';
    }

    public int totalNumberOfQuestions() {
        return totalNumberOfQuestions;
    }

    @Nullable
    public SurveyQuestionType type() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(myIndex);
        // Booleans go as one byte: 1 for true, 0 for false. The reader tests for != 0, so any
        // nonzero byte becomes true.
        dest.writeByte((byte) (isLastQuestion ? 1 : 0));
        dest.writeInt(nextQuestionIndex);
        dest.writeInt(serverId);
        dest.writeString(text);
        // writeParcelable records the class and then calls SurveyQuestionType.writeToParcel (its
        // ordinal). A null type is written as null and reads back as null.
        dest.writeParcelable(type, flags);
        // Each answer is written by SurveyAnswer.writeToParcel after a count, to match
        // createTypedArrayList(SurveyAnswer.CREATOR) on the read side.
        dest.writeTypedList(answers);
        dest.writeByte((byte) (multipleAnswers ? 1 : 0));
        dest.writeInt(totalNumberOfQuestions);
    }

    public static class Builder {

        public int myIndex;
        public boolean isLastQuestion;
        public int nextQuestionIndex;
        public int serverId;
        public String text;
        public SurveyQuestionType type;
        public List<SurveyAnswer> answers;
        public boolean multipleAnswers;
        /**
         * Starts at 1, so a question built without totalNumberOfQuestions(...) counts as a
         * one-question survey.
         */
        public int totalNumberOfQuestions = 1;

        @NonNull
        public Builder answers(@Nullable List<SurveyAnswer> value) {
            answers = value;
            return this;
        }

        @NonNull
        public SurveyQuestion build() {
            return new SurveyQuestion(this);
        }

        @NonNull
        public Builder lastQuestion(boolean value) {
            isLastQuestion = value;
            return this;
        }

        @NonNull
        public Builder multipleAnswers(boolean value) {
            multipleAnswers = value;
            return this;
        }

        @NonNull
        public Builder myIndex(int value) {
            myIndex = value;
            return this;
        }

        @NonNull
        public Builder nextQuestionIndex(int value) {
            nextQuestionIndex = value;
            return this;
        }

        @NonNull
        public Builder serverId(int value) {
            serverId = value;
            return this;
        }

        @NonNull
        public Builder text(@Nullable String value) {
            text = value;
            return this;
        }

        @Override
        public String toString() {
            return "Builder{" +
                    "myIndex=" + myIndex +
                    ", isLastQuestion=" + isLastQuestion +
                    ", nextQuestionIndex=" + nextQuestionIndex +
                    ", serverId=" + serverId +
                    ", text='" + text + '\'' +
                    ", type=" + type +
                    ", answers=" + answers +
                    ", multipleAnswers=" + multipleAnswers +
                    ", totalNumberOfQuestions=" + totalNumberOfQuestions +
                    '}';
        }

        public Builder totalNumberOfQuestions(int totalNumberOfQuestions) {
            this.totalNumberOfQuestions = totalNumberOfQuestions;

            return this;
        }

        /**
         * Annotated non-null, yet type stays null if this setter is never called, and type() then
         * returns null.
         */
        @NonNull
        public Builder type(@NonNull SurveyQuestionType value) {
            type = value;
            return this;
        }
    }

    /**
     * Copies all nine builder fields at call time; the answers list is shared, not copied.
     */
    public SurveyQuestion(@NonNull Builder builder) {
        myIndex = builder.myIndex;
        isLastQuestion = builder.isLastQuestion;
        nextQuestionIndex = builder.nextQuestionIndex;
        serverId = builder.serverId;
        text = builder.text;
        type = builder.type;
        answers = builder.answers;
        multipleAnswers = builder.multipleAnswers;
        totalNumberOfQuestions = builder.totalNumberOfQuestions;
    }

    /**
     * Must read the nine fields in the same order writeToParcel wrote them: myIndex,
     * isLastQuestion, nextQuestionIndex, serverId, text, type, answers, multipleAnswers,
     * totalNumberOfQuestions.
     */
    public SurveyQuestion(@NonNull Parcel in) {
        myIndex = in.readInt();
        isLastQuestion = in.readByte() != 0;
        nextQuestionIndex = in.readInt();
        serverId = in.readInt();
        text = in.readString();
        // The enum's class loader lets readParcelable find SurveyQuestionType.CREATOR.
        type = in.readParcelable(SurveyQuestionType.class.getClassLoader());
        answers = in.createTypedArrayList(SurveyAnswer.CREATOR);
        multipleAnswers = in.readByte() != 0;
        totalNumberOfQuestions = in.readInt();
    }

    public static final Creator<SurveyQuestion> CREATOR = new Creator<SurveyQuestion>() {
        @Override
        public SurveyQuestion createFromParcel(Parcel in) {
            return new SurveyQuestion(in);
        }

        @Override
        public SurveyQuestion[] newArray(int size) {
            return new SurveyQuestion[size];
        }
    };

    private final int myIndex;
    private final boolean isLastQuestion;
    private final int nextQuestionIndex;
    private final int serverId;
    private final String text;
    private final SurveyQuestionType type;
    private final List<SurveyAnswer> answers;
    private final boolean multipleAnswers;
    private final int totalNumberOfQuestions;

}
