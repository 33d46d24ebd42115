package unnamed;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@Generated("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationContextFactory implements Factory<AmplitudeClient> {
    public final Provider<Context> contextProvider;

    public ApplicationContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ApplicationContextFactory create(Provider<Context> contextProvider) {
        return new ApplicationContextFactory(contextProvider);
    }

    public static AmplitudeClient provideInstance(Context context) {
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAmplitudeClient(context));
    }

    @Override
    public AmplitudeClient get() {
        return provideInstance(contextProvider.get());
    }
}
