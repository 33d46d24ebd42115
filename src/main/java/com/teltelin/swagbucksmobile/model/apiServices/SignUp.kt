/*
 * Holds the fields of a sign-up request. params() fills them from the entered email, password and
 * session id and sets the rest itself. Every field is null until params() has run.
 */
package com.teltelin.swagbucksmobile.model.apiServices

import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.utils.GlobalUtility

import javax.inject.Inject

class SignUp @Inject constructor(){
    var email: String? = null
        private set
    var password: String? = null
        private set
    var appid: String? = null
    private var versioncode: String? = null
    private var cxid: String? = null
    private var redirecturl: String? = null
    private var cmp: String? = null
    private var promoCode: String? = null
    private var affSid: String? = null
    private var belnovioSessionID: String? = null
    var hasOffersId: String? = null
        private set
    var sig: String? = null
        private set

    fun params(
        email:String?,
        password:String?,
        belnovioSessionID:String?
    ){
        this.email = email
        this.password = password
        this.belnovioSessionID = belnovioSessionID

        // A null email or password throws here through the !!. sig is computed from both values by
        // GlobalUtility.sig.
        sig = GlobalUtility.sig(email!!, password!!)
        cxid = AppConstants.CXSIGNUPP_ID
        cmp = AppConstants.CMP_ID
        appid = 6.toString()
        versioncode = 85.toString()
        // The optional values are set to empty strings rather than left null.
        affSid = ""
        redirecturl = ""
        hasOffersId = ""
        promoCode = ""
    }
}
