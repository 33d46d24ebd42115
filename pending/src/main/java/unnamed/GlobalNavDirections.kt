/*
 * Gives callers seven global navigation actions through companion functions, so no instance is
 * needed; each function returns whatever NavAction the matching MainNavDirections function builds,
 * with no state kept between calls.
 */
package unnamed

import com.teltelin.swagbucksmobile.MainNavDirections

// Forwards to the global actions declared in MainNavDirections.
public class GlobalNavDirections {
    public companion object {
        @ResultRequired
        public fun firstGlobalAction(): NavAction = MainNavDirections.firstGlobalAction()

        @ResultRequired
        public fun secondGlobalAction(): NavAction = MainNavDirections.secondGlobalAction()

        @ResultRequired
        public fun thirdGlobalAction(): NavAction = MainNavDirections.thirdGlobalAction()

        @ResultRequired
        public fun fourthGlobalAction(): NavAction = MainNavDirections.fourthGlobalAction()

        @ResultRequired
        public fun fifthGlobalAction(): NavAction = MainNavDirections.fifthGlobalAction()

        @ResultRequired
        public fun sixthGlobalAction(): NavAction = MainNavDirections.sixthGlobalAction()

        /**
         * Only this action takes an argument, and the url string is handed on unchanged, so any
         * checking of it happens in MainNavDirections.
         */
        @ResultRequired
        public fun urlGlobalAction(url: String): NavAction = MainNavDirections.urlGlobalAction(url)
    }
}
