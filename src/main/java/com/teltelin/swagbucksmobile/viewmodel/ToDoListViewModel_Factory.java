package com.teltelin.swagbucksmobile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import unnamed.GetTodoListUseCase;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import unnamed.TodoRepository;
import unnamed.UpdateTodoCompletedUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToDoListViewModel_Factory implements Factory<ToDoListViewModel> {
  private final Provider<TodoRepository> repositoryProvider;

  private final Provider<GetTodoListUseCase> getTodoListUseCaseProvider;

  private final Provider<UpdateTodoCompletedUseCase> updateToDoCompletedUseCaseProvider;

  private ToDoListViewModel_Factory(Provider<TodoRepository> repositoryProvider,
      Provider<GetTodoListUseCase> getTodoListUseCaseProvider,
      Provider<UpdateTodoCompletedUseCase> updateToDoCompletedUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getTodoListUseCaseProvider = getTodoListUseCaseProvider;
    this.updateToDoCompletedUseCaseProvider = updateToDoCompletedUseCaseProvider;
  }

  @Override
  public ToDoListViewModel get() {
    // The arguments follow the newInstance parameter order: repository, list use case, then
    // completed-update use case.
    return newInstance(repositoryProvider.get(), getTodoListUseCaseProvider.get(), updateToDoCompletedUseCaseProvider.get());
  }

  public static ToDoListViewModel_Factory create(Provider<TodoRepository> repositoryProvider,
      Provider<GetTodoListUseCase> getTodoListUseCaseProvider,
      Provider<UpdateTodoCompletedUseCase> updateToDoCompletedUseCaseProvider) {
    return new ToDoListViewModel_Factory(repositoryProvider, getTodoListUseCaseProvider, updateToDoCompletedUseCaseProvider);
  }

  public static ToDoListViewModel newInstance(TodoRepository repository,
      GetTodoListUseCase getTodoListUseCase, UpdateTodoCompletedUseCase updateToDoCompletedUseCase) {
    return new ToDoListViewModel(repository, getTodoListUseCase, updateToDoCompletedUseCase);
  }
}
