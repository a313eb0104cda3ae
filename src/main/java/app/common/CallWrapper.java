/*
 * Builds TLS socket factories, runs pooled tasks and relays WebRTC SDP callbacks, with the
 * constructor deciding which of these roles an instance plays. The owner field's type follows the
 * constructor: a list of certificates for the TLS path, a Handler for task dispatch, or a call
 * object for the SDP path. The busy flag also changes meaning with the role: it picks the trust
 * source for the TLS path, guards against re-entry in dispatchTask, and carries the caller flag
 * for the SDP path. Methods cast owner without checking, so each one is valid only on an instance
 * built for its role.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;

import com.milatro.call.MilatroCall;
import com.milatro.network.tcpclient.MilatroCertificate;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.resource.PooledResource;
import app.resource.RecycleCallback;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import unnamed.SetLocalDescriptionTask;

public final class CallWrapper implements SdpObserver {
    /**
     * Meaning depends on the role: it picks default trust plus a process-wide install for TLS,
     * acts as a re-entry guard for dispatch, or holds isCaller for SDP.
     */
    public boolean busy;
    /**
     * Cast freely by the methods below; calling a method meant for another role throws
     * ClassCastException.
     */
    public final Object owner;

    public CallWrapper(Object owner, boolean busy) {
        this.owner = owner;
        this.busy = busy;
    }

    /**
     * When busy is false and owner holds certificates, the trust store is built only from those
     * certificates. With an empty list, trustManagers stays null and the platform's default trust
     * is used; when building fails, a KeyManagementException is thrown.
     */
    public final SSLSocketFactory createSslSocketFactory()
            throws KeyManagementException, NoSuchAlgorithmException {
        TrustManager[] trustManagers = null;
        int i = 0;
        // When busy is true this block is skipped, so trustManagers stays null and the default
        // trust applies, and the factory is installed globally further down.
        if (!this.busy) {
            // Owner must be a certificate list or null here; a Handler or call object would fail
            // this cast.
            List<MilatroCertificate> certificates = (List)owner;
            if ((certificates != null) ? !certificates.isEmpty() : false)
                try {
                    KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                    // Loading with null creates an empty in-memory store; setCertificateEntry on a
                    // store that was never loaded throws KeyStoreException.
                    keyStore.load(null, null);
                    int count = ((List)owner).size();
                    // Aliases use the list index, and entries with no stream are skipped without
                    // renumbering, so a three-item list with a null middle stream yields
                    // certificate_0 and certificate_2.
                    for (i = 0; i < count; i++) {
                        MilatroCertificate entry = (MilatroCertificate)((List)owner).get(i);
                        InputStream caInput = entry.a;
                        if (caInput != null) {
                            CertificateFactory cf = CertificateFactory.getInstance("X.509");
                            Certificate ca = null;
                            try {
                                ca = cf.generateCertificate(caInput);
                            } finally {
                                // The stream is closed even when parsing fails, so the streams in
                                // this list cannot be read again by a later call.
                                caInput.close();
                            }
                            keyStore.setCertificateEntry("certificate_" + String.valueOf(i), ca);
                        }
                    }
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    // Initialising from this store makes the trust managers accept only chains
                    // that end in the listed certificates.
                    tmf.init(keyStore);
                    trustManagers = tmf.getTrustManagers();
                } catch (KeyStoreException e) {
                    e.printStackTrace();
                    throw new KeyManagementException(e);
                } catch (CertificateException e) {
                    e.printStackTrace();
                    throw new KeyManagementException(e);
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new KeyManagementException(e);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                    throw e;
                }
        }
        SSLContext sSLContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered; null trust managers fall back
        // to the platform default.
        sSLContext.init(null, trustManagers, new SecureRandom());
        if (this.busy) {
            // This replaces the default factory for every later HttpsURLConnection in the process,
            // not just for callers of this method.
            HttpsURLConnection.setDefaultSSLSocketFactory(sSLContext.getSocketFactory());
        }
        return sSLContext.getSocketFactory();
    }

    // Handler

    public final synchronized void dispatchTask(PooledResource task, boolean alwaysPost) {
        // Runs the task inline when idle. Setting busy during recycle makes a nested dispatchTask
        // from inside recycle post to the Handler instead of recursing, because the monitor is
        // reentrant. Otherwise the task is posted as message what 1 with the task as its obj.
        if (!this.busy && !alwaysPost) {
            this.busy = true;
            task.recycle();
            this.busy = false;
            return;
        }
        ((Handler)owner).obtainMessage(1, task).sendToTarget();
    }

    // SdpObserver

    @Override
    public final void onCreateFailure(String s) {
    }

    @Override
    public final void onSetSuccess() {
    }

    @Override
    public final void onSetFailure(String s) {
    }

    /**
     * Dispatch role: posted messages are handled by RecycleCallback on the main thread, and busy
     * starts false.
     */
    public CallWrapper() {
        this.owner = new Handler(Looper.getMainLooper(), new RecycleCallback(0));
    }

    /**
     * SDP role: busy records whether this side is the caller, and owner is the call.
     */
    public CallWrapper(boolean isCaller, MilatroCall call) {
        this.busy = isCaller;
        this.owner = call;
    }

    @Override
    public final void onCreateSuccess(SessionDescription sessionDescription) {
        // Hands the new description to the session's shared executor, with this wrapper, instead
        // of applying it on the callback thread.
        com.milatro.call.WebRtcSession.executor.execute(new SetLocalDescriptionTask(this, sessionDescription));
    }
}
