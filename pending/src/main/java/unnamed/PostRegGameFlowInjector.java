package unnamed;

import com.teltelin.swagbucksmobile.view.home.discover.games.ui.gameOnboarding.PostRegGameFlowFragment;

/**
 * Injects the fragment's single field. The provider is asked on every injectMembers call, so each
 * fragment gets whatever the provider yields at that moment.
 */
@InjectorMetadata
@Injectable
public final class PostRegGameFlowInjector implements MembersInjector<PostRegGameFlowFragment> {
    public final Provider3<DeviceSignalProvider> deviceSignalProvider;

    public PostRegGameFlowInjector(Provider3<DeviceSignalProvider> deviceSignalProvider) {
        this.deviceSignalProvider = deviceSignalProvider;
    }

    public static MembersInjector<PostRegGameFlowFragment> create(Provider3<DeviceSignalProvider> deviceSignalProvider) {
        return new PostRegGameFlowInjector(deviceSignalProvider);
    }

    @Override
    public void injectMembers(PostRegGameFlowFragment instance) {
        injectDeviceSignalProvider(instance, this.deviceSignalProvider.get());
    }

    /**
     * Writes the field directly, so the fragment's field must stay non-private for this to
     * compile.
     */
    @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.discover.games.ui.gameOnboarding.PostRegGameFlowFragment.deviceSignalProvider")
    public static void injectDeviceSignalProvider(PostRegGameFlowFragment instance,
            DeviceSignalProvider deviceSignalProvider) {
        instance.deviceSignalProvider = deviceSignalProvider;
    }
}
