/*
 * Returns ClassLoaderSupport's class loader as a PrivilegedAction, so it can be run through
 * AccessController.doPrivileged.
 */
package unnamed;

import java.security.PrivilegedAction;

public final class ClassLoaderAction implements PrivilegedAction
{
    @Override
    public Object run() {
        return ClassLoaderSupport.getClassLoader();
    }
}
