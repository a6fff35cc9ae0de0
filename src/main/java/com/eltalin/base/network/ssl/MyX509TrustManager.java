/*
 * Decides whether a TLS server is accepted by comparing the Base64 text of the first certificate's
 * public key with the key string held in the field, throwing CertificateException on a mismatch.
 * Client certificates pass without checks, and no accepted issuers are reported.
 */
package com.eltalin.base.network.ssl;

import codec.Base64Utils;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class MyX509TrustManager implements X509TrustManager {

    String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzU3T0VFAxpw0+Ho00V+ZAkxANiJXI19TIp6hCcLF/Et2WppUA8GtDep9nuPhZF08kK/nogecEAuAia6RxcyynQMzB8mnLkk9dv83DKoOl3pARbDaIGt0w1DgkFild7llqaESbs6tz+yagyQftjmdMRekEwhKGuf31YOGcMTmN26apyArzcXvYj3HkkHeC8GT7ZlSPIQ0JPgQj8f92BYMU9yF9SxUNX7ucef9BFqE7cu2vJbSs+hd6R6Vh1bEtk9MV6S/y5KCIRavZxLk+gHdwEEPqEuNiO47BrTtsYy2tlMPZnZqTW2DDkmLJI10BbqKmqz2CDX/u+uDipJQpQW4FwIDAQAB";

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        //看服务端证书的公钥是否与本地保存的公钥一致
        String serverPublicKey = "";
        try {
            // getEncoded yields the X.509 SubjectPublicKeyInfo bytes, so the stored string must be
            // Base64 of that same form; an empty or null chain throws here and is caught.
            serverPublicKey = Base64Utils.encode(chain[0].getPublicKey().getEncoded());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //比较公钥是否一致
        if (!publicKey.equals(serverPublicKey)) {
            throw new CertificateException();
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
