/*
 * Empty immutable map that can be serialized, with a shared INSTANCE that deserialized copies are
 * replaced by.
 */
package unnamed;

@GwtCompatible(serializable = true)
public class EmptyIdentity extends SerializableMapBase<Object, Object> {

  public static final EmptyIdentity INSTANCE = new EmptyIdentity();

  public EmptyIdentity() {
    super(ImmutableMap.of(), 0);
  }

  /**
   * Deserialization returns the shared INSTANCE in place of the newly read object.
   */
  private Object readResolve() {
    return INSTANCE;
  }

  private static final long serialVersionUID = 0;

}
