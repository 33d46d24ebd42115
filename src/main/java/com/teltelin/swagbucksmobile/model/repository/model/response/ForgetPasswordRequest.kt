/*
 * Request body carrying the e-mail address and its signature for a forgot-password call.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import com.teltelin.swagbucksmobile.model.repository.model.IModelParser

class ForgetPasswordRequest : IModelParser() {
    var signature: String = ""
    var emailAddress: String = ""
}
