/*
 * Chooses proxy settings for a scheme in three tiers: JVM system properties first, then the
 * HTTP_PROXY or HTTPS_PROXY environment variable, otherwise the shared NO_PROXY config with every
 * field null. A source that supplies settings is logged through Logger5, with the password left
 * out of the message. Schemes other than HTTP and HTTPS read nothing, so they always end at
 * NO_PROXY.
 */
package unnamed;

import java.io.IOException;

public class ProxyResolver implements ProxySelector {

    public static final ProxyConfig NO_PROXY = new ProxyConfig(null, null, null, null);
    /**
     * The port fills %d as an Integer, so a missing port prints as "null".
     */
    public static final String PROXY_OVERRIDE_MESSAGE = "Found proxy override specified in %s. [host=%s; port=%d; username=%s; pw=HIDDEN]";

    @Override
    public ProxyConfig select(Scheme proxyScheme) throws IOException {
        // Check for the 'standard' properties declaring a proxy.  Priority is given to these System properties.
        ProxyConfig proxyConfig = proxyFromSystemProperties(proxyScheme);

        // If the properties were not specified, try the environment variable
        if (proxyConfig == null) {
            proxyConfig = proxyFromEnvironment(proxyScheme);
        }

        // If the environment variable wasn't set, use the no-proxy
        if (proxyConfig == null) {
            proxyConfig = NO_PROXY;
        }

        return proxyConfig;
    }

    public final ProxyConfig proxyFromEnvironment(Scheme proxyScheme) throws NumberFormatException {
        String proxyVar = null;
        switch (proxyScheme) {
            case HTTP:
                proxyVar = System.getenv().get("HTTP_PROXY");
                break;
            case HTTPS:
                proxyVar = System.getenv().get("HTTPS_PROXY");
                break;
            default:
                break;
        }

        if (proxyVar != null) {
            String[] spec = proxyVar.split(":");
            if (spec.length == 3) {
                String host = spec[1].substring(2);
                Integer port = Integer.parseInt(spec[2]);
                // No Auth user/password for this.
                Logger5.log(String.format(PROXY_OVERRIDE_MESSAGE, "environment variable", host, port, null));
                return new ProxyConfig(host, port, null, null);
            } else {
                throw new IllegalArgumentException("Could not parse proxy string from environment variable value: "
                        + proxyVar + "; expected: http[s]://host:port");
            }
        }
        return null;
    }

    public final ProxyConfig proxyFromSystemProperties(Scheme proxyScheme) throws NumberFormatException {
        String proxyPropHost = null,
                proxyPropPort = null,
                proxyPropUser = null,
                proxyPropPass = null;
        switch (proxyScheme) {
            case HTTP:
                proxyPropHost = System.getProperty("http.proxyHost");
                proxyPropPort = System.getProperty("http.proxyPort");
                proxyPropUser = System.getProperty("http.proxyUser");
                proxyPropPass = System.getProperty("http.proxyPassword");
                break;
            case HTTPS:
                proxyPropHost = System.getProperty("https.proxyHost");
                proxyPropPort = System.getProperty("https.proxyPort");
                proxyPropUser = System.getProperty("https.proxyUser");
                proxyPropPass = System.getProperty("https.proxyPassword");
                break;
            default:
                break;
        }

        // Any one property is enough; if only https.proxyUser is set, the result has a null host
        // and port.
        if (proxyPropHost != null
                || proxyPropPort != null
                || proxyPropUser != null
                || proxyPropPass != null) {

            Integer propPort = null;
            if (proxyPropPort != null) {
                // The port is parsed only when present; a non-numeric value throws
                // NumberFormatException to the caller of select.
                propPort = Integer.parseInt(proxyPropPort);
            }
            Logger5.log(String.format(PROXY_OVERRIDE_MESSAGE, "properties",
                    proxyPropHost, propPort, proxyPropUser));
            return new ProxyConfig(proxyPropHost, propPort, proxyPropUser, proxyPropPass);
        }

        return null;
    }
}
