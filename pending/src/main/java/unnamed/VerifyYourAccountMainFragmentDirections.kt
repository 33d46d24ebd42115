/*
 * Produces navigation Routes leaving the verify-account screen: one carries only an action id, the
 * other also packs a mobile key and a phone string into a Bundle. The private constructor leaves
 * the companion functions as the only way to obtain them.
 */
package unnamed

import android.os.Bundle
import com.teltelin.swagbucksmobile.R

public class VerifyYourAccountMainFragmentDirections private constructor() {
  public data class ActionVerifyYourAccountMainFragmentToOtpViewFragment(
    public val UserMobileKey: String?,
    public val userPhone: String = "",
  ) : Route {
    public override val actionId: Int =
        R.id.action_verify_your_account_main_fragment_to_otpViewFragment

    /**
     * Builds a new Bundle on every read; a null UserMobileKey is stored as null under its key, and
     * userPhone falls back to an empty string.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("UserMobileKey", this.UserMobileKey)
        result.putString("userPhone", this.userPhone)
        return result
      }
  }

  public companion object {
    /**
     * No arguments are needed, so ActionOnly wraps just the action id.
     */
    public fun actionVerifyYourAccountMainFragmentToCheckEmailFragment(): Route =
        ActionOnly(R.id.action_verifyYourAccountMainFragment_to_checkEmailFragment)

    public fun actionVerifyYourAccountMainFragmentToOtpViewFragment(userMobileKey: String?,
        userPhone: String = ""): Route = ActionVerifyYourAccountMainFragmentToOtpViewFragment(userMobileKey,
        userPhone)
  }
}
