/*
 * PrivilegedAction that returns the parent of the stored class loader when run, for use with
 * AccessController.
 */
package unnamed;

import java.security.PrivilegedAction;

public class ParentClassLoaderAction implements PrivilegedAction {
   public final ClassLoaderHolder owner;
   public final ClassLoader loader;

   public ParentClassLoaderAction(ClassLoaderHolder owner, ClassLoader loader) {
      this.owner = owner;
      this.loader = loader;
   }

   @Override
   public Object run() {
      return this.loader.getParent();
   }
}
