/*
 * Hilt entry point installed in the fragment component. The component implements it so that the
 * password registration fragment receives its injected members through
 * injectPasswordRegistrationFragment.
 */
package unnamed;

import com.teltelin.swagbucksmobile.view.entry.password.PasswordRegistrationFragment;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PasswordRegistrationFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PasswordRegistrationFragmentInjector {
    void injectPasswordRegistrationFragment(PasswordRegistrationFragment passwordRegistrationFragment);
}
