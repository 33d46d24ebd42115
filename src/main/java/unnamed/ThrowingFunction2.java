/*
 * Function whose apply maps a TInput to a TResult and may throw TException.
 */
package unnamed;

public interface ThrowingFunction2<TInput, TResult, TException extends Throwable>
{
	TResult apply(TInput input) throws TException;

}
