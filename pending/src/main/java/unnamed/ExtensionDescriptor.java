/*
 * Describes a pluggable extension. Implementations supply an id, a factory that builds an instance
 * from a host and config, and a registration hook. The default getters resolve the title and
 * version from package metadata of the implementing class. They try their sources in a fixed order
 * and return the first value present.
 */
package unnamed;

import java.util.Optional;

import org.apiguardian.api.API;

@API( since = "1.0", status = API.Status.STABLE )
public interface ExtensionDescriptor {
    String getId();
    
    default Optional<String> getTitle() {
        Optional<String> opt;
        // When the lookup finds nothing, the title falls back to the package's
        // Implementation-Title, and the result can still be empty.
        opt = PackageInfoLookup.findTitle( getClass() );
        if( opt.isPresent() ) {
            return opt;
        }
        return ManifestUtils.mapPackage(
                getClass(),
                (p) -> p.getImplementationTitle() );
    }
    
    default Optional<String> getGroupId() {
        return Optional.empty();
    }

    /**
     * Version:
     * a) Manifest attribute "Engine-Version-<id>"
     * b) Version from PackageInfoLookup
     * c) Implementation-Version of the package
     * d) "DEVELOPMENT"
     */
    default Optional<String> getVersion() {
        Optional<String> opt;
        // The attribute name depends on getId; for example, id foo reads Engine-Version-foo.
        opt = ManifestUtils.readManifestAttribute(getClass(), "Engine-Version-" + getId() );
        if( opt.isPresent() ) {
            return opt;
        }
        opt = PackageInfoLookup.findVersion( getClass() );
        if( opt.isPresent() ) {
            return opt;
        }
        // Unlike the title, the version is never empty: when no source has a value it becomes
        // DEVELOPMENT.
        return Optional.of( ManifestUtils
                .mapPackage(
                        getClass(),
                        (p) -> p.getImplementationVersion() )
                .orElse( /* default: */ "DEVELOPMENT" ) );
    }
    
    ExtensionInstance create(ExtensionHost host, ExtensionConfig config);
    
    void setup(ExtensionRegistry registry);
}
