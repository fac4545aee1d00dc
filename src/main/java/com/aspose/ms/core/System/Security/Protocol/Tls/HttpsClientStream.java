/*
 * Puts the JRE's TLS client over an arbitrary Stream by presenting that Stream as a
 * java.net.Socket and letting an SSLSocket wrap it. The constructor only builds and configures the
 * SSLSocket. handshake keeps the SSLSocket's streams for all later reads and writes. Exceptions
 * from JSSE are rethrown as the library's IOException, and the Stream convention of 0 at end of
 * data is mapped to and from Java's -1 at both layers.
 */
package com.aspose.ms.core.System.Security.Protocol.Tls;

import com.aspose.ms.System.IO.IOException;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Net.HttpWebRequest;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.aspose.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.security.cert.Certificate;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The client side of TLS for an https request, done by JSSE: an SSLSocket layered over the
 * connection's stream, with the JRE's default trust store and key managers, server name
 * indication and host name checking for the request's host. The handshake runs on the first read
 * or write; a server certificate that is not trusted sets getTrustFailure.
 */
public class HttpsClientStream extends SslStreamBase {

    /**
     * Closed by disposeResources, because closing the SSLSocket only marks the StreamSocket
     * closed.
     */
    private final Stream inner;
    private final SSLSocket ssl;
    private boolean trustFailure;
    /**
     * Null until a handshake succeeds, so after a failure the next call to handshake tries again.
     */
    private InputStream in;
    private OutputStream out;

