/*
 * Receives a non-null list of ListItem values in one call.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ListCallback {
    void accept(@NotNull List<ListItem> lists);
}
