/*
 * Contract for objects that report an integer through getNumber.
 */
package unnamed;

public interface Numbered {

    int getNumber();
}
