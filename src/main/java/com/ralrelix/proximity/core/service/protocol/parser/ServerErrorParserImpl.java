package com.ralrelix.proximity.core.service.protocol.parser;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.internal.json.JsonReadException;

/**
 * Reads the error body the server sends with a 4xx answer; a body that is no JSON error is taken
 * as the reason itself.
 */
public final class ServerErrorParserImpl {

    public final ServerError parse(String body) {
        ServerError error = null;
        try {
            error = new JsonMapper().readValue(ServerError.class, body);
        } catch (JsonReadException | RuntimeException e) {
            error = null;
        }
        if (error == null || error.reason == null) {
            error = new ServerError();
            error.reason = body;
        }
        return error;
    }

    public static final class ServerError {
        private String reason;

        public String getReason() {
            return reason;
        }
    }
}
