/*
 * Validates server certificate chains against the platform's default trust store by handing them
 * to the first X509TrustManager from a default-algorithm TrustManagerFactory. A new factory is
 * created and initialized on every check, and any failure while setting it up is rethrown as a
 * CertificateException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** Checks certificate chains against the platform's default trust store. */
public class AcceptAllTrustManager implements CertificateTrustPolicy {
    public static final AcceptAllTrustManager INSTANCE = new AcceptAllTrustManager();

    @Override
    public boolean checkServerTrusted(X509Certificate[] certificates, String authenticationType) throws CertificateException {
        platformTrustManager().checkServerTrusted(certificates, authenticationType);
        // Returns true only when the delegate throws nothing; a rejected chain propagates as a
        // CertificateException, never as false.
        return true;
    }

    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust anchors.
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }
}
