/*
 * Lists two alignment choices, Center and End.
 */
package unnamed;

public enum BoxAlignment {
	Center,
	End
}
