/*
 * Turns an Android View into a ViewWrapper through a replaceable static function. create calls the
 * current factory, which by default picks an implementation by SDK level. setFactory swaps in a
 * new function and returns the previous one, so a test can restore it afterwards.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.TestOnly;

public final class ViewWrapperFactory {

   @NotNull
   public static Function1<? super View, ? extends ViewWrapper> factory = (Function1) new Function1<View, ViewWrapper>() {
      public final ViewWrapper invoke(View view) {
         return createDefault(view);
      }
   };

   @NotNull
   public static final ViewWrapper create(@NotNull View view) {
      return factory.invoke(view);
   }

   public static final ViewWrapper createDefault(View view) {
      // API 34 and newer get their own implementation
      if (Build.VERSION.SDK_INT >= 34) {
         return new Api34ViewWrapper(view);
      }
      return new LegacyViewWrapper(view);
   }

   @NotNull
   @TestOnly
   @InternalApi
   public static final Function1<View, ViewWrapper> setFactory(@NotNull Function1<? super View, ? extends ViewWrapper> factory) {

      Function1 old = ViewWrapperFactory.factory;
      ViewWrapperFactory.factory = factory;
      return old;
   }
}
