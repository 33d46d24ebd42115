/*
 * Kotlin-facing store that lists items, loads item content, saves JSONArrays under string keys and
 * tracks downloaded keys. The methods that take a Continuation are suspend functions seen from
 * Java. createTransformer may return a composable function for an item, or null.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import androidx.compose.runtime.Composer;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function3;

public interface JsonStore {
   @NotNull
   List<Object> getItems();

   /**
    * Typed Object because a suspend function may return a suspension marker instead of the String
    * result.
    */
   @Nullable
   Object loadContent(@NotNull Object item, @NotNull Continuation<? super String> continuation) throws FileNotFoundException;

   @Nullable
   Object clearCache(@NotNull Continuation<? super Unit> continuation);

   void saveArray(@NotNull String key, @NotNull JSONArray array);

   void remove(@NotNull String key);

   void markDownloaded(@NotNull String key);

   boolean contains(@NotNull String key);

   /**
    * Composer and Integer are the composition context and change flags that Compose passes to
    * composable lambdas.
    */
   @Nullable
   Function3<Composer, Integer, String, Unit> createTransformer(@NotNull String item);
}
