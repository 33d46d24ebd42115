/*
 * Single-method callback that is handed a non-null Outcome of any type.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback5 {

	void onResult(@NonNull Outcome<?> result);

}
