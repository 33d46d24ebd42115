package unnamed;

@ProviderScope
@Generated
@Injectable
public final class SubmitDailyPollAnswerUseCaseFactory implements Provider2<SubmitDailyPollAnswerUseCase> {
    public final Provider3<DailyPollRepository> repositoryProvider;

    public SubmitDailyPollAnswerUseCaseFactory(Provider3<DailyPollRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SubmitDailyPollAnswerUseCaseFactory create(Provider3<DailyPollRepository> repositoryProvider) {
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
