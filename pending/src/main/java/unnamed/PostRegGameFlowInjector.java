/*
 * Dagger members injector that fills PostRegGameFlowFragment's deviceSignalProvider field from a
 * provider, either through an injector instance or through the static helper.
 */
package unnamed;

import com.teltelin.swagbucksmobile.view.home.discover.games.ui.gameOnboarding.PostRegGameFlowFragment;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PostRegGameFlowInjector implements MembersInjector<PostRegGameFlowFragment> {
    public final Provider<DeviceSignalProvider> deviceSignalProvider;

    public PostRegGameFlowInjector(Provider<DeviceSignalProvider> deviceSignalProvider) {
        this.deviceSignalProvider = deviceSignalProvider;
    }

    public static MembersInjector<PostRegGameFlowFragment> create(Provider<DeviceSignalProvider> deviceSignalProvider) {
        return new PostRegGameFlowInjector(deviceSignalProvider);
    }

    @Override
    public void injectMembers(PostRegGameFlowFragment instance) {
        // Calls get on each injection, so whether fragments share one DeviceSignalProvider depends
        // on the binding behind the provider, not on this class.
        injectDeviceSignalProvider(instance, this.deviceSignalProvider.get());
    }

    /**
     * The annotation records the target field's full name. The direct assignment requires that
     * field to be reachable from this package.
     */
    @InjectedFieldSignature("com.teltelin.swagbucksmobile.view.home.discover.games.ui.gameOnboarding.PostRegGameFlowFragment.deviceSignalProvider")
    public static void injectDeviceSignalProvider(PostRegGameFlowFragment instance,
            DeviceSignalProvider deviceSignalProvider) {
        instance.deviceSignalProvider = deviceSignalProvider;
    }
}
