/*
 * Runs one HTTP exchange across two threads. The caller sets the method, headers, proxy and body,
 * then blocks in getResponse. The connection's thread later calls setWriteStream to send the head
 * and body, and then setResponseData or one of the error setters. Those setters and abort all
 * write into the same pair of outcome fields under one lock, and the first outcome recorded is
 * kept, so a late error cannot replace a response already delivered. Proxy and body must be set
 * before the first getResponse, which marks the request sent.
 */
package com.aspose.ms.System.Net;

import com.aspose.ms.System.EventArgs;
import com.aspose.ms.System.EventHandler;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;
import com.aspose.ms.System.Uri;

import java.nio.charset.StandardCharsets;

/**
 * An HTTP/1.1 request. getResponse hands it to a connection of the host's ServicePoint, which
 * connects (or reuses a kept-alive connection), sends the request line, headers and the body
 * written to getRequestStream, and reads the response head. A status of 400 or more is thrown as
 * a WebException with ProtocolError that carries the response.
 */
public class HttpWebRequest extends WebRequest {

    /**
     * The URI given at construction; getAddress and all sending use actualUri, which starts equal
     * to it.
     */
    private final Uri requestUri;
    private Uri actualUri;
    private String method = "GET";
    private final WebHeaderCollection webHeaders = new WebHeaderCollection();
    private boolean keepAlive = true;
    private ICredentials credentials;
    private IWebProxy proxy;
    /**
     * In milliseconds, default 100000; -1 means getResponse waits with no limit.
     */
    private int timeout = 100000;
    private ServicePoint servicePoint;
    private X509Certificate2Collection clientCertificates;
    /**
     * Null until getRequestStream is first called; null means no body, and then Content-Length is
     * sent only for POST and PUT.
     */
    private MemoryStream requestBody;
    private boolean expectContinue;
    private boolean reuseConnection;

    // The connection working on this request, and the one kept for a connection-based auth.
    WebConnection connection;
    WebConnection storedConnection;

    /**
     * Guards requestSent, aborted, abortHandler, response and failure, and is the monitor that
     * getResponse waits on.
     */
    private final Object locker = new Object();
    private boolean requestSent;
    private boolean aborted;
    private boolean finishedReading;
    /**
     * Returned by the service point when the request is queued; abort invokes it after recording
     * the cancel.
     */
    private EventHandler abortHandler;
    /**
     * Between them, response and failure are set at most once: whichever of setResponseData, fail
     * or abort records first under the lock wins.
     */
    private HttpWebResponse response;
    private WebException failure;

    HttpWebRequest(Uri uri) {
        this.requestUri = uri;
        this.actualUri = uri;
    }

    @Override
    public Uri getRequestUri() {
        return requestUri;
    }

    /// The URI being requested.
    public Uri getAddress() {
        return actualUri;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public void setMethod(String value) {
        // A null, empty or blank method is rejected. The value is upper-cased with the root
        // locale, so "post" becomes "POST" whatever the default locale, and the GET, HEAD, POST
        // and PUT checks below rely on that.
        if (value == null || value.trim().isEmpty()) {
            throw new com.aspose.ms.System.ArgumentException("not a valid method");
        }
        method = value.toUpperCase(java.util.Locale.ROOT);
    }

    @Override
    public WebHeaderCollection getHeaders() {
        return webHeaders;
    }

    public boolean getKeepAlive() {
        return keepAlive;
    }

    public void setKeepAlive(boolean value) {
        keepAlive = value;
    }

    @Override
    public ICredentials getCredentials() {
        return credentials;
    }

    @Override
    public void setCredentials(ICredentials value) {
        credentials = value;
    }

    @Override
    public IWebProxy getProxy() {
        return proxy;
    }

    @Override
    public void setProxy(IWebProxy value) {
        // The proxy selects the service point when getResponse first runs, so changing it
        // afterwards is refused.
        checkNotSent();
        proxy = value;
    }

    /// Milliseconds that getResponse waits for the response head.
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int value) {
        // -1 is the no-limit value; 0 is accepted and makes getResponse time out at once.
        if (value < -1) {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("value");
        }
        timeout = value;
    }

