/*
 * Declares a store holding one StoreState value. The value can be read and replaced, and listener
 * functions can be added and removed with subscribe and unsubscribe. edit hands out an Editor for
 * building changes.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public interface StateStore {
	
	@NotNull StoreState getState();
	
	void setState(@NotNull StoreState state);
	
	void subscribe(@NotNull Function1<? super StoreState, Unit> listener);
	
	void unsubscribe(@NotNull Function1<? super StoreState, Unit> listener);
	
	/**
	 * Editor methods return an Editor so calls can be chained before commit().
	 */
	@NotNull Editor edit();
	
	public interface Editor {
		
		@NotNull Editor putString(@Nullable String value);
		
		@NotNull Editor remove(@Nullable String value);
		
		@NotNull Editor putAll(@NotNull Map<String, ? extends Object> value);
		
		public void commit();
		
		/**
		 * Unlike putAll, this takes a map whose values are themselves string-keyed maps.
		 */
		@NotNull Editor putAllNested(@NotNull Map<String, ? extends Map<String, ? extends Object>> value);
	}
}
