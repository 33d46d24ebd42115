package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * This is just a wrapper class for {@link List<Request>}.
 */
@Serialization
@AutoValue
public abstract class LogRequests {

  /**
   * Serialized under the key logRequest, not the method name; renaming the method leaves the key
   * unchanged.
   */
  @Serialization.Field(name = "logRequest")
  @NonNull
  public abstract List<Request> logRequests();

  @NonNull
  public static LogRequests of(@NonNull List<Request> requests) {
    return new AutoValue_LogRequests(requests);
  }

  /**
   * Provides a default {@link RequestConfig}.
   *
   * @return {@link RequestConfig}.
   */
  @NonNull
  public static RequestConfig defaultRequestConfig() {
    // Each call builds a new config with logging at BODY level and enabled.
    return new RequestConfigBuilder().setLogLevel(LogLevel.BODY).setEnabled(true).build();
  }
}
