package com.microblink

/**
 * The merchant found while scanning.
 */
data class MerchantRecognizerResult(val name: String) : RecognizerResult