    /// Certificates offered to a server that asks for one; JSSE's key managers choose the key.
    public X509Certificate2Collection getClientCertificates() {
        // Created on first use, so every call returns the same collection to add certificates to.
        if (clientCertificates == null) {
            clientCertificates = new X509Certificate2Collection();
        }
        return clientCertificates;
    }

    /// The service point of the request, known once the request is sent.
    ServicePoint getServicePoint_Rename_Namesake() {
        return servicePoint;
    }

    /// The body: what is written here before getResponse is sent with a Content-Length.
    @Override
    public Stream getRequestStream() {
        checkNotSent();
        if ("GET".equals(method) || "HEAD".equals(method)) {
            throw new ProtocolViolationException("Cannot send a content-body with this verb-type.");
        }
        // Repeated calls return the same MemoryStream, so several writes build up one body.
        if (requestBody == null) {
            requestBody = new MemoryStream();
        }
        return requestBody;
    }

    @Override
    public WebResponse getResponse() {
        synchronized (locker) {
            // Only the first call queues the request; later calls wait on the same outcome, so
            // they return the same response or throw the same failure.
            if (!requestSent) {
                requestSent = true;
                servicePoint = ServicePointManager.findServicePoint(actualUri, proxy);
                abortHandler = servicePoint.sendRequest(this);
            }
            // The deadline is fixed once before the loop, so an early wakeup shortens the next
            // wait instead of restarting it: with timeout 100000 and a wakeup after 30000 ms, the
            // next wait is 70000.
            long deadline = System.currentTimeMillis() + timeout;
            while (response == null && failure == null) {
                // With timeout -1 the wait is 0, which Object.wait treats as waiting until
                // notified.
                long wait = timeout == -1 ? 0 : deadline - System.currentTimeMillis();
                if (timeout != -1 && wait <= 0) {
                    break;
                }
                try {
                    locker.wait(wait);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    // An interrupt ends the wait with the flag restored; if no outcome has arrived
                    // yet, it is then reported as a timeout below.
                    break;
                }
            }
        }
        if (response == null && failure == null) {
            // Abort records RequestCanceled and invokes the handler, but the caller is given
            // Timeout instead.
            abort();
            throw new WebException("The operation has timed out", null, WebExceptionStatus.Timeout, null);
        }
        if (response == null) {
            throw failure;
        }
        // The response still reaches the caller inside the exception; for example, 404 with
        // description Not Found gives "The remote server returned an error: (404) Not Found.".
        if (response.getStatusCode() >= 400) {
            throw new WebException("The remote server returned an error: (" + response.getStatusCode() + ") " + response.getStatusDescription() + ".",
                    null, WebExceptionStatus.ProtocolError, response);
        }
        return response;
    }

    /// Cancels the request; a waiting getResponse throws RequestCanceled.
    @Override
    public void abort() {
        EventHandler handler;
        synchronized (locker) {
            // Only the first abort does anything; later calls return at once.
            if (aborted) {
                return;
            }
            aborted = true;
            handler = abortHandler;
            // If a response or error is already recorded, abort keeps it and only sets the flag.
            if (response == null && failure == null) {
                failure = new WebException("The request was aborted: The request was canceled.", null, WebExceptionStatus.RequestCanceled, null);
            }
            locker.notifyAll();
        }
        // The handler runs after the lock is released, so the lock is not held while the
        // connection reacts.
        if (handler != null) {
            handler.invoke(this, EventArgs.Empty);
        }
    }

    boolean isAborted() {
        return aborted;
    }

    boolean isFinishedReading() {
        return finishedReading;
    }

    void setFinishedReading(boolean value) {
        finishedReading = value;
    }

    boolean getExpectContinue() {
        return expectContinue;
    }

    void setExpectContinue(boolean value) {
        expectContinue = value;
    }

    /// A 100 Continue arrived: the body, already queued behind the head, follows on its own.
    void doContinueDelegate(int statusCode, WebHeaderCollection headers) {
        // Only the flag is cleared; the status code and headers are not used.
        expectContinue = false;
    }

