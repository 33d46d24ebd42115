package unnamed;

import android.content.Context;

@ProviderScope("javax.inject.Singleton")
@Generated("dagger.hilt.android.qualifiers.ApplicationContext")
@Injectable
public final class ApplicationContextFactory implements Provider2<AmplitudeClient> {
    public final Provider3<Context> contextProvider;

    public ApplicationContextFactory(Provider3<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ApplicationContextFactory create(Provider3<Context> contextProvider) {
        return new ApplicationContextFactory(contextProvider);
    }

    public static AmplitudeClient provideInstance(Context context) {
        return GsonFactory.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAmplitudeClient(context));
    }

    @Override
    public AmplitudeClient get() {
        return provideInstance(contextProvider.get());
    }
}
