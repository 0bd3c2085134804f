/*
 * Installs two process-wide HttpsURLConnection defaults: a hostname verifier that only accepts
 * hosts containing one of eight listed substrings, and a TLS socket factory whose trust manager
 * forwards each check to the platform's default X509 trust manager. A listed host must still pass
 * the default hostname check, so a match narrows what is accepted rather than widening it. Both
 * are static defaults, so they apply to connections created after allowSomeSSL runs.
 */
package com.renvenix.diagnose.Common;

import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CertificadoAceptar {
	private static TrustManager[] trustManagers;
	/**
	 * Captured at class initialisation, before allowSomeSSL swaps in its own verifier, so the
	 * wrapper delegates to the prior default rather than to itself.
	 */
	private static final HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

	public static void allowSomeSSL() {
		HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {

			@Override
			public boolean verify(String hostname, SSLSession session) {
				// A host matches if the fragment appears anywhere in its name, and even then the
				// result comes from the default check.
				if (hostname.contains("x431")) {
					return defaultHostnameVerifier.verify(hostname, session);
				}
				if (hostname.contains("dbscar")) {
					return defaultHostnameVerifier.verify(hostname, session);
				}
				if (hostname.contains("renvenix")) {
					return defaultHostnameVerifier.verify(hostname, session);
				}
				if (hostname.contains("baidu")) {
					return defaultHostnameVerifier.verify(hostname, session);
				}
				if (hostname.contains("google")) {
					return defaultHostnameVerifier.verify(hostname, session);
				}
				if (hostname.contains("blockchain")) {
					return defaultHostnameVerifier.verify(hostname, session);
				}
				if (hostname.contains("share-repair")) {
					return defaultHostnameVerifier.verify(hostname, session);
				}
				if (hostname.contains("golo")) {
					return defaultHostnameVerifier.verify(hostname, session);
				}
				// A host containing none of the fragments is refused.
				return false;

			}
		});
		// The array is built once and reused on later calls, so the trust manager instance and its
		// cached platform lookup persist.
		if (trustManagers == null) {
			trustManagers = new TrustManager[] { new _FakeX509TrustManager() };
		}
		SSLContext sc = null;
		try {
			sc = SSLContext.getInstance("TLS");
			sc.init(null, trustManagers, new SecureRandom());
		} catch (NoSuchAlgorithmException e) {
			Log.e("sarah", e.toString());
		} catch (KeyManagementException e) {
			Log.e("sarah", e.toString());
		}
		HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
	}

	public static class _FakeX509TrustManager implements X509TrustManager {
		private static final X509Certificate[] _AcceptedIssuers = new X509Certificate[] {};
		private X509TrustManager platform;

		/**
		 * Lazily finds the first X509TrustManager from the default TrustManagerFactory initialised
		 * with a null KeyStore, which means the system trust store, and caches it. Setup errors,
		 * or finding no X509 manager, surface as CertificateException.
		 */
		private X509TrustManager platformTrustManager() throws CertificateException {
			if (platform == null) {
				try {
					TrustManagerFactory tmf = TrustManagerFactory
							.getInstance(TrustManagerFactory.getDefaultAlgorithm());
					tmf.init((KeyStore) null);
					for (TrustManager tm : tmf.getTrustManagers()) {
						if (tm instanceof X509TrustManager) {
							platform = (X509TrustManager) tm;
							break;
						}
					}
				} catch (GeneralSecurityException e) {
					throw new CertificateException(e);
				}
				if (platform == null) {
					throw new CertificateException("No X509TrustManager available");
				}
			}
			return platform;
		}

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType)
				throws CertificateException {
			platformTrustManager().checkClientTrusted(chain, authType);
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType)
				throws CertificateException {
			platformTrustManager().checkServerTrusted(chain, authType);
		}

		public boolean isClientTrusted(X509Certificate[] chain) {
			return (true);
		}

		public boolean isServerTrusted(X509Certificate[] chain) {
			return (true);
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			// Falls back to an empty issuer array when the platform manager cannot be obtained.
			try {
				return platformTrustManager().getAcceptedIssuers();
			} catch (CertificateException e) {
				return _AcceptedIssuers;
			}
		}
	}
}
