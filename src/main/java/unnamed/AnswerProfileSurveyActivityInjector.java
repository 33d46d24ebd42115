/*
 * Hilt entry point in the activity component through which the answer profile survey activity
 * receives its injected fields.
 */
package unnamed;

import com.teltelin.swagbucksmobile.view.home.answer.activity.AnswerProfileSurveyActivity;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AnswerProfileSurveyActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface AnswerProfileSurveyActivityInjector {
    void inject(AnswerProfileSurveyActivity answerProfileSurveyActivity);
}
