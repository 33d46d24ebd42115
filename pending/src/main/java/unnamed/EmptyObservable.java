package unnamed;

public final class EmptyObservable extends Observable<Object> implements ScalarCallable<Object> {
   public static final Observable<Object> INSTANCE = new EmptyObservable();

   @Override
   public void subscribeActual(Observer<? super Object> t) {
      EmptySubscription.complete(t);
   }

   @Override
   public Object call() {
      // Null tells scalar fast paths that this source is empty.
      return null;
   }
}
