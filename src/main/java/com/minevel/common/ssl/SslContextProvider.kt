/*
 * Builds a TLS socket factory whose trust decisions accept both the platform's default certificate
 * authorities and one PEM certificate embedded in the class. createSocketFactory calls
 * createTrustManagerFactory, which copies every issuer accepted by the default trust managers into
 * a new empty key store, adds the parsed embedded certificate, and initializes a fresh trust
 * manager factory from that store. The resulting trust managers then initialize a new SSLContext.
 * No mutable state is shared between calls, so each call rebuilds the key store, the context and
 * the factory.
 */
package com.minevel.common.ssl

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal class SslContextProvider {
    companion object {
        /**
         * PEM text including header and footer lines; the "\n" before the END line is needed
         * because the last base64 line has no trailing newline. It is parsed again on every
         * createTrustManagerFactory call.
         */
        val pemCertificate =
                "-----BEGIN CERTIFICATE-----\n" +
                "MIIFazCCA1OgAwIBAgIRAIIQz7DSQONZRGPgu2OCiwAwDQYJKoZIhvcNAQELBQAw\n" +
                "TzELMAkGA1UEBhMCVVMxKTAnBgNVBAoTIEludGVybmV0IFNlY3VyaXR5IFJlc2Vh\n" +
                "cmNoIEdyb3VwMRUwEwYDVQQDEwxJU1JHIFJvb3QgWDEwHhcNMTUwNjA0MTEwNDM4\n" +
                "WhcNMzUwNjA0MTEwNDM4WjBPMQswCQYDVQQGEwJVUzEpMCcGA1UEChMgSW50ZXJu\n" +
                "ZXQgU2VjdXJpdHkgUmVzZWFyY2ggR3JvdXAxFTATBgNVBAMTDElTUkcgUm9vdCBY\n" +
                "MTCCAiIwDQYJKoZIhvcNAQEBBQADggIPADCCAgoCggIBAK3oJHP0FDfzm54rVygc\n" +
                "h77ct984kIxuPOZXoHj3dcKi/vVqbvYATyjb3miGbESTtrFj/RQSa78f0uoxmyF+\n" +
                "0TM8ukj13Xnfs7j/EvEhmkvBioZxaUpmZmyPfjxwv60pIgbz5MDmgK7iS4+3mX6U\n" +
                "A5/TR5d8mUgjU+g4rk8Kb4Mu0UlXjIB0ttov0DiNewNwIRt18jA8+o+u3dpjq+sW\n" +
                "T8KOEUt+zwvo/7V3LvSye0rgTBIlDHCNAymg4VMk7BPZ7hm/ELNKjD+Jo2FR3qyH\n" +
                "B5T0Y3HsLuJvW5iB4YlcNHlsdu87kGJ55tukmi8mxdAQ4Q7e2RCOFvu396j3x+UC\n" +
                "B5iPNgiV5+I3lg02dZ77DnKxHZu8A/lJBdiB3QW0KtZB6awBdpUKD9jf1b0SHzUv\n" +
                "KBds0pjBqAlkd25HN7rOrFleaJ1/ctaJxQZBKT5ZPt0m9STJEadao0xAH0ahmbWn\n" +
                "OlFuhjuefXKnEgV4We0+UXgVCwOPjdAvBbI+e0ocS3MFEvzG6uBQE3xDk3SzynTn\n" +
                "jh8BCNAw1FtxNrQHusEwMFxIt4I7mKZ9YIqioymCzLq9gwQbooMDQaHWBfEbwrbw\n" +
                "qHyGO0aoSCqI3Haadr8faqU9GY/rOPNk3sgrDQoo//fb4hVC1CLQJ13hef4Y53CI\n" +
                "rU7m2Ys6xt0nUW7/vGT1M0NPAgMBAAGjQjBAMA4GA1UdDwEB/wQEAwIBBjAPBgNV\n" +
                "HRMBAf8EBTADAQH/MB0GA1UdDgQWBBR5tFnme7bl5AFzgAiIyBpY9umbbjANBgkq\n" +
                "hkiG9w0BAQsFAAOCAgEAVR9YqbyyqFDQDLHYGmkgJykIrGF1XIpu+ILlaS/V9lZL\n" +
                "ubhzEFnTIZd+50xx+7LSYK05qAvqFyFWhfFQDlnrzuBZ6brJFe+GnY+EgPbk6ZGQ\n" +
                "3BebYhtF8GaV0nxvwuo77x/Py9auJ/GpsMiu/X1+mvoiBOv/2X/qkSsisRcOj/KK\n" +
                "NFtY2PwByVS5uCbMiogziUwthDyC3+6WVwW6LLv3xLfHTjuCvjHIInNzktHCgKQ5\n" +
                "ORAzI4JMPJ+GslWYHb4phowim57iaztXOoJwTdwJx4nLCgdNbOhdjsnvzqvHu7Ur\n" +
                "TkXWStAmzOVyyghqpZXjFaH3pO3JLF+l+/+sKAIuvtd7u+Nxe5AW0wdeRlN8NwdC\n" +
                "jNPElpzVmbUq4JUagEiuTDkHzsxHpFKVK7q4+63SM1N95R1NbdWhscdCb+ZAJzVc\n" +
                "oyi3B43njTOQ5yOf+1CceWxG1bQVs5ZufpsMljq4Ui0/1lvh+wjChP4kqKOJ2qxq\n" +
                "4RgqsahDYVvTH9w7jXbyLeiNdd8XM2w9U/t7y0Ff/9yi0GE44Za4rF2LN9d11TPA\n" +
                "mRGunUHBcnWEvgJBQl9nJEiU0Zsnvgc/ubhPgXRR4Xq37Z0j4r7g1SgEEzwxA57d\n" +
                "emyPxgcYxn/eR44/KJ4EBs+lVDR3veyJm+kXQ99b21/+jh5Xos1AnX5iItreGCc=" +
                "\n-----END CERTIFICATE-----"

        private fun createTrustManagerFactory(): TrustManagerFactory {
            // load(null, null) turns the key store into an empty, usable store;
            // setCertificateEntry throws KeyStoreException on a store that was never loaded.
            val keyStore: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
            var defaultTrustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Passing a null KeyStore makes this factory use the platform's default trust store,
            // which is the source of the copied issuers.
            defaultTrustManager.init(null as KeyStore?)
            // Aliases combine the trust manager index i and the issuer index j, so each entry gets
            // its own alias; the second issuer of the first manager becomes "Default certificate
            // 0-1". The cast throws ClassCastException if a returned manager is not an
            // X509TrustManager.
            defaultTrustManager.trustManagers.forEachIndexed { i, trustManager ->
                (trustManager as X509TrustManager).acceptedIssuers.forEachIndexed { j, certificate -> keyStore.setCertificateEntry("Default certificate " + i + "-" + j, certificate) }
            }
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val byteArrayInputStream: InputStream = ByteArrayInputStream(pemCertificate.toByteArray(Charsets.UTF_8))
            // generateCertificate throws CertificateException if the PEM text cannot be parsed,
            // and that exception escapes createSocketFactory.
            val letsEncryptCertificate = certificateFactory.generateCertificate(byteArrayInputStream)
            // This alias cannot match the "Default certificate i-j" pattern, so it never
            // overwrites a copied default entry.
            keyStore.setCertificateEntry("ISRG Root X1", letsEncryptCertificate)
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Trust managers from this factory check chains against the merged store only, which
            // still covers the defaults because they were copied above.
            trustManagerFactory.init(keyStore)
            return trustManagerFactory
        }

        // Socket factory that trusts the platform's default CAs plus the bundled ISRG Root X1.
        fun createSocketFactory(): SSLSocketFactory {
            val trustManagerFactory = createTrustManagerFactory()
            val sslContext = SSLContext.getInstance("TLS").apply {
                // Null key managers mean no client certificate is offered; a null SecureRandom
                // makes the context use its default randomness source.
                init(null, trustManagerFactory.trustManagers, null)
            }
            return sslContext.socketFactory
        }
    }
}
