package unnamed;

import com.teltelin.swagbucksmobile.view.entry.email.ContinueWithEmailFragment;

@EntryPointMarker
@InstallInComponent(FragmentScopeComponent.class)
@OriginatingClass(topLevelClass = ContinueWithEmailFragment.class)
public interface ContinueWithEmailComponent {

    /**
     * Populates ContinueWithEmailFragment's injected fields from the fragment-scoped component.
     */
    void inject(ContinueWithEmailFragment fragment);

}
