package unnamed;

import com.teltelin.swagbucksmobile.view.entry.forgotpassword.ForgotPasswordFragment;

@InstallTarget(FragmentScopeComponent.class)
@EntryPointMarker
@OriginatingClass(topLevelClass = ForgotPasswordFragment.class)
public interface ForgotPasswordFragmentComponent {
    /**
     * Populates the injected members of the given fragment.
     */
    void inject(ForgotPasswordFragment fragment);
}
