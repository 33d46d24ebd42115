package com.ralrelix.sdk.rest;

/**
 * URLs under the server's base URL; path parts are joined with single slashes.
 */
public final class ServerUrlBuilder implements UrlBuilder {

    public final String baseUrl;

    public ServerUrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl != null ? baseUrl : "";
    }

    @Override
    public final String build(String path) {
        return buildUrl(new String[]{path});
    }

    public final String buildUrl(String[] parts) {
        StringBuilder url = new StringBuilder(baseUrl);
        for (String part : parts) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            boolean endsWithSlash = url.length() > 0 && url.charAt(url.length() - 1) == '/';
            boolean startsWithSlash = part.charAt(0) == '/';
            if (endsWithSlash && startsWithSlash) {
                url.append(part, 1, part.length());
            } else if (!endsWithSlash && !startsWithSlash && url.length() > 0) {
                url.append('/').append(part);
            } else {
                url.append(part);
            }
        }
        return url.toString();
    }
}
