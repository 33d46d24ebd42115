/*
 * Declares a factory that may create a FieldAdapter for a field and descriptor, with a built-in
 * variant that never creates one.
 */
package unnamed

public interface FieldAdapterFactory {
  /** Creates a [FieldAdapter]. */
  public fun createAdapter(field: FieldInfo, descriptor: PropertyDescriptor):
      FieldAdapter<*>?

  public object NullFieldAdapterFactory : FieldAdapterFactory {
    public override fun createAdapter(field: FieldInfo, descriptor: PropertyDescriptor):
        FieldAdapter<*>? = null
  }
}
