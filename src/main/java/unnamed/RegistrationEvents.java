/*
 * Holds string constants: event names sharing the reg_ prefix and grouped by registration step,
 * and, in AnalyticsKeys, shorter key strings. Each value is its constant's name in lower case,
 * with reg_ added for events. Neither class holds anything beyond these constants and its INSTANCE
 * field. The strings are compile-time constants, so code that uses them gets the text copied in,
 * and changing a value means recompiling that code.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class RegistrationEvents {
	public static final int STABLE = 0;

	@NotNull
	public static final RegistrationEvents INSTANCE = new RegistrationEvents();

	/**
	 * Landing step: entry, exit, a selected method and an error.
	 */
	@NotNull
	public static final String LANDING_ENTRY = "reg_landing_entry";
	@NotNull
	public static final String LANDING_EXIT = "reg_landing_exit";
	@NotNull
	public static final String METHOD_SELECTED = "reg_method_selected";
	@NotNull
	public static final String LANDING_ERROR = "reg_landing_error";

	/**
	 * Each step from here has names of the form reg_<step>_entry, reg_<step>_exit and
	 * reg_<step>_error.
	 */
	@NotNull
	public static final String EMAIL_CAPTURE_ENTRY = "reg_email_capture_entry";
	@NotNull
	public static final String EMAIL_CAPTURE_EXIT = "reg_email_capture_exit";
	@NotNull
	public static final String EMAIL_CAPTURE_ERROR = "reg_email_capture_error";

	@NotNull
	public static final String MIGRATED_MEMBER_ENTRY = "reg_migrated_member_entry";
	@NotNull
	public static final String MIGRATED_MEMBER_EXIT = "reg_migrated_member_exit";
	@NotNull
	public static final String MIGRATED_MEMBER_ERROR = "reg_migrated_member_error";

	@NotNull
	public static final String FORM_ENTRY = "reg_form_entry";
	@NotNull
	public static final String FORM_EXIT = "reg_form_exit";
	@NotNull
	public static final String FORM_ERROR = "reg_form_error";
	/**
	 * Account creation attempt and its two outcomes; the post-create login names below follow the
	 * same attempt, success and error pattern.
	 */
	@NotNull
	public static final String CREATE_ATTEMPT = "reg_create_attempt";
	@NotNull
	public static final String CREATE_SUCCESS = "reg_create_success";
	@NotNull
	public static final String CREATE_ERROR = "reg_create_error";
	/**
	 * A stand-alone error name, with no matching entry or exit constant.
	 */
	@NotNull
	public static final String BELNOVIO_SESSION_ERROR = "reg_belnovio_session_error";
	@NotNull
	public static final String POST_CREATE_LOGIN_ATTEMPT = "reg_post_create_login_attempt";
	@NotNull
	public static final String POST_CREATE_LOGIN_SUCCESS = "reg_post_create_login_success";
	@NotNull
	public static final String POST_CREATE_LOGIN_ERROR = "reg_post_create_login_error";

	@StabilityInferred(parameters = 1)
	public static final class AnalyticsKeys {
		public static final int STABLE = 0;

		@NotNull
		public static final AnalyticsKeys INSTANCE = new AnalyticsKeys();

		@NotNull
		public static final String PLATFORM = "platform";
		@NotNull
		public static final String FUNNEL_NAME = "funnel_name";
		@NotNull
		public static final String STEP_NAME = "step_name";
		@NotNull
		public static final String EXIT_TYPE = "exit_type";
		@NotNull
		public static final String AVAILABLE_METHODS = "available_methods";
		@NotNull
		public static final String EMAIL_PREFILLED = "email_prefilled";
		@NotNull
		public static final String EMAIL_REQUIRED = "email_required";
		@NotNull
		public static final String BELNOVIO_SESSION_OBTAINED = "belnovio_session_obtained";
		@NotNull
		public static final String ERROR_TYPE = "error_type";
		@NotNull
		public static final String ERROR_REASON = "error_reason";
		@NotNull
		public static final String ERROR_REASON_COUNT = "error_reason_count";
		@NotNull
		public static final String HTTP_STATUS_CODE = "http_status_code";
		@NotNull
		public static final String REGISTRATION_METHOD = "registration_method";
		@NotNull
		public static final String IMPLICIT_TERMS = "implicit_terms";
		@NotNull
		public static final String COUNTRY_CODE = "country_code";
	}
}
