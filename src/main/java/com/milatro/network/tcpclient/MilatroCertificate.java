/*
 * Stores the stream as given in the public field a, without reading or copying it.
 */
package com.milatro.network.tcpclient;

import java.io.InputStream;

/** A certificate the client pins its TLS connection to; a = its X.509 data. */
public class MilatroCertificate {
    public InputStream a;

    public MilatroCertificate(InputStream certificate) {
        this.a = certificate;
    }
}
