/*
 * Function object; invoking it calls navigateToLedger on the held activity.
 */
package com.teltelin.swagbucksmobile.view.home.activity

class NavigateToLedgerFunction(private val receiver: HomeActivity) : () -> Unit {
    override fun invoke() = receiver.navigateToLedger()
}
