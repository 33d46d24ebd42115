/*
 * Button state: activated, enabled and View visibility, all off and GONE by default.
 */
package com.microblink.camera.ui.internal

import android.view.View

internal data class ButtonDomainModel(
    val isActivated: Boolean = false,
    val isEnabled: Boolean = false,
    val visibility: Int = View.GONE
)
