/*
 * Factory that reports which classes it supports and returns a TypeAdapter for a class.
 */
package unnamed;

@ApiMarker
public interface TypeAdapterFactory {
   TypeAdapter getAdapter(Class<?> type);

   boolean supportsType(Class<?> type);
}
