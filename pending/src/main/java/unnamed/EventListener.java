/*
 * Callback receiving one possibly null Event per onEvent call.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface EventListener {
	void onEvent(@Nullable Event event);
}
