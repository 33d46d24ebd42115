/*
 * Reads metadata about where a class came from: a main-manifest attribute from the jar it was
 * loaded from, or a value mapped from its package. Both results are returned as Optional.
 */
package unnamed;

import java.io.File;
import java.net.URL;
import java.util.Optional;
import java.util.function.Function;
import java.util.jar.JarFile;

import org.apiguardian.api.API;

@API(
   since = "1.0",
   status = API.Status.INTERNAL
)
public final class ManifestUtils {
   public static final String EMPTY = "";

   public static Optional<String> readManifestAttribute(Class<?> cls, String name) {
      ArgumentChecks.notNull(cls, "type must not be null");
      ArgumentChecks.notBlank(name, "name must not be blank");

      try {
         URL location = cls.getProtectionDomain().getCodeSource().getLocation();
         try (JarFile jar = new JarFile(new File(location.toURI()))) {
            return Optional.ofNullable(jar.getManifest().getMainAttributes().getValue(name));
         }
      } catch (Exception e) {
         // Any failure gives an empty result, for example a class loaded from a directory rather
         // than a jar, a missing code source, or a jar without a manifest.
         return Optional.empty();
      }
   }

   public static Optional<String> mapPackage(Class<?> cls, Function<Package, String> mapper) {
      ArgumentChecks.notNull(cls, "type must not be null");
      ArgumentChecks.notNull(mapper, "function must not be null");
      return Optional.ofNullable(cls.getPackage()).map(mapper);
   }
}
