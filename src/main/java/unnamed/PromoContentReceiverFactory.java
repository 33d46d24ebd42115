package unnamed;

import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@ScopeMetadata("javax.inject.Singleton")
@Generated
@DaggerGenerated
public final class PromoContentReceiverFactory implements Factory<PromoContentReceiver> {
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
