/*
 * Looks up services by class, either as an instance or as a provider.
 */
package unnamed;

public interface ServiceLocator {
    <T> InstanceProvider<T> getProvider(Class<T> serviceClass);

    <T> T getInstance(Class<T> serviceClass);
}
