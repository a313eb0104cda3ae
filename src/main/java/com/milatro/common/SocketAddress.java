/*
 * An immutable server address: host, port and the name the TLS certificate must match.
 */
package com.milatro.common;

/** A chat/call server address: host, port and the name its TLS certificate is checked against. */
public class SocketAddress {
    private final String ip;
    private final int port;
    private final String sslAcceptedIP;

    /**
     * Without a separate name, the certificate is checked against the host itself.
     */
    public SocketAddress(String ip, int port) {
        this(ip, port, ip);
    }

    public SocketAddress(String ip, int port, String sslAcceptedIP) {
        this.ip = ip;
        this.port = port;
        this.sslAcceptedIP = sslAcceptedIP;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public String getSslAcceptedIP() {
        return sslAcceptedIP;
    }
}
