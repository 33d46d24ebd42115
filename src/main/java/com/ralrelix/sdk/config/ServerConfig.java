package com.ralrelix.sdk.config;

/**
 * The proximity server's base URL and this receiver's uuid.
 */
public final class ServerConfig {

    public final String baseUrl;
    public final String receiverUuid;

    public ServerConfig(String baseUrl, String receiverUuid) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        this.receiverUuid = receiverUuid;
    }

    public final String buildUrl(String path) {
        return baseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * Resolving a transmitter's payload for this receiver.
     */
    public final String buildTransmitterUrl(String payload) {
        return buildUrl("transmitters/resolve?payload=" + payload + "&receiverUUID=" + receiverUuid);
    }
}
