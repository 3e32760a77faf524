/*
 * Decorator around another SSLSocketFactory. Cipher suite queries pass straight to the wrapped
 * factory. Every createSocket overload here asks the wrapped factory for a socket, limits that
 * socket's enabled protocols to TLSv1.1 and TLSv1.2, and returns it. Only the protocol list
 * changes; host, port, local binding and cipher choice all come from the wrapped factory.
 */
package com.zalvonor.baselibrary.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * 包装SSLSocketFactory，为创建的套接字启用指定的协议列表
 */
public class MySSLSocketFactory extends SSLSocketFactory {


     /**
      * Replaces the socket's enabled protocols rather than adding to them. Under the JSSE
      * contract, setEnabledProtocols throws IllegalArgumentException for a name the socket does
      * not support.
      */
     String[] newProtocols = new String[] {
            "TLSv1.1",
            "TLSv1.2"
    };


     SSLSocketFactory sslSocketFactory;

    public MySSLSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return sslSocketFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return sslSocketFactory.getSupportedCipherSuites();
    }

    @Override
    public SSLSocket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // The cast requires the wrapped factory to return SSLSocket instances; any other Socket
        // type fails here with ClassCastException.
        SSLSocket sslSocket = (SSLSocket)sslSocketFactory.createSocket(s, host, port, autoClose);
        // Applied before the socket is returned, so the limit is in place before the caller starts
        // any handshake on it.
        sslSocket.setEnabledProtocols(newProtocols);
        return sslSocket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        SSLSocket sslSocket = (SSLSocket)sslSocketFactory.createSocket(host, port);
        sslSocket.setEnabledProtocols(newProtocols);
        return sslSocket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        SSLSocket sslSocket =   (SSLSocket)sslSocketFactory.createSocket(host, port, localHost, localPort);
        sslSocket.setEnabledProtocols(newProtocols);
        return sslSocket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        SSLSocket sslSocket = (SSLSocket)sslSocketFactory.createSocket(host, port);
        sslSocket.setEnabledProtocols(newProtocols);
        return sslSocket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        SSLSocket sslSocket =(SSLSocket)sslSocketFactory.createSocket(address, port, localAddress, localPort);
        sslSocket.setEnabledProtocols(newProtocols);
        return sslSocket;
    }
}
