package unnamed;

import com.teltelin.swagbucksmobile.view.home.answer.activity.AnswerProfileSurveyActivity;

@OriginElement(topLevelClass = AnswerProfileSurveyActivity.class)
@ComponentInstall(ActivityScopeComponent.class)
@EntryPointMarker
public interface AnswerProfileSurveyActivityInjector {
    /**
     * Injection point for the activity in the activity-scoped component.
     */
    void inject(AnswerProfileSurveyActivity answerProfileSurveyActivity);
}
