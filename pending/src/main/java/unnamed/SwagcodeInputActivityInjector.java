package unnamed;

import com.teltelin.swagbucksmobile.view.home.activity.SwagcodeInputActivity;

/**
 * Dependency-injection entry point that injects the activity inside its activity-scoped component.
 */
@OriginatingClass(topLevelClass = SwagcodeInputActivity.class)
@InstalledIn(ActivityScopeComponent.class)
@EntryPointMarker
public interface SwagcodeInputActivityInjector {
    void injectActivity(SwagcodeInputActivity activity);
}
