/*
 * Concrete subclass that only adds a no-argument constructor calling StubHolderBase.
 */
package unnamed;

public class StubHolder extends StubHolderBase {

	public StubHolder() {
		super();
	}

}
