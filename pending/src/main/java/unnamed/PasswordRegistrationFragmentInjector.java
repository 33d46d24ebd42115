package unnamed;

import com.teltelin.swagbucksmobile.view.entry.password.PasswordRegistrationFragment;

@OriginatingElement(topLevelClass = PasswordRegistrationFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PasswordRegistrationFragmentInjector {
    void injectPasswordRegistrationFragment(PasswordRegistrationFragment passwordRegistrationFragment);
}
