/*
 * Supplies the tooling observer store as a set backed by a WeakHashMap, so an observer drops out
 * once nothing else references it. getStore returns that live set itself, so additions and
 * removals by callers change the registry directly.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

public final class ToolingObserverRegistry implements androidx.compose.ui.tooling.CompositionDataRecord {
    @Override
    @NotNull
    public Set<ToolingObserver> getStore() {
        return observers;
    }

    @NotNull
    public final Set<ToolingObserver> observers = Collections.newSetFromMap(new WeakHashMap<>());
}
