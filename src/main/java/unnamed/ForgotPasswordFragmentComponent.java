/*
 * Hilt-generated entry point installed in FragmentComponent. Calling inject performs member
 * injection on the forgot-password fragment.
 */
package unnamed;

import com.teltelin.swagbucksmobile.view.entry.forgotpassword.ForgotPasswordFragment;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = ForgotPasswordFragment.class)
public interface ForgotPasswordFragmentComponent {
    void inject(ForgotPasswordFragment fragment);
}
