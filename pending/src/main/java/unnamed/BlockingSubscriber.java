package unnamed;

public final class BlockingSubscriber<T> extends CountDownSubscriber<T> {
    @Override
    public void onNext(T value) {
        this.value = value;
    }

    @Override
    public void onError(Throwable e) {
        // Discards any earlier value so waiters see only the error, then releases them.
        value = null;
        this.error = e;
        countDown();
    }
}
