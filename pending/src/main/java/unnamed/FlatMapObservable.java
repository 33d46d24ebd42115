/*
 * Observable that maps each source item to an inner ObservableSource and merges their outputs. It
 * holds the mapper, the concurrency limit and an ErrorMode, and passes them all to FlatMapInner at
 * subscription.
 */
package unnamed;

public final class FlatMapObservable<T, R> extends Observable<R> {
   public final ObservableSource<T> source;
   public final Function<? super T, ? extends ObservableSource<? extends R>> mapper;
   public final int maxConcurrency;
   public final ErrorMode queueSupplier;

   public FlatMapObservable(ObservableSource<T> source, Function<? super T, ? extends ObservableSource<? extends R>> mapper, int maxConcurrency, ErrorMode queueSupplier) {
      this.source = source;
      this.mapper = mapper;
      this.maxConcurrency = maxConcurrency;
      this.queueSupplier = queueSupplier;
   }

   @Override
   public void subscribeActual(Observer<? super R> t) {
      // The scalar fast path handles a constant source directly; only when it declines is the full
      // inner subscriber built.
      if (!ScalarXMapHelper.tryScalarSubscribe(this.source, t, this.mapper)) {
         this.source.subscribe(FlatMapInner.create(t, this.mapper, this.maxConcurrency, this.queueSupplier));
      }
   }
}
