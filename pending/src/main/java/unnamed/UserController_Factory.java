/*
 * Supplies UserController instances to dependency injection. get asks the stored provider for a
 * UserRepository on each call and passes it to newInstance, which calls the UserController
 * constructor directly. Each call to get therefore builds a new controller. create does the same
 * as the constructor.
 */
package unnamed;

import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserController_Factory implements Factory<UserController> {

  public final Provider<UserRepository> userRepositoryProvider;

  public UserController_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static UserController_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new UserController_Factory(userRepositoryProvider);
  }

  public static UserController newInstance(UserRepository userRepository) {
    return new UserController(userRepository);
  }

  @Override
  public UserController get() {
    return newInstance(userRepositoryProvider.get());
  }
}
