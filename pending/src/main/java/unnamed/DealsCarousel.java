/*
 * Contract for a paged carousel: layout spec, item count, current page, start and end offsets, and
 * a suspending scroll to a page.
 */
package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;
import kotlin.coroutines.Continuation;

public interface DealsCarousel {
   @NotNull
   PageSpec getPageSpec();

   @Nullable
   Object scrollToPage(int page, @NotNull Continuation<? super Unit> continuation);

   int getItemCount();

   int getCurrentPage();

   float getStartOffset();

   float getEndOffset();
}
