/*
 * Named signup message constants. ordinal() follows declaration order, so inserting a constant
 * shifts the ordinals of later ones.
 */
package com.teltelin.swagbucksmobile.view.common;

public enum SignupMessageType {
    Deactivated,

    Password_Length,

    Password_NonBlacklisted,

    EmailAddress_NotExists,

    EmailAddress_ValidEmail,

    IPAddress_NotBlacklisted,

    IPAdress_NotBlacklisted,

    Location_AcceptsRegistration
}
