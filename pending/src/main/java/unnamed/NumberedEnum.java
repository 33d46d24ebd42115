/*
 * Lets implementing types expose an integer number through getNumber.
 */
package unnamed;

public interface NumberedEnum {
   int getNumber();
}
