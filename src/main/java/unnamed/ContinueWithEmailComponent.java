/*
 * Hilt entry point in FragmentComponent whose inject method fills a ContinueWithEmailFragment's
 * injected members; OriginatingElement ties it to that fragment class.
 */
package unnamed;

import com.teltelin.swagbucksmobile.view.entry.email.ContinueWithEmailFragment;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ContinueWithEmailFragment.class)
public interface ContinueWithEmailComponent {

    void inject(ContinueWithEmailFragment fragment);

}
