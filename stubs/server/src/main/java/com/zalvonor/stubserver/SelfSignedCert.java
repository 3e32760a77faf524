/*
 * Builds a new 2048-bit RSA key pair at each server start, along with a self-signed X.509 version
 * 3 certificate for it. The certificate's DER is written by hand with tlv, seq, set, integer, oid
 * and utcTime, and signed with SHA256withRSA through the JDK's Signature. The certificate is valid
 * from one day before the start to 365 days after it. It names every host in HOSTS, and the given
 * address both as an IP address and as a DNS name. newServerContext puts it in an in-memory PKCS12
 * store with an empty password and builds the server's TLS context from that store.
 */
package com.zalvonor.stubserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Part of the replacement REST server (stands in for the app's back end): the server's TLS
 * identity. A fresh RSA key pair and a self-signed X.509 certificate are made in memory at every
 * start (DER written here, signed with the JDK's own Signature); nothing is read from or written
 * to disk.
 * <p>
 * The certificate names what the app's trust check (baselibrary.util.YpHostnameVerifier) looks
 * for: the placeholder hosts the app calls as DNS names and the loopback address as an IP address.
 */
final class SelfSignedCert {

    /** The placeholder hosts found in the app's URL strings. */
    static final String[] HOSTS = {
            "api.example", "api.loyalty-app.example", "api.report-host.example", "api.service.example",
            "api.shop-admin.example", "api.shop-backend.example", "api.shop-service.example",
            "api.shop.example", "images.example", "merchant-portal.example", "print.example",
            "shop-api.example", "www.app-portal.example", "www.app-server-cn.example",
            "www.app-server-net.example", "www.app-server.example", "www.app-service.example",
            "www.app-vendor.example", "www.cards.example", "www.cashier.example", "www.payportal.example",
            "www.payqr.example", "www.pos-cloud.example", "www.promo-platform.example", "www.qrpay.example",
            "www.rest-service.example", "www.share.example", "www.shop-api.example",
            "www.shop-portal.example", "www.shop.example", "www.shopmanager.example", "www.vendor.example",
            "www.yp-service.example"
    };

    private static final String SUBJECT = "Zalvonor stub server";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private SelfSignedCert() {
    }

    /** A server-side TLS context holding a new key pair and its self-signed certificate. */
    static SSLContext newServerContext(InetAddress address) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        X509Certificate cert = certificate(pair, address);

        char[] password = new char[0];
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        keyStore.setKeyEntry("server", pair.getPrivate(), password, new Certificate[]{cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, new SecureRandom());
        return context;
    }

    private static X509Certificate certificate(KeyPair pair, InetAddress address) throws Exception {
        byte[] sha256WithRsa = seq(oid(1, 2, 840, 113549, 1, 1, 11), tlv(0x05, new byte[0]));
        byte[] name = seq(set(seq(oid(2, 5, 4, 3), tlv(0x0C, SUBJECT.getBytes(StandardCharsets.UTF_8)))));
        long now = System.currentTimeMillis();
        byte[] validity = seq(utcTime(new Date(now - DAY)), utcTime(new Date(now + 365 * DAY)));

        ByteArrayOutputStream names = new ByteArrayOutputStream();
        for (String host : HOSTS) {
            names.write(tlv(0x82, host.getBytes(StandardCharsets.US_ASCII)));
        }
        names.write(tlv(0x87, address.getAddress()));
        // the address also as a DNS name: Apache HttpClient's verifier (the app's own clients) matches DNS names only
        names.write(tlv(0x82, address.getHostAddress().getBytes(StandardCharsets.US_ASCII)));
        byte[] subjectAltName = seq(oid(2, 5, 29, 17), tlv(0x04, seq(names.toByteArray())));

        byte[] tbs = seq(
                tlv(0xA0, integer(BigInteger.valueOf(2))),
                integer(new BigInteger(63, new SecureRandom()).add(BigInteger.ONE)),
                sha256WithRsa,
                name,
                validity,
                name,
                pair.getPublic().getEncoded(),
                tlv(0xA3, seq(subjectAltName)));

        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(tbs);
        byte[] signature = signer.sign();
        byte[] bits = new byte[signature.length + 1];
        System.arraycopy(signature, 0, bits, 1, signature.length);

        byte[] der = seq(tbs, sha256WithRsa, tlv(0x03, bits));
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der));
    }

    // DER pieces

    private static byte[] tlv(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int length = value.length;
        if (length < 0x80) {
            out.write(length);
        } else {
            int bytes = (32 - Integer.numberOfLeadingZeros(length) + 7) / 8;
            out.write(0x80 | bytes);
            for (int i = bytes - 1; i >= 0; i--) {
                out.write(length >>> (8 * i));
            }
        }
        out.writeBytes(value);
        return out.toByteArray();
    }

    private static byte[] seq(byte[]... parts) {
        return tlv(0x30, concat(parts));
    }

    private static byte[] set(byte[]... parts) {
        return tlv(0x31, concat(parts));
    }

    private static byte[] integer(BigInteger value) {
        return tlv(0x02, value.toByteArray());
    }

    private static byte[] oid(int... arcs) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(40 * arcs[0] + arcs[1]);
        for (int i = 2; i < arcs.length; i++) {
            int arc = arcs[i];
            int groups = Math.max(1, (32 - Integer.numberOfLeadingZeros(arc) + 6) / 7);
            for (int g = groups - 1; g >= 0; g--) {
                int part = (arc >>> (7 * g)) & 0x7F;
                out.write(g > 0 ? part | 0x80 : part);
            }
        }
        return tlv(0x06, out.toByteArray());
    }

    private static byte[] utcTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return tlv(0x17, format.format(date).getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }
}
