/*
 * Forwards a screen name to the shared Airship instance's analytics.
 */
package com.teltelin.swagbucksmobile.urbanairship

import com.urbanairship.UAirship

fun trackScreenForUAirship(screenName: String) {
    UAirship.shared().analytics.trackScreen(screenName)
}