    boolean getReuseConnection() {
        return reuseConnection;
    }

    void setReuseConnection(boolean value) {
        reuseConnection = value;
    }

    /**
     * Called on the connection's thread once it is connected: sends the request line, the
     * headers and the body, then starts reading the response.
     */
    void setWriteStream(WebConnectionStream stream) {
        // An aborted request writes nothing; abort has already recorded the outcome.
        if (aborted) {
            return;
        }
        // The body is taken as one array so its length can go in Content-Length.
        byte[] body = requestBody == null ? null : requestBody.toArray();
        byte[] head = buildHead(body).getBytes(StandardCharsets.UTF_8);
        stream.writeRequest(head, body);
    }

    private String buildHead(byte[] body) {
        boolean proxied = servicePoint.getUsesProxy() && !Uri.UriSchemeHttps.equals(actualUri.getScheme());
        StringBuilder sb = new StringBuilder();
        sb.append(method).append(' ').append(proxied ? actualUri.getAbsoluteUri() : actualUri.getPathAndQuery()).append(" HTTP/1.1\r\n");
        // A Host header the caller set is kept; otherwise the URI's authority, such as "h:8080",
        // is used.
        if (webHeaders.get_Item("Host") == null) {
            webHeaders.set_Item("Host", actualUri.getAuthority());
        }
        // These lines write into the request's own header collection, so getHeaders shows them
        // after sending.
        webHeaders.set_Item(proxied ? "Proxy-Connection" : "Connection", keepAlive ? "keep-alive" : "close");
        if (body != null) {
            webHeaders.set_Item("Content-Length", Integer.toString(body.length));
        } else if ("POST".equals(method) || "PUT".equals(method)) {
            webHeaders.set_Item("Content-Length", "0");
        }
        return sb.append(webHeaders.toString()).toString();
    }

    /**
     * status is a WebExceptionStatus value; both error setters go through fail, so they are
     * ignored once a response is recorded.
     */
    void setWriteError(int status, com.aspose.ms.System.Exception error) {
        fail(new WebException(messageOf(status), error, status, null));
    }

    void setResponseError(int status, com.aspose.ms.System.Exception error, String where) {
        // where names the stage that failed and is appended to the message in parentheses.
        fail(new WebException(messageOf(status) + " (" + where + ")", error, status, null));
    }

    /// The response head has been read.
    void setResponseData(WebConnectionData data) {
        synchronized (locker) {
            // A response arriving after an abort or error is dropped; notifyAll still runs so any
            // waiter rechecks.
            if (response == null && failure == null) {
                response = new HttpWebResponse(actualUri, method, data);
            }
            locker.notifyAll();
        }
    }

    private void fail(WebException e) {
        synchronized (locker) {
            if (response == null && failure == null) {
                failure = e;
            }
            locker.notifyAll();
        }
    }

    private void checkNotSent() {
        if (requestSent) {
            throw new InvalidOperationException("This operation cannot be performed after the request has been submitted.");
        }
    }

    /**
     * Maps a WebExceptionStatus value to its message; any other value gets the generic text with
     * the number appended.
     */
    private static String messageOf(int status) {
        switch (status) {
            case WebExceptionStatus.NameResolutionFailure:
                return "The remote name could not be resolved";
            case WebExceptionStatus.ProxyNameResolutionFailure:
                return "The proxy name could not be resolved";
            case WebExceptionStatus.ConnectFailure:
                return "Unable to connect to the remote server";
            case WebExceptionStatus.SendFailure:
                return "An error occurred on a send";
            case WebExceptionStatus.ReceiveFailure:
                return "An error occurred on a receive";
            case WebExceptionStatus.RequestCanceled:
                return "The request was aborted: The request was canceled.";
            case WebExceptionStatus.TrustFailure:
                return "Could not establish trust relationship for the SSL/TLS secure channel";
            case WebExceptionStatus.SecureChannelFailure:
                return "Could not create SSL/TLS secure channel";
            case WebExceptionStatus.ServerProtocolViolation:
                return "The server committed a protocol violation";
            default:
                return "Error getting response stream: " + status;
        }
    }
}
