package unnamed;

/**
 * This class has no members; only its annotation carries the component and module binding.
 */
@ModuleBinding(
        components = "dagger.hilt.components.SingletonComponent",
        modules = "com.teltelin.core.networking.di.NetworkingModule")
public class NetworkingInstallModule {}
