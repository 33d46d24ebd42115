/*
 * Holds a single success flag, which is false unless set.
 */
package com.teltelin.modules.networking.data.model.response

data class GeneralResponse(val success: Boolean = false)
