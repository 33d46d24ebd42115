package unnamed;

@ProviderScope("javax.inject.Singleton")
@Generated
@Injectable
public final class PromoContentReceiverFactory implements Provider2<PromoContentReceiver> {
    public static PromoContentReceiverFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PromoContentReceiver newInstance() {
        return new PromoContentReceiver();
    }

    @Override
    public PromoContentReceiver get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        public static final PromoContentReceiverFactory INSTANCE = new PromoContentReceiverFactory();
    }
}
