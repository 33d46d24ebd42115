/*
 * Hilt entry point installed in the activity component; Hilt's generated component implements
 * injectActivity to fill the annotated activity's injected fields.
 */
package unnamed;

import com.teltelin.swagbucksmobile.view.home.activity.SwagcodeInputActivity;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SwagcodeInputActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SwagcodeInputActivityInjector {
    void injectActivity(SwagcodeInputActivity activity);
}
