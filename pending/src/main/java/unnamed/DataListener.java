/*
 * Callback contract that is handed a Description whenever data is delivered.
 */
package unnamed;

public interface DataListener
{

    public void onData(Description description);

}
