/*
 * The two states a sheet can be in: closed or open.
 */
package unnamed;

public enum SheetState {
    Closed,
    Open
}
