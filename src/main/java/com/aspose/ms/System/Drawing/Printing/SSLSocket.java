package com.aspose.ms.System.Drawing.Printing;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Sets up https for the print service's HTTP clients.
 */
final class SSLSocket {
	private SSLSocket() {
	}

	/**
	 * Registers https on port 443 with TLS over the platform's trusted certificates and strict
	 * host name checks, and returns the same client.
	 */
	static HttpClient sslClient(HttpClient client) {
		try {
			SSLSocketFactory factory = new SSLSocketFactory((KeyStore) null);
			factory.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
			client.getConnectionManager().getSchemeRegistry().register(new Scheme("https", factory, 443));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("TLS is not available", e);
		}
		return client;
	}
}
