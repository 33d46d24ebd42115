package com.microblink.internal;

/**
 * A payment that the OCR read: method, card type, card issuer and amount, each with its
 * confidence.
 */
public final class OcrPaymentMethod {
    public String paymentMethod;
    public float paymentMethodConfidence;
    public String cardType;
    public float cardTypeConfidence;
    public String cardIssuer;
    public float cardIssuerConfidence;
    public float price;
    public float priceConfidence;

    @Override
    public String toString() {
        return "OcrPaymentMethod{paymentMethod='" + paymentMethod + "', cardType='" + cardType
                + "', cardIssuer='" + cardIssuer + "', price=" + price + '}';
    }
}
