/*
 * Declares an abstract transformer that turns a PackedRecordTable into an untyped result.
 */
package unnamed

abstract class BaseTransformer {
    abstract fun transform(input: PackedRecordTable): Any

}
