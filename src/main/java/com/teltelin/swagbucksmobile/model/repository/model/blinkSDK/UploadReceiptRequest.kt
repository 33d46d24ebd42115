/*
 * Gathers the fields of a receipt upload request. Every field is a String defaulting to "", so
 * callers must turn counts and receipt data into text before assigning them.
 */
package com.teltelin.swagbucksmobile.model.repository.model.blinkSDK

class UploadReceiptRequest() {
    var merchantID: String = ""

    var offerIDs: String = ""

    var receiptChallengeID: String = ""

    var blinkReceiptID: String = ""

    var imageCount: String = ""
    var receipt: String = ""
}
