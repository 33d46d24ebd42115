/*
 * Something that can be removed; remove is annotated as thread confined.
 */
package unnamed;

public interface Removable {
    @ThreadConfined
    void remove();
}