    /**
     * @param prefetched bytes that already arrived on the stream (after a proxy's CONNECT
     *                   response); they are read before the stream
     */
    public HttpsClientStream(Stream stream, X509Certificate2Collection clientCertificates, HttpWebRequest request, byte[] prefetched) {
        this.inner = stream;
        try {
            // The default factory uses the JRE's default SSLContext; autoClose true makes closing
            // ssl also close the StreamSocket.
            SSLSocketFactory factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
            String host = request.getAddress().getDnsSafeHost();
            ssl = (SSLSocket) factory.createSocket(new StreamSocket(stream, prefetched), host, request.getAddress().getPort(), true);
            ssl.setUseClientMode(true);
            SSLParameters params = ssl.getSSLParameters();
            // "HTTPS" makes JSSE check the server certificate during the handshake against the
            // host passed to createSocket.
            params.setEndpointIdentificationAlgorithm("HTTPS");
            ssl.setSSLParameters(params);
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), null);
        }
    }

    /// True when the handshake failed because the server certificate was not trusted.
    public boolean getTrustFailure() {
        return trustFailure;
    }

    private void handshake() {
        if (in != null) {
            return;
        }
        try {
            ssl.startHandshake();
            in = ssl.getInputStream();
            out = ssl.getOutputStream();
        } catch (SSLHandshakeException e) {
            // The certificate error may be wrapped at any depth, so the whole cause chain is
            // searched; the exception is still thrown afterwards.
            for (Throwable t = e; t != null; t = t.getCause()) {
                if (t instanceof CertificateException || t instanceof CertPathValidatorException) {
                    trustFailure = true;
                }
            }
            throw new IOException("The authentication or decryption has failed: " + e.getMessage(), null);
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), null);
        }
    }

    @Override
    public X509Certificate getServerCertificate() {
        handshake();
        try {
            Certificate[] chain = ssl.getSession().getPeerCertificates();
            // chain[0] is the server's own certificate, re-read from its DER encoding; any failure
            // here gives null, but a failed handshake still throws before this point.
            return new X509Certificate(chain[0].getEncoded());
        } catch (Exception e) {
            return null;
        }
    }

    /// No client certificate is sent unless the JRE's key store (javax.net.ssl.keyStore) holds one.
    @Override
    public X509Certificate getSelectedClientCertificate() {
        handshake();
        // Null or empty when no client certificate was sent.
        Certificate[] local = ssl.getSession().getLocalCertificates();
        if (local == null || local.length == 0) {
            return null;
        }
        try {
            return new X509Certificate(local[0].getEncoded());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        handshake();
        try {
            int n = in.read(buffer, offset, count);
            // Java's -1 at end of stream becomes 0, the Stream convention for no more data.
            return n < 0 ? 0 : n;
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), null);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        handshake();
        try {
            out.write(buffer, offset, count);
            // Flushed on every write so the data reaches the inner stream before write returns;
            // this leaves flush() with nothing to do.
            out.flush();
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), null);
        }
    }

    @Override
    public void flush() {
    }

    @Override
    protected void disposeResources(boolean disposing) {
        try {
            // ssl is closed first so that its TLS close alert can still be written through inner.
            ssl.close();
        } catch (java.io.IOException e) {
            // the stream below is closed either way
        }
        inner.close();
    }

    @Override
    public boolean canRead() {
        return true;
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public boolean canWrite() {
        return true;
    }

    @Override
    public long getLength() {
        throw new NotSupportedException();
    }

    @Override
    public long getPosition() {
        throw new NotSupportedException();
    }

    @Override
    public void setPosition(long value) {
        throw new NotSupportedException();
    }

    @Override
    public long seek(long offset, int origin) {
        throw new NotSupportedException();
    }

    @Override
    public void setLength(long value) {
        throw new NotSupportedException();
    }

    /**
     * A connected java.net.Socket whose streams are the given Stream (the prefetched bytes
     * first), so that JSSE can layer TLS over it.
     */
    private static final class StreamSocket extends Socket {
        private final Stream stream;
        private final byte[] prefetched;
        /**
         * Index of the next prefetched byte to hand out; once it reaches the end, reads go to
         * stream.
         */
        private int prefetchedPos;
        private boolean closed;
        /**
         * Kept only so that getSoTimeout returns what was set; reads through stream do not use it.
         */
        private int soTimeout;

        StreamSocket(Stream stream, byte[] prefetched) {
            this.stream = stream;
            this.prefetched = prefetched == null ? new byte[0] : prefetched;
        }

        @Override
        public InputStream getInputStream() {
            return new InputStream() {
                @Override
                public int read() throws java.io.IOException {
                    byte[] b = new byte[1];
                    // Delegates to the bulk read and gives -1 at end, or else the byte as 0 to
                    // 255.
                    return read(b, 0, 1) <= 0 ? -1 : b[0] & 0xFF;
                }

                @Override
                public int read(byte[] b, int off, int len) throws java.io.IOException {
                    // Returning early keeps a zero-length request from reaching stream, whose 0
                    // result would be taken below as end of stream, mapped to -1.
                    if (len == 0) {
                        return 0;
                    }
                    if (prefetchedPos < prefetched.length) {
                        // Prefetched bytes are served before anything is read from stream,
                        // possibly fewer than len in one call.
                        int n = Math.min(len, prefetched.length - prefetchedPos);
                        System.arraycopy(prefetched, prefetchedPos, b, off, n);
                        prefetchedPos += n;
                        return n;
                    }
                    try {
                        int n = stream.read(b, off, len);
                        return n <= 0 ? -1 : n;
                    } catch (RuntimeException e) {
                        throw new java.io.IOException(e.getMessage(), e);
                    }
                }
            };
        }

        @Override
        public OutputStream getOutputStream() {
            return new OutputStream() {
                @Override
                public void write(int b) throws java.io.IOException {
                    write(new byte[]{(byte) b}, 0, 1);
                }

                @Override
                public void write(byte[] b, int off, int len) throws java.io.IOException {
                    try {
                        stream.write(b, off, len);
                    } catch (RuntimeException e) {
                        throw new java.io.IOException(e.getMessage(), e);
                    }
                }
            };
        }

        @Override
        public boolean isConnected() {
            // The Stream is already open, so the socket always reports being connected and bound.
            return true;
        }

        @Override
        public boolean isBound() {
            return true;
        }

        @Override
        public boolean isClosed() {
            return closed;
        }

        @Override
        public synchronized void close() {
            // Only marks the socket closed; stream stays open until disposeResources closes it.
            closed = true;
        }

        @Override
        public synchronized int getSoTimeout() {
            return soTimeout;
        }

        @Override
        public synchronized void setSoTimeout(int timeout) {
            soTimeout = timeout;
        }

        /**
         * Half-closing has no counterpart over a plain Stream, so both shutdown calls do nothing
         * and the isInputShutdown and isOutputShutdown queries follow closed.
         */
        @Override
        public void shutdownInput() {
        }

        @Override
        public void shutdownOutput() {
        }

        @Override
        public boolean isInputShutdown() {
            return closed;
        }

        @Override
        public boolean isOutputShutdown() {
            return closed;
        }
    }
}
