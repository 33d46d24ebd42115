/*
 * Reports whether a PropertyDescriptor's getter is null.
 */
package unnamed

public val PropertyDescriptor.hasNoGetter: Boolean
  inline get() = getter == null
