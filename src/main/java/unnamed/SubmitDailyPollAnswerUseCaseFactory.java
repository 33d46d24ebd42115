package unnamed;

import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@ScopeMetadata
@Generated
@DaggerGenerated
public final class SubmitDailyPollAnswerUseCaseFactory implements Factory<SubmitDailyPollAnswerUseCase> {
    public final Provider<DailyPollRepository> repositoryProvider;

    public SubmitDailyPollAnswerUseCaseFactory(Provider<DailyPollRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SubmitDailyPollAnswerUseCaseFactory create(Provider<DailyPollRepository> repositoryProvider) {
        return new SubmitDailyPollAnswerUseCaseFactory(repositoryProvider);
    }

    public static SubmitDailyPollAnswerUseCase newInstance(DailyPollRepository repository) {
        return new SubmitDailyPollAnswerUseCase(repository);
    }

    @Override
    public SubmitDailyPollAnswerUseCase get() {
        return newInstance(repositoryProvider.get());
    }
}
