/*
 * Adapts a cancellation callback into a job completion node that answers true to getOnCancelling.
 * A volatile invoked flag is changed through a field updater with compare-and-set. Only the invoke
 * call that switches the flag from 0 to 1 runs the callback.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public final class CancelHandler extends JobCompletionNode {
   // the field name is looked up reflectively by the updater
   public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(CancelHandler.class, "_invoked$volatile");
   private volatile int _invoked$volatile;
   @NotNull
   public final Function1<Throwable, Unit> onCancellation;

   public static final AtomicIntegerFieldUpdater getInvokedUpdater() {
      return invokedUpdater;
   }

   public CancelHandler(@NotNull Function1<? super Throwable, Unit> onCancellation) {
      this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
   }

   @Override
   public boolean getOnCancelling() {
      return true;
   }

   @Override
   public void invoke(@Nullable Throwable cause) {
      if (getInvokedUpdater().compareAndSet(this, 0, 1)) {
         this.onCancellation.invoke(cause);
      }

   }

   public final int getInvoked() {
      return this._invoked$volatile;
   }

   /**
    * Writes the flag directly, without compare-and-set, so writing 0 back lets the next invoke run
    * the callback again.
    */
   public final void setInvoked(int invoked) {
      this._invoked$volatile = invoked;
   }
}
