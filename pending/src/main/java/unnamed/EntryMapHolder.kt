/*
 * Holds a read-only map from Int keys to Options values.
 */
package unnamed

class EntryMapHolder(val map: Map<Int, Options>) {

}
