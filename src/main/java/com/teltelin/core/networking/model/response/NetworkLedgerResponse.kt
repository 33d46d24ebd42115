package com.teltelin.core.networking.model.response

/**
 * @property status        The status code of the response.
 * @property message    The status message returned by the API.
 * @property count        The number of ledger transactions returned by the API.
 * @property transactions    The ledger transactions returned by the API.
 * */
data class NetworkLedgerResponse(
    val status: Int = 0,
    val message: String? = null,
    val count: Int = 0,
    val transactions: List<NetworkTransactionsBean>? = null
) {
    /**
     * A single ledger transaction; the short property names match the API's keys.
     * */
    data class NetworkTransactionsBean(
        val d: String? = null,
        val n: String? = null,
        val c: Int = 0,
        val s: Int = 0
    )
}
