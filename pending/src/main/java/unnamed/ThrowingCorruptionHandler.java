package unnamed;

import androidx.datastore.core.CorruptionException;

import org.jetbrains.annotations.NotNull;
import androidx.datastore.core.CorruptionHandler;
import androidx.annotation.Nullable;
import kotlin.coroutines.Continuation;

/**
 * A handler that, on corruption, rethrows the exception without any fallback or cleanup.
 *
 * @param T the type of data contained in the data store.
 */
public final class ThrowingCorruptionHandler<T> implements CorruptionHandler<T> {
	
	@Override
	@Nullable
	public Object handleCorruption(@NotNull CorruptionException exception, @NotNull Continuation<? super T> continuation) throws CorruptionException {
		// Never returns, so the continuation is never resumed and the read fails with the original
		// exception.
		throw exception;
	}
	
}
