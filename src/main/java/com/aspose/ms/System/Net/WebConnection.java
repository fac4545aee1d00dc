/*
 * Runs one HTTP connection to a service point: it opens a TCP socket to one of the host's resolved
 * addresses, optionally wraps it in TLS (tunnelling with CONNECT through a proxy first), writes
 * requests and parses response heads. Requests enter through enqueueRequest, which either runs
 * them at once on a thread-pool worker through processRequest or parks them in the group's shared
 * queue. The response head is read asynchronously: initRead posts a read, onReadComplete feeds
 * parseResponse and, once the head is complete, hands a WebConnectionStream to the request.
 * completeRequest and closeConnection decide whether the socket survives, mark the connection idle
 * and pull the next queued request. The fields data, stream and socket are swapped under the
 * instance monitor, and aborts reach onAbort through AbortHelper.
 */
package com.aspose.ms.System.Net;

import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.Buffer;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Queue;
import com.aspose.ms.System.EventArgs;
import com.aspose.ms.System.EventHandler;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.Net.Sockets.NetworkStream;
import com.aspose.ms.System.Net.Sockets.Socket;
import com.aspose.ms.System.ObjectDisposedException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.System.Threading.ThreadAbortException;
import com.aspose.ms.System.Threading.ThreadPool;
import com.aspose.ms.System.Threading.WaitCallback;
import com.aspose.ms.System.UInt32Extensions;
import com.aspose.ms.System.Uri;
import com.aspose.ms.System.Version;
import com.aspose.ms.core.System.Net.IPAddress;
import com.aspose.ms.core.System.Security.Protocol.Tls.HttpsClientStream;
import com.aspose.ms.core.System.Security.Protocol.Tls.SslStreamBase;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

class WebConnection
{
    /**
     * Supplies the host entry, port, proxy and CONNECT flags, the Nagle setting and endpoint
     * delegate, and receives the negotiated HTTP version and the certificates.
     */
    private ServicePoint servicePoint;

    // i.e. Socket stream or SSL stream.
    private Stream stream;

    /**
     * Null whenever no connection is open; connectSocket replaces it on every fresh connect and
     * closeConnection nulls it.
     */
    Socket socket;
    /**
     * Serializes connectSocket only; the other members lock on the instance itself.
     */
    private Object connectionLock = new Object();
    /**
     * trySetBusy decides in enqueueRequest whether a request runs now or waits in the queue;
     * setIdle is called when a request completes or the connection closes.
     */
    private IWebConnectionState state;

    /**
     * Copied from the request in processRequest and consulted by completeRequest when deciding
     * whether the socket may be reused.
     */
    private boolean keepAlive;

    // Receive buffer for the response head.
    private byte[] buffer;

    // Invoked when an asynchronous read of the response completes.
    static AsyncCallback readCallback;
    /**
     * One static callback serves every connection, because onReadComplete recovers the connection
     * from the async state object passed to beginRead in initRead.
     */
    static
    {
        readCallback = new AsyncCallback()
        {
            public void invoke(IAsyncResult result)
            {
                WebConnection.onReadComplete(result);
            }
        };
    }

    /**
     * Returned to callers by enqueueRequest; invoking it forwards the abort through
     * abortHelperInstance to onAbort.
     */
    private EventHandler abortHelper;
    private WebConnection.AbortHelper abortHelperInstance;

    /**
     * State of the request and response in progress. It is replaced by a fresh WebConnectionData
     * on each new request and on every close, and a read state of 4 marks an instance as
     * abandoned.
     */
    WebConnectionData data;

    // ChunkStream for input
    private boolean chunked;
    /**
     * Created on the first chunked response and kept across responses on a reused socket;
     * onReadComplete resets and refills it for later responses, and connectSocket drops it when it
     * opens a new socket.
     */
    private ChunkStream chunkStream;

    /**
     * Shared by every connection of the group, so it is always locked before it is touched.
     */
    private Queue requestQueue;

    /**
     * Set by connectSocket when the existing socket is kept; prepareStream then keeps the existing
     * stream as well.
     */
    private boolean reused;
    /**
     * Number of bytes of an incomplete response head already held in buffer; the next read appends
     * after them.
     */
    private int bufferOffset;
    /**
     * When set, completeRequest dispatches this request instead of taking one from the shared
     * queue.
     */
    private HttpWebRequest pendingRequest;

    /**
     * The credential and the two flags after it are cleared together by resetAuthState, which
     * closeConnection runs while authPending is true.
     */
    private NetworkCredential credential;
    private boolean authPending;
    private boolean preauthenticated;
    private int retryCount; // NTLM - counter to avoid loops.
    private HttpWebRequest proxyRequest; // NTLM - reauth request for proxy
    /**
     * Set by prepareStream from the request scheme; write uses it to decide whether to check
     * certificates and to cast the stream to HttpsClientStream.
     */
    private boolean sslEnabled;

    private boolean clientCertPresent; // Whether a client certificate was available after the handshake.

    /**
     * WebExceptionStatus of the last connect, stream setup or failure. connectSocket keeps an
     * existing socket only when this equals 0, and enqueueRequest resets it to Success before
     * dispatching.
     */
    private int status;
    /**
     * Exception from the last failed socket creation or connect, handed to setWriteError by
     * processRequest.
     */
    private com.aspose.ms.System.Exception pendingException;

    ChunkStream getChunkStream()
    {
        return this.chunkStream;
    }

    /**
     * The head buffer starts at 4096 bytes and onReadComplete grows it when a head does not fit.
     * The work-item callback discards any RuntimeException from processRequest, so such a failure
     * ends the pool task without propagating.
     */
    public WebConnection(IWebConnectionState wcs, ServicePoint sPoint)
    {
        this.state = wcs;
        this.servicePoint = sPoint;
        this.buffer = new byte[4096];
        this.data = new WebConnectionData();
        this.workItemCallback = new WaitCallback()
        {
            public void invoke(Object state)
            {
                try
                {
                    WebConnection.this.processRequest(state);
                }
                catch (RuntimeException e4)
                {
                }
            }
        };
        // Every connection in the group drains this same queue, so a request queued here may be
        // served by whichever connection goes idle first.
        this.requestQueue = wcs.getGroup().getQueue();

        this.abortHelperInstance = new AbortHelper();
        this.abortHelperInstance.connection = this;
        this.abortHelper = new EventHandler()
        {
            @Override
            public void invoke(Object sender, EventArgs e)
            {
                WebConnection.this.abortHelperInstance.abort(sender, e);
            }
        };

    }

    /**
     * The zero-timeout poll is treated as a sign that the socket is no longer usable, so the
     * connection counts as alive only when the poll returns false.
     */
    private boolean isConnectionAlive()
    {
        return !this.socket.poll(0, 0);
    }

    /**
     * Reuses the current socket when it is connected, status is 0, the poll says alive and any
     * leftover chunked body has been drained; otherwise it closes it and connects anew. Results
     * come back through status and pendingException rather than a return value.
     */
    private void connectSocket(HttpWebRequest request)
    {
        synchronized (this.connectionLock)
        {
            if (this.socket != null && this.socket.getConnected() && this.status == 0)
            {
                if (isConnectionAlive())
                {
                    if (readRemainingChunks())
                    {
                        this.reused = true;
                        return;
                    }
                }
            }

            this.reused = false;
            if (this.socket != null)
            {
                this.socket.close();
                this.socket = null;
            }

            // A new socket carries no leftover chunked body from an earlier response.
            this.chunkStream = null;

            IPHostEntry hpe = this.servicePoint.getHostEntry();
            // A null host entry means the name did not resolve; the proxy flag chooses between the
            // proxy and the direct resolution status.
            if (hpe == null)
            {
                this.status = this.servicePoint.getUsesProxy() ? WebExceptionStatus.ProxyNameResolutionFailure : WebExceptionStatus.NameResolutionFailure;
                return;
            }

            // Addresses are tried in list order; the first successful connect breaks out, and
            // after a run of failures status and pendingException describe the last address tried.
            for (IPAddress iPAddress : hpe.getAddressList())
            {
                try
                {
                    // stream socket over TCP
                    this.socket = new Socket(iPAddress.getAddressFamily(), 1, 6);
                }
                catch (com.aspose.ms.System.Exception e3)
                {
                    // An aborted request keeps its status untouched, but the exception is still
                    // recorded.
                    if (!request.isAborted())
                    {
                        this.status = WebExceptionStatus.ConnectFailure;
                    }
                    this.pendingException = e3;
                    return;
                }
                IPEndPoint remote = new IPEndPoint(iPAddress, this.servicePoint.getAddress().getPort());

                // Nagle's algorithm is switched off whenever the service point says not to use it.
                this.socket.setNoDelay(!this.servicePoint.getUseNagleAlgorithm());

                try
                {
                    // A RuntimeException from the keep-alive setup is ignored and the connect
                    // continues without it.
                    this.servicePoint.keepAliveSetup(this.socket);
                }
                catch (RuntimeException e2)
                {
                }
                // The endpoint delegate can reject an address; the socket is then closed, status
                // set to ConnectFailure and the loop moves on to the next address.
                if (this.servicePoint.callEndPointDelegate(this.socket, remote))
                {
                    try
                    {
                        // For an aborted request the loop stops without connecting; processRequest
                        // checks isAborted right after this call returns.
                        if (!request.isAborted())
                        {
                            this.socket.connect(remote);
                            this.status = WebExceptionStatus.Success;
                            break;
                        }
                        break;
                    }
                    catch (ThreadAbortException e)
                    {
                        // The socket is detached before closing so the field never points at a
                        // closed socket, and no further address is tried.
                        Socket socket = this.socket;
                        this.socket = null;
                        if (socket != null)
                        {
                            socket.close();
                        }
                        break;
                    }
                    catch (ObjectDisposedException e4)
                    {
                        // The loop stops here without changing status or recording the exception.
                        break;
                    }
                    catch (com.aspose.ms.System.Exception e)
                    {
                        // Any other connect error closes this socket, records ConnectFailure
                        // unless the request was aborted, and lets the loop try the next address.
                        Socket socket = this.socket;
                        this.socket = null;
                        if (socket != null)
                        {
                            socket.close();
                        }
                        if (!request.isAborted())
                        {
                            this.status = WebExceptionStatus.ConnectFailure;
                        }
                        this.pendingException = e;
                    }
                }
                else
                {
                    this.socket.close();
                    this.socket = null;
                    this.status = WebExceptionStatus.ConnectFailure;
                }
            }
        }
    }

    /**
     * waitForGlobalLock acquires and immediately releases this monitor, so it only blocks while
     * some other holder of globalLock is inside its synchronized block.
     */
    static Object globalLock = new Object();

    static void waitForGlobalLock()
    {
        synchronized (globalLock)
        {
        }
    }

    /**
     * Sends a CONNECT request over the plain network stream and reads the proxy's reply head; for
     * host h and port 443 the request line is "CONNECT h:443 HTTP/1.1". It returns true only on
     * status 200 with a parsed head, and buf[0] receives any bytes read past that head.
     */
    private boolean establishTunnel(HttpWebRequest req, Uri connectUri, Stream stream, byte[][] buf)
    {
        msStringBuilder sb = new msStringBuilder();
        sb.append("CONNECT ");
        sb.append(req.getAddress().getHost());
        sb.append(':');
        sb.append(req.getAddress().getPort());
        sb.append(" HTTP/");
        // Any service point protocol version other than 1.1 produces an HTTP/1.0 request line.
        if (Version.op_Equality(req.getServicePoint_Rename_Namesake().getProtocolVersion(), HttpVersion.Version11))
        {
            sb.append("1.1");
        }
        else
        {
            sb.append("1.0");
        }

        sb.append("\r\nHost: ");
        sb.append(req.getAddress().getAuthority());
        boolean ntlm = false;
        // The stored challenge is consumed and cleared, so processRequest's retry loop stops
        // unless this attempt stores a new 407 challenge.
        String[] challenge = data.challenge;
        data.challenge = null;
        // An explicit Proxy-Authorization header on the request is sent as is and takes precedence
        // over answering a stored challenge.
        String auth_header = req.getHeaders().get_Item("Proxy-Authorization");
        boolean have_auth = (auth_header != null);
        if (have_auth)
        {
            sb.append("\r\nProxy-Authorization: ");
            sb.append(auth_header);
            ntlm = StringExtensions.contains(StringExtensions.toUpper(auth_header), "NTLM");
        }
        else if (challenge != null && data.statusCode == 407)
        {
            ICredentials creds = req.getProxy().getCredentials();
            have_auth = true;

            // The proxy request is built once per connection and reused across retries so a
            // multi-step handshake sees the same request object; closeConnection nulls it.
            if (this.proxyRequest == null)
            {
                this.proxyRequest = (HttpWebRequest) WebRequest.create(StringExtensions.concat(new String[]{connectUri.getScheme(), "://",
                        connectUri.getHost(), ":", Int32Extensions.toString(connectUri.getPort()), "/"}));
                this.proxyRequest.setMethod("CONNECT");
                this.proxyRequest.setCredentials(creds);
            }

            // The first challenge the authentication manager can answer is sent; challenges it
            // returns null for are skipped.
            for (int i = 0; i < challenge.length; i++)
            {
                Authorization auth = AuthenticationManager.authenticate(challenge[i], this.proxyRequest, creds);
                if (auth == null)
                {
                    continue;
                }

                ntlm = StringExtensions.equals("NTLM", auth.getModule().getAuthenticationType());
                sb.append("\r\nProxy-Authorization: ");
                sb.append(auth.getMessage());
                break;
            }
        }

        // NTLM needs the same connection for every leg, so keep-alive is requested, and retryCount
        // counts these attempts.
        if (ntlm)
        {
            sb.append("\r\nProxy-Connection: keep-alive");
            this.retryCount++;
        }

        sb.append("\r\n\r\n");
        // The stale 407 code is cleared before the new attempt; it is set again only if the proxy
        // answers 407 once more.
        this.data.statusCode = 0;
        byte[] _byte_ = Encoding.getDefault().getBytes(sb.toString());
        stream.write(_byte_, 0, _byte_.length);

        int[] err_out = {0};
        WebHeaderCollection respQueue = this.readHeaders(stream, buf, err_out);
        int status = err_out[0];
        // A 407 is treated as a fresh challenge only when no credentials were sent or on the first
        // NTLM attempt. On a second NTLM attempt retryCount is 2, so a 407 falls through to the
        // non-200 branch and fails the request, ending the retries.
        if (!have_auth || this.retryCount == 1)
        {
            if (respQueue != null && status == 407)
            { // Needs proxy auth
                String connectionHeader = respQueue.get_Item("Connection");
                // If the proxy says it will close, the socket is dropped so the retry in
                // processRequest makes connectSocket open a new one.
                if (this.socket != null && !StringExtensions.isNullOrEmpty(connectionHeader) && StringExtensions.equals("close", StringExtensions.toLower(connectionHeader)))
                {
                    this.socket.close();
                    this.socket = null;
                }

                this.data.statusCode = status;
                this.data.challenge = respQueue.getValuesInternal("Proxy-Authenticate", false);
                return false;
            }
        }

        // Any status other than 200, including a 407 not taken as a challenge, fails the request
        // with SecureChannelFailure.
        if (status != 200)
        {
            this.failRequest(WebExceptionStatus.SecureChannelFailure, null, StringExtensions.format("The remote server returned a {0} status code.", new Object[]{Operators.boxing(status)}));
            return false;
        }

        // readHeaders returns null only after it has already failed the request.
        return (respQueue != null);
    }

    /**
     * Reads up to 1024 bytes at a time into a MemoryStream and reparses the whole accumulated data
     * from offset 0 after each read, until a blank line ends the head. err_out receives the status
     * code, defaulting to 200.
     */
    private WebHeaderCollection readHeaders(Stream stream, byte[][] buf, int[] err_out)
    {
        buf[0] = null;
        err_out[0] = 200;
        byte[] bytes = new byte[1024];
        MemoryStream ms = new MemoryStream();
        boolean gotStatus;

        while (true)
        {
            int n = stream.read(bytes, 0, bytes.length);
            // A read of zero bytes means the stream ended before the head was complete.
            if (n == 0)
            {
                this.failRequest(WebExceptionStatus.ServerProtocolViolation, null, "ReadHeaders");
                return null;
            }

            ms.write(bytes, 0, n);

            int count = 0;

            int[] count_ref = {count};
            String[] line_ref = {null};
            gotStatus = false;
            // The collection is rebuilt on every pass because parsing restarts at the first byte.
            WebHeaderCollection headers = new WebHeaderCollection();
            while (readLine(ms.getBuffer(), count_ref, Operators.castToInt32(Long.valueOf(ms.getLength()), 11), line_ref))
            {
                if (line_ref[0] == null)
                {
                    // Bytes after the head minus the body length decide what is left over.
                    // Example: 150 bytes held, head ending at 100, Content-Length 20, so the last
                    // 30 bytes go to buf[0]; with only 110 held, 20 - 10 = 10 more body bytes are
                    // read and dropped.
                    int contentLen = 0;
                    try
                    {
                        // When parsing the Content-Length value throws a RuntimeException, the
                        // body length is taken as 0.
                        contentLen = Int32Extensions.parse(headers.get_Item("Content-Length"));
                    }
                    catch (RuntimeException e3)
                    {
                        contentLen = 0;
                    }
                    if (ms.getLength() - Operators.castToInt64(count_ref[0], 9) - Operators.castToInt64(contentLen, 9) > 0)
                    {
                        buf[0] = new byte[(int) (ms.getLength() - Operators.castToInt64(count_ref[0], 9) - Operators.castToInt64(contentLen, 9))];
                        Buffer.blockCopy(ms.getBuffer(), count_ref[0] + contentLen, buf[0], 0, buf[0].length);
                    }
                    else
                    {
                        discardBytes(stream, contentLen - Operators.castToInt32(Long.valueOf(ms.getLength() - Operators.castToInt64(Integer.valueOf(count_ref[0]), 9)), 11));
                    }
                    return headers;
                }

                if (gotStatus)
                {
                    headers.add(line_ref[0]);
                }
                else
                {
                    String s = line_ref[0];

                    String[] parts = StringExtensions.split(s, ' ');
                    // The status line needs at least a version and a code.
                    if (parts.length < 2)
                    {
                        this.failRequest(WebExceptionStatus.ServerProtocolViolation, null, "ReadHeaders2");
                        return null;
                    }

                    // Only HTTP/1.1 and HTTP/1.0 are accepted from the proxy; completeRequest
                    // later refuses reuse when this version is not 1.1.
                    if (StringExtensions.compare(parts[0], "HTTP/1.1", true) == 0)
                    {
                        this.data.proxyVersion = HttpVersion.Version11;
                    }
                    else if (StringExtensions.compare(parts[0], "HTTP/1.0", true) == 0)
                    {
                        this.data.proxyVersion = HttpVersion.Version10;
                    }
                    else
                    {
                        this.failRequest(WebExceptionStatus.ServerProtocolViolation, null, "ReadHeaders2");
                        return null;
                    }

                    // The code is parsed as an unsigned number and then narrowed to int.
                    err_out[0] = Operators.castToInt32(UInt32Extensions.parse(parts[1]), 10);

                    gotStatus = true;
                }
            }
        }
    }

    /**
     * Reads and drops count bytes, allocating a buffer the size of what remains on each pass, and
     * stops early when the stream returns no data.
     */
    private void discardBytes(Stream s, int count)
    {

        while (count > 0)
        {
            byte[] bytes = new byte[count];
            int n = s.read(bytes, 0, bytes.length);
            if (n <= 0)
            {
                break; // We are not recovering from this
            }

            count -= n;
        }
    }

    /**
     * Keeps the existing stream for a reused socket. Otherwise it wraps the socket in a
     * NetworkStream and, for https, tunnels through the proxy when the service point asks for
     * CONNECT before building the TLS stream. It returns false on a failed tunnel or a
     * RuntimeException, the latter setting ConnectFailure unless the request was aborted.
     */
    private boolean prepareStream(HttpWebRequest request)
    {
        if (this.reused && this.stream != null)
        {
            return true;
        }

        try
        {
            NetworkStream networkStream = new NetworkStream(this.socket, false);
            if (StringExtensions.equals(request.getAddress().getScheme(), Uri.UriSchemeHttps))
            {
                this.sslEnabled = true;
                // TLS setup passes through a process-wide lock.
                WebConnection.waitForGlobalLock();

                if (this.reused && this.stream != null && !ObjectExtensions.getType(this.stream).isAssignableFrom(Operators.typeOf(HttpsClientStream.class)))
                {
                    return true;
                }

                byte[] buf = null;
                if (this.servicePoint.getUseConnect())
                {
                    byte[][] buf_ref = {buf};
                    boolean failed = !establishTunnel(request, this.servicePoint.getAddress(), networkStream, buf_ref);
                    buf = buf_ref[0];
                    if (failed)
                    {
                        return false;
                    }
                }

                // buf carries any bytes the proxy sent after its CONNECT reply head, so the TLS
                // stream sees them.
                this.stream = new HttpsClientStream(networkStream, request.getClientCertificates(), request, buf);
                // Cleared so the first successful write runs checkServerCertificate.
                this.clientCertPresent = false;
                return true;
            }
            else
            {
                this.sslEnabled = false;
            }

            this.stream = networkStream;
            return true;
        }
        catch (RuntimeException e2)
        {
            if (!request.isAborted())
            {
                this.status = WebExceptionStatus.ConnectFailure;
            }
            return false;
        }
    }

    /**
     * Records the status, closes the connection (which also dispatches the next queued request)
     * and then reports the error to the request. A null exception is replaced by a generic one so
     * setResponseError always receives an exception.
     */
    private void failRequest(int status, com.aspose.ms.System.Exception e, String message)
    {
        this.status = status;
        synchronized (this)
        {
            if (status == WebExceptionStatus.RequestCanceled)
            {
                // On cancellation the current response state is discarded before the request is
                // looked up.
                this.data = new WebConnectionData();
            }
        }
        if (e == null)
        {
            e = new com.aspose.ms.System.Exception();
        }

        // The request is captured before closeConnection, because closeConnection replaces data
        // with a fresh instance.
        HttpWebRequest req = null;
        if (this.data != null && this.data.getRequest() != null)
        {
            req = this.data.getRequest();
        }

        this.closeConnection(true);

        if (req != null)
        {
            req.setFinishedReading(true);
            req.setResponseError(status, e, message);
        }
    }

    /**
     * Completion of a read posted by initRead. It accumulates bytes, parses the head while in read
     * state 0, posts further reads until the state reaches 3, and then builds the response stream
     * and publishes it to the request.
     */
    static void onReadComplete(IAsyncResult ares)
    {
        WebConnection cnc = (WebConnection) ares.getAsyncState();
        WebConnectionData data = cnc.data;
        Stream ns = cnc.stream;
        if (ns == null)
        {
            cnc.closeConnection(true);
            return;
        }

        int nread;
        try
        {
            nread = ns.endRead(ares);
        }
        catch (ObjectDisposedException e3)
        {
            // A disposed stream means the connection was closed in the meantime, so nothing is
            // reported.
            return;
        }
        catch (com.aspose.ms.System.Exception e)
        {
            if (Operators.is(e.getInnerException(), ObjectDisposedException.class))
            {
                return;
            }
            cnc.failRequest(WebExceptionStatus.ReceiveFailure, e, "ReadDone1");
            return;
        }

        if (nread == 0)
        {
            cnc.failRequest(WebExceptionStatus.ReceiveFailure, null, "ReadDone2");
            return;
        }

        if (nread < 0)
        {
            cnc.failRequest(WebExceptionStatus.ServerProtocolViolation, null, "ReadDone3");
            return;
        }

        int last = -1;
        // The count now covers the partial head kept from earlier reads, so parsing sees every
        // byte from index 0.
        nread += cnc.bufferOffset;
        if (data.getReadState() == 0)
        {
            com.aspose.ms.System.Exception exc = null;
            try
            {
                // last is the offset just past the head, 0 when more bytes are needed, and -1 for
                // a malformed head.
                last = WebConnection.parseResponse(data, cnc.servicePoint, cnc.buffer, nread);
            }
            catch (com.aspose.ms.System.Exception _exc_)
            {
                exc = _exc_;
            }

            if (exc != null || last == -1)
            {
                cnc.failRequest(WebExceptionStatus.ServerProtocolViolation, exc, "ReadDone4");
                return;
            }
        }

        // Read state 4 is set by closeConnection, so the connection was closed while this head was
        // being read.
        if (data.getReadState() == 4)
        {
            cnc.failRequest(WebExceptionStatus.RequestCanceled, null, "ReadDone");
            return;
        }

        if (data.getReadState() != 3)
        {
            // Example: with 3000 bytes held and a 4096-byte buffer, newsize is 6000, the 3000
            // bytes are copied over and the next read may fill 3000 more. Resetting the state to 0
            // makes the next parse restart at the status line.
            int newsize = 2 * nread;
            byte[] newBuffer = new byte[(newsize < cnc.buffer.length) ? cnc.buffer.length : newsize];
            Buffer.blockCopy(cnc.buffer, 0, newBuffer, 0, nread);
            cnc.buffer = newBuffer;
            cnc.bufferOffset = nread;
            data.setReadState(0);
            WebConnection.initRead(cnc); // Read some more
            return;
        }
        // The next response head on this connection starts again at index 0.
        cnc.bufferOffset = 0;

        WebConnectionStream stream = new WebConnectionStream(cnc, data);
        // Whether a body may follow depends on the status code and the request method, not on the
        // headers.
        boolean expect_content = mayHaveBody(data.statusCode, data.getRequest().getMethod());

        String tencoding = null;
        if (expect_content)
        {
            tencoding = data.headers.get_Item("Transfer-Encoding");
        }

        // ordinal, ignoring case
        cnc.chunked = (tencoding != null && StringExtensions.indexOf(tencoding, "chunked", (short) 5) != -1);
        if (!cnc.chunked)
        {
            // Body bytes already received past the head, from last up to nread, become the
            // stream's initial read buffer.
            stream.setReadBuffer(cnc.buffer);
            stream.setReadBufferOffset(last);
            stream.setReadBufferSize(nread);
            try
            {
                stream.checkResponseInBuffer();
            }
            catch (com.aspose.ms.System.Exception e)
            {
                cnc.failRequest(WebExceptionStatus.ReceiveFailure, e, "ReadDone7");
            }
        }
        else if (cnc.chunkStream == null)
        {
            try
            {
                // The first chunked response on this connection builds the parser from the
                // leftover bytes; later responses reset the existing parser and write into it.
                cnc.chunkStream = new ChunkStream(cnc.buffer, last, nread, data.headers);

            }
            catch (com.aspose.ms.System.Exception e)
            {
                cnc.failRequest(WebExceptionStatus.ServerProtocolViolation, e, "ReadDone5");
                return;
            }
        }
        else
        {
            cnc.chunkStream.resetBuffer();
            try
            {
                cnc.chunkStream.write(cnc.buffer, last, nread);
            }
            catch (com.aspose.ms.System.Exception e)
            {
                cnc.failRequest(WebExceptionStatus.ServerProtocolViolation, e, "ReadDone6");
                return;
            }
        }

        // The stream is stored before setResponseData so the request sees it when it is notified.
        data.stream = stream;
        if (!expect_content)
        {
            // With no body expected, the stream is completed at once instead of waiting for data.
            stream.forceCompletion();
        }

        data.getRequest().setResponseData(data);
    }

    /**
     * HEAD responses, 1xx, 204 and 304 carry no body. Example: a GET answered with 304 gives
     * false, and a POST answered with 200 gives true.
     */
    static boolean mayHaveBody(int code, String method)
    {
        if ("HEAD".equals(method))
        {
            return false;
        }

        if (code < 200)
        {
            return false;
        }

        if (code == 204 || code == 304)
        {
            return false;
        }

        return true;

    }

    /**
     * Used only when sslEnabled, so the stream is the TLS stream. It stores both certificates on
     * the service point; when no client certificate was selected, the check runs again on the next
     * write.
     */
    void checkServerCertificate(Stream ns)
    {
        X509Certificate cert = ((SslStreamBase) ns).getServerCertificate();
        X509Certificate clientCert = ((SslStreamBase) ns).getSelectedClientCertificate();
        this.servicePoint.setCertificates(cert, clientCert);
        this.clientCertPresent = (clientCert != null);
    }

    /**
     * Posts an asynchronous read into the free space of buffer after bufferOffset, passing the
     * connection as the state that onReadComplete casts back. A failure to start the read fails
     * the request with ReceiveFailure.
     */
    static void initRead(Object state)
    {
        WebConnection cnc = (WebConnection) state;

        Stream ns = cnc.stream;
        try
        {
            int remaining_buffer = cnc.buffer.length - cnc.bufferOffset;
            ns.beginRead(cnc.buffer, cnc.bufferOffset, remaining_buffer, readCallback, cnc);
        }
        catch (com.aspose.ms.System.Exception e)
        {
            cnc.failRequest(WebExceptionStatus.ReceiveFailure, e, "InitRead");
        }
    }

    /**
     * A state machine over the read state: 0 expects a status line, 1 and 2 cover the headers, 3
     * means the head is complete and 4 means abandoned. It returns the offset past the head when
     * complete, 0 when more bytes are needed and -1 for malformed or abandoned input.
     */
    static int parseResponse(WebConnectionData data, ServicePoint sPoint, byte[] buffer, int max)
    {
        int pos = 0;
        String line = null;
        boolean readAgain = false;
        boolean continued = false;

        do
        {
            if (data.getReadState() == 4)
            {
                return -1;
            }

            if (data.getReadState() == 0)
            {
                int[] pos_ref = {pos};
                String[] line_ref = {line};
                boolean found = readLine(buffer, pos_ref, max, line_ref);
                pos = pos_ref[0];
                line = line_ref[0];
                if (!found)
                {
                    return 0;
                }

                if (line == null)
                {
                    // skip empty lines before the status line
                    readAgain = true;
                    continue;
                }

                data.setReadState(1);

                String[] parts = StringExtensions.split(line, ' ');
                if (parts.length < 2)
                {
                    return -1;
                }
                // Any version token other than HTTP/1.1 is treated as 1.0, and the service point
                // records the version.
                if (StringExtensions.compare(parts[0], "HTTP/1.1", true) == 0)
                {
                    data.version = HttpVersion.Version11;
                    sPoint.setVersion(HttpVersion.Version11);
                }
                else
                {
                    data.version = HttpVersion.Version10;
                    sPoint.setVersion(HttpVersion.Version10);
                }
                // For "HTTP/1.1 404 Not Found" the code is 404 and the description is the tokens
                // from the third one on, rejoined with spaces: "Not Found".
                data.statusCode = Operators.castToInt32(UInt32Extensions.parse(parts[1]), 10);
                if (parts.length >= 3)
                {
                    data.statusDescription = StringExtensions.join(" ", parts, 2, parts.length - 2);
                }
                else
                {
                    data.statusDescription = "";
                }

                // A status line that ends exactly at the data end returns here with state 1;
                // onReadComplete then reads more and reparses from the start.
                if (pos >= max)
                {
                    return pos;
                }
            }

            readAgain = false;
            if (data.getReadState() == 1)
            {
                data.setReadState(2);
                data.headers = new WebHeaderCollection();
                ArrayList headers = new ArrayList();
                boolean finished = false;

                while (!finished)
                {
                    int[] pos_ref = {pos};
                    String[] line_ref = {line};
                    boolean stop = !readLine(buffer, pos_ref, max, line_ref);
                    pos = pos_ref[0];
                    line = line_ref[0];
                    if (stop)
                    {
                        break;
                    }

                    if (line == null)
                    {
                        finished = true;
                        continue;
                    }

                    // A line starting with a space or tab continues the previous header and is
                    // appended to it; one arriving before any header ends the loop unfinished.
                    if (line.length() > 0 && (line.charAt(0) == ' ' || line.charAt(0) == '\t'))
                    { // Multiline header
                        int last = headers.size() - 1;
                        if (last < 0)
                        {
                            break;
                        }
                        headers.set_Item(last, StringExtensions.concat(new String[]{(String) headers.get_Item(last), line}));
                    }
                    else
                    {
                        headers.addItem(line);
                    }
                }

                // Headers cut off by the data end leave finished false, and 0 tells the caller to
                // read more.
                if (!finished)
                {
                    return 0;
                }

                for (Iterator enumerator = headers.iterator(); enumerator.hasNext(); )
                {
                    String current = (String) enumerator.next();
                    data.headers.setInternal(current);
                }

                // Any final status stores the head as complete and returns the offset just past
                // its blank line.
                if (data.statusCode != 100)
                {
                    data.setReadState(3);
                    return pos;
                }

                // A 100 Continue head runs the request's continue delegate once, clears the
                // expectation, and sets the state back to 0 so the loop parses the final response
                // after it.
                sPoint.setSendContinue(true);

                if (pos >= max)
                {
                    return pos;
                }

                if (data.getRequest().getExpectContinue())
                {
                    data.getRequest().doContinueDelegate(data.statusCode, data.headers);
                    data.getRequest().setExpectContinue(false);
                }

                data.setReadState(0);
                continued = true;
            }
        }
        while (readAgain || continued);

        // Reached when the call starts in a read state other than 0, 1 or 4, where neither step
        // runs and the loop does not repeat.
        return -1;
    }

    private WaitCallback workItemCallback;

    /**
     * Runs on a pool thread for one request: it binds the request to this connection, starts a
     * fresh WebConnectionData for it, then connects and prepares the stream in a loop. On success
     * the request gets a stream to write its body to.
     */
    private void processRequest(Object state)
    {
        HttpWebRequest request = (HttpWebRequest) state;
        request.connection = this;
        if (request.getReuseConnection())
        {
            request.storedConnection = this;
        }

        if (request.isAborted())
        {
            return;
        }

        this.keepAlive = request.getKeepAlive();
        this.data = new WebConnectionData(request);

        while (true)
        {
            this.connectSocket(request);
            if (request.isAborted())
            {
                return;
            }

            // A connect failure becomes a write error on the request, and the close dispatches the
            // next queued request.
            if (this.status != WebExceptionStatus.Success)
            {
                if (! request.isAborted())
                {
                    request.setWriteError(this.status, this.pendingException);
                    this.closeConnection(true);
                }
                return;
            }

            if (this.prepareStream(request))
            {
                break;
            }

            if (request.isAborted())
            {
                return;
            }

            int code = this.status;
            // A challenge is present only after establishTunnel stored a 407, so the loop
            // reconnects if needed and sends credentials; any other preparation failure ends the
            // request.
            if (this.data.challenge != null)
            {
                // retry with proxy credentials
                continue;
            }

            // The pending exception is handed over and cleared so a later request does not report
            // it.
            com.aspose.ms.System.Exception exc = this.pendingException;
            this.pendingException = null;
            request.setWriteError(code, exc);
            this.closeConnection(true);
            return;
        }

        request.setWriteStream(new WebConnectionStream(this, request));
    }

    /**
     * Returns null for an aborted request, otherwise the handler that routes a later abort to
     * onAbort. A request is dispatched to the pool only when the state can be marked busy;
     * otherwise it joins the shared queue.
     */
    EventHandler enqueueRequest(HttpWebRequest request)
    {
        if (request.isAborted())
        {
            return null;
        }

        synchronized (this)
        {
            if (this.state.trySetBusy())
            {
                this.status = WebExceptionStatus.Success;
                ThreadPool.queueUserWorkItem(this.workItemCallback, request);
            }
            else
            {
                synchronized (requestQueue)
                {
                    requestQueue.enqueue(request);
                }
            }

        }
        return this.abortHelper;
    }

    /**
     * Moves at most one queued request into enqueueRequest; if the connection is still busy, that
     * request is queued again at the tail.
     */
    private void startNextRequest()
    {
        synchronized (this.requestQueue)
        {
            if (this.requestQueue.size() > 0)
            {
                enqueueRequest((HttpWebRequest) this.requestQueue.dequeue());
            }
        }
    }

    /**
     * Called when a response has been read. Reuse needs an HTTP/1.1 response, keepAlive and no
     * non-1.1 proxy, but a Connection header (Proxy-Connection when proxied) overrides this.
     * Example: HTTP/1.0 with "keep-alive" and keepAlive set may reuse, while HTTP/1.1 with "close"
     * closes.
     */
    void completeRequest()
    {
        synchronized (this)
        {
            if (this.data.getRequest() != null)
            {
                this.data.getRequest().setFinishedReading(true);
            }

            String header = this.servicePoint.getUsesProxy() ? "Proxy-Connection" : "Connection";
            String cncHeader = (this.data.headers != null) ? this.data.headers.get_Item(header) : null;
            boolean canReuse = Version.op_Equality(this.data.version, HttpVersion.Version11) && this.keepAlive;
            if (this.data.proxyVersion != null && Version.op_Inequality(this.data.proxyVersion, HttpVersion.Version11))
            {
                canReuse = false;
            }

            // header values are compared ordinally after lowercasing
            if (cncHeader != null)
            {
                cncHeader = StringExtensions.toLower(cncHeader);
                canReuse = (this.keepAlive && StringExtensions.indexOf(cncHeader, "keep-alive", (short) 4) != -1);
            }

            // closeConnection(false) does not dispatch the next request; that happens below after
            // the state is marked idle.
            if (this.socket != null && !this.socket.getConnected() || !canReuse || (cncHeader != null && StringExtensions.indexOf(cncHeader, "close", (short) 4) != -1))
            {
                this.closeConnection(false);
            }

            // Marking idle first lets enqueueRequest's trySetBusy succeed for the next request on
            // this connection.
            this.state.setIdle();
            if (this.pendingRequest != null)
            {
                this.enqueueRequest(this.pendingRequest);
                this.pendingRequest = null;
            }
            else
            {
                this.startNextRequest();
            }

        }
    }

    // Reads one line; returns false when no complete line is buffered.
    static boolean readLine(byte[] buffer, int[] offset, int length, String[] output)
    {
        // Bytes are read from offset[0] toward length, each becoming one character. A line ending
        // in LF, with an optional CR before it, is returned without its terminator and offset[0]
        // moves past the LF; an empty line yields a null output and true, which callers take as
        // the end of a head. Running out of bytes first returns false.
        msStringBuilder text = new msStringBuilder();
        int c = 0;
        int cr = 0;

        while (offset[0] < length)
        {
            c = Operators.castToInt32(buffer[offset[0]++], 6);
            if (c == '\n')
            { // newline '\n'
                if (text.getLength() > 0 && text.get_Char(text.getLength() - 1) == '\r')
                {
                    text.setLength(text.getLength() - 1);
                }

                cr = 0;
                break;
            }

            if (cr != 0)
            {
                text.setLength(text.getLength() - 1);

                break;
            }

            if (c == '\r')
            {
                cr = 1;
            }

            text.append(Operators.castToChar(Integer.valueOf(c), 9));
        }

        if (c == '\n' || c == '\r')
        {
            if (text.getLength() == 0)
            {
                output[0] = null;

                return (c == '\n' || c == '\r');
            }

            if (cr != 0)
            {
                text.setLength(text.getLength() - 1);
            }

            output[0] = text.toString();

            return true;
        }

        return false;
    }

    /**
     * Throws ObjectDisposedException when another request now owns the connection, and returns
     * null when no stream is open. Non-chunked reads pass straight to the stream; chunked reads
     * are wrapped in a WebAsyncResult so endRead can decode them.
     */
    IAsyncResult beginRead(HttpWebRequest request, byte[] buffer, int offset, int size, AsyncCallback cb, Object state)
    {
        Stream s = null;

        synchronized (this)
        {
            if (this.data.getRequest() != request)
            {
                throw new ObjectDisposedException(Operators.typeOf(NetworkStream.class).getFullName());
            }

            if (this.stream == null)
            {
                return null;
            }

            s = this.stream;
        }

        IAsyncResult result = null;
        // A network read is started unless the chunk parser already holds decoded data or needs no
        // more input.
        if (!this.chunked || (!this.chunkStream.getDataAvailable() && this.chunkStream.getWantMore()))
        {
            try
            {
                result = s.beginRead(buffer, offset, size, cb, state);
                cb = null; // the callback now belongs to the posted read
            }
            catch (com.aspose.ms.System.Exception e3)
            {
                this.failRequest(WebExceptionStatus.ReceiveFailure, null, "chunked BeginRead");
                throw e3;
            }
        }

        if (this.chunked)
        {
            WebAsyncResult wr = new WebAsyncResult(cb, state, buffer, offset, size);
            wr.setInnerAsyncResult(result);
            // When no network read was posted, the wrapper completes at once and fires the
            // callback, so endRead works only on data already in the parser.
            if (result == null)
            {
                wr.setCompleted(true, (com.aspose.ms.System.Exception) null);
                wr.doCallback();
            }

            return wr;
        }

        return result;
    }

    /**
     * The result passed in is cast to WebAsyncResult and its inner read is finished; zero network
     * bytes means end of stream. Chunked data is fed to the parser and decoded back into the
     * caller's buffer, with a synchronous readChunked when nothing was decoded yet. A result of 0
     * bytes is returned as -1.
     */
    int endRead(HttpWebRequest request, IAsyncResult result)
    {
        Stream s = null;

        synchronized (this)
        {
            if (this.data.getRequest() != request)
            {
                throw new ObjectDisposedException(Operators.typeOf(NetworkStream.class).getFullName());
            }

            if (this.stream == null)
            {
                throw new ObjectDisposedException(Operators.typeOf(NetworkStream.class).getFullName());
            }

            s = this.stream;
        }

        int nbytes = 0;
        boolean done = false;

        WebAsyncResult wr = null;
        IAsyncResult wrRead = ((WebAsyncResult) result).getInnerAsyncResult();
        if (this.chunked && Operators.is(wrRead, WebAsyncResult.class))
        {
            wr = (WebAsyncResult) wrRead;
            wrRead=wr.getInnerAsyncResult();
            if (wrRead != null && ! Operators.is(wrRead, WebAsyncResult.class))
            {
                nbytes = s.endRead(wrRead);
                done = (nbytes == 0);
            }
        }
        else if (!Operators.is(wrRead, WebAsyncResult.class))
        {
            nbytes = s.endRead(wrRead);
            wr = (WebAsyncResult) result;
            done = (nbytes == 0);
        }

        if (this.chunked)
        {
            try
            {
                int[] nbytes_ref = {nbytes};
                this.chunkStream.writeAndReadBack(wr.getBuffer(), wr.getOffset(), wr.getSize(), nbytes_ref);
                nbytes = nbytes_ref[0];
                if (!done && nbytes == 0 && this.chunkStream.getWantMore())
                {
                    nbytes = this.readChunked(wr.getBuffer(), wr.getOffset(), wr.getSize());
                }
            }
            catch (com.aspose.ms.System.Exception e)
            {
                // WebExceptions pass through unchanged; any other parser error is reported as
                // invalid chunked data with ServerProtocolViolation.
                if (Operators.is(e, WebException.class))
                {
                    throw e;
                }

                throw new WebException("Invalid chunked data.", e, WebExceptionStatus.ServerProtocolViolation, null);
            }

            // Ending while bytes of the current chunk are still owed means the body was cut short,
            // so the request fails and the read throws.
            if ((done || nbytes == 0) && this.chunkStream.getChunkLeft() != 0)
            {
                this.failRequest(WebExceptionStatus.ReceiveFailure, null, "chunked EndRead");
                throw new WebException("Read error", null, WebExceptionStatus.ReceiveFailure, null);
            }
        }
        return nbytes != 0 ? nbytes : -1;
    }

    /**
     * Reads synchronously until the parser yields decoded bytes or wants no more. Each read asks
     * for the bytes left in the current chunk, using 1024 while the size is not yet known and
     * capping at 16384; for example 500 left asks 500 and 40000 left asks 16384. It returns 0 when
     * the stream ends first.
     */
    private int readChunked(byte[] buffer, int offset, int size)
    {
        byte[] morebytes = null;

        int nbytes = 0;
        while (nbytes == 0 && this.chunkStream.getWantMore())
        {
            int localsize = this.chunkStream.getChunkLeft();
            if (localsize <= 0)
            { // not read chunk size yet
                localsize = 1024;
            }
            else if (localsize > 16384)
            {
                localsize = 16384;
            }
            if (morebytes == null || morebytes.length < localsize)
            {
                morebytes = new byte[localsize];
            }
            int nread = this.stream.read(morebytes, 0, localsize);
            if (nread <= 0)
            {
                return 0; //Error
            }
            this.chunkStream.write(morebytes, 0, nread);
            nbytes += this.chunkStream.read(buffer, offset + nbytes, size - nbytes);
        }
        return nbytes;
    }

    // Reads all pending chunks
    private boolean readRemainingChunks()
    {
        // Drains the unread chunked body of the previous response so a reused socket starts at the
        // next response; returns false if the stream ends first, which makes connectSocket
        // reconnect. Non-chunked responses leave nothing to drain here.
        if (this.chunked && this.chunkStream != null)
        {
            while (this.chunkStream.getWantMore())
            {
                int nread = this.stream.read(this.buffer, 0, this.buffer.length);
                if (nread <= 0)
                { // Nothing to read!
                    return false;
                }
                this.chunkStream.write(this.buffer, 0, nread);
            }
        }
        return true;
    }

    /**
     * Same ownership check as the read paths; a null stream gives a null result, and a failure to
     * start the write records SendFailure before rethrowing.
     */
    IAsyncResult beginWrite(HttpWebRequest request, byte[] buffer, int offset, int size, AsyncCallback cb, Object state)
    {
        Stream s = null;
        synchronized (this)
        {
            if (this.data.getRequest() != request)
            {
                throw new ObjectDisposedException(Operators.typeOf(NetworkStream.class).getFullName());
            }

            if (this.stream == null)
            {
                return null;
            }

            s = this.stream;
        }

        try
        {
            return s.beginWrite(buffer, offset, size, cb, state);
        }
        catch (com.aspose.ms.System.Exception e)
        {
            this.status = WebExceptionStatus.SendFailure;
            throw e;
        }

    }

    /**
     * Once the request has finished reading its response, the write completion is not awaited and
     * true is returned. A failed write records SendFailure and is rethrown only when throwOnError
     * is set and the exception has an inner exception; otherwise it returns false.
     */
    boolean endWrite(HttpWebRequest request, boolean throwOnError, IAsyncResult result)
    {
        if (request.isFinishedReading())
        {
            return true;
        }

        Stream s = null;
        synchronized (this)
        {
            if (this.data.getRequest() != request)
            {
                throw new ObjectDisposedException(Operators.typeOf(NetworkStream.class).getFullName());
            }

            if (this.stream == null)
            {
                throw new ObjectDisposedException(Operators.typeOf(NetworkStream.class).getFullName());
            }

            s = this.stream;
        }

        try
        {
            s.endWrite(result);
            return true;
        }
        catch (com.aspose.ms.System.Exception e)
        {
            this.status = WebExceptionStatus.SendFailure;
            if (throwOnError && e.getInnerException() != null)
            {
                throw e;
            }
            return false;
        }

    }

    /**
     * Synchronous read that returns 0 when no stream is open. Chunked reads first drain decoded
     * data already held by the parser and fall back to readChunked.
     */
    int read(HttpWebRequest request, byte[] buffer, int offset, int size)
    {
        Stream s = null;

        int nbytes = 0;
        boolean done = false;

        synchronized (this)
        {
            if (this.data.getRequest() != request)
            {
                throw new ObjectDisposedException(Operators.typeOf(NetworkStream.class).getFullName());
            }

            if (this.stream == null)
            {
                return 0;
            }

            s = this.stream;
        }

        try
        {
            if (!this.chunked)
            {
                // Non-chunked reads come straight from the stream; for chunked responses nbytes
                // stays 0 here so the parser is drained first.
                nbytes = s.read(buffer, offset, size);
                done = (nbytes == 0);
            }

            if (this.chunked)
            {
                try
                {
                    int[] nbytes_ref = {nbytes};
                    this.chunkStream.writeAndReadBack(buffer, offset, size, nbytes_ref);
                    nbytes = nbytes_ref[0];
                    if (!done && nbytes == 0 && this.chunkStream.getWantMore())
                    {
                        nbytes = this.readChunked(buffer, offset, size);
                    }
                }
                catch (com.aspose.ms.System.Exception e)
                {
                    this.failRequest(WebExceptionStatus.ReceiveFailure, e, "chunked Read1");
                    throw e;
                }

                // Zero decoded bytes while the parser still wants input means the body was cut
                // off.
                if ((done || nbytes == 0) && this.chunkStream.getWantMore())
                {
                    this.failRequest(WebExceptionStatus.ReceiveFailure, null, "chunked Read2");
                    throw new WebException("Read error", null, WebExceptionStatus.ReceiveFailure, null);
                }
            }
        }
        catch (com.aspose.ms.System.Exception _exc_)
        {
            // Exceptions of this type, including the ones rethrown by the inner handler, end here:
            // the request fails with ReceiveFailure and the current count is returned instead of
            // throwing.
            this.failRequest(WebExceptionStatus.ReceiveFailure, _exc_, "Read");
        }

        return nbytes;
    }

    /**
     * Writes synchronously and returns false when no stream is open or the write fails, with the
     * failure message in err_msg[0]. Over TLS each successful write checks certificates until a
     * client certificate has been recorded.
     */
    boolean write(HttpWebRequest request, byte[] buffer, int offset, int size, String[] err_msg)
    {
        err_msg[0] = null;
        Stream s = null;

        synchronized (this)
        {
            if (this.data.getRequest() != request)
            {
                throw new ObjectDisposedException(Operators.typeOf(NetworkStream.class).getFullName());
            }

            s = this.stream;
            if (s == null)
            {
                return false;
            }

        }

        try
        {
            s.write(buffer, offset, size);
            if (this.sslEnabled && ! this.clientCertPresent)
            {
                this.checkServerCertificate(s);
            }
            return true;
        }
        catch (com.aspose.ms.System.Exception e)
        {
            err_msg[0] = e.getMessage();
            int status= WebExceptionStatus.SendFailure;
            String msg = StringExtensions.concat(new String[]{"Write: ", err_msg[0]});
            if (Operators.is(e, WebException.class))
            {
                this.failRequest(status, e, msg);
                return false;
            }

            // For a TLS stream that reports a trust failure, the status becomes TrustFailure with
            // its own message; WebExceptions skip this check and keep SendFailure.
            if (this.sslEnabled && ((HttpsClientStream) s).getTrustFailure())
            {
                status = WebExceptionStatus.TrustFailure;
                msg = "Trust failure";
            }

            this.failRequest(status, e, msg);
            return false;
        }
    }

    /**
     * When the current request asked to reuse the connection, only that flag is cleared and
     * nothing is closed, so the next call closes for real. Otherwise it closes the stream and
     * socket, ignoring runtime errors, and starts a fresh WebConnectionData, dispatching the next
     * queued request only when resetState is true.
     */
    void closeConnection(boolean resetState)
    {
        synchronized (this)
        {
            if (this.data != null && this.data.getRequest() != null && this.data.getRequest().getReuseConnection())
            {
                this.data.getRequest().setReuseConnection(false);
                return;
            }

            if (this.stream != null)
            {
                try
                {
                    this.stream.close();
                }
                catch (RuntimeException e2)
                {
                }
                this.stream = null;
            }
            if (this.socket != null)
            {
                try
                {
                    this.socket.close();
                }
                catch (RuntimeException e)
                {
                }

                this.socket = null;
            }

            if (this.authPending)
            {
                this.resetAuthState();
            }

            if (this.data != null)
            {
                // Read state 4 on the old data makes a late onReadComplete or parseResponse for it
                // stop instead of publishing a response.
                synchronized (this.data)
                {
                    this.data.setReadState(4);
                }

            }
            this.state.setIdle();
            this.data = new WebConnectionData();
            if (resetState)
            {
                this.startNextRequest();
            }

            // The proxy tunnel state is reset so a new connection starts its proxy authentication
            // from scratch.
            this.proxyRequest = null;
            this.retryCount = 0;
        }
    }

    /**
     * Handles an abort under both the instance and the queue locks. A request that is not the
     * current one is only waiting, so it is failed with RequestCanceled and removed from the
     * queue. For the current request, or when none is current, an unfinished response closes the
     * connection and the next queued request is dispatched.
     */
    private void onAbort(Object o, EventArgs e)
    {
        synchronized (this)
        {
            synchronized (this.requestQueue)
            {
                HttpWebRequest request = (HttpWebRequest) o;
                if (this.data.getRequest() != request && this.data.getRequest() != null)
                {
                    request.setFinishedReading(true);
                    request.setResponseError(WebExceptionStatus.RequestCanceled, null, "User aborted");
                    // A request at the head of the queue is removed directly.
                    if (this.requestQueue.size() > 0 && this.requestQueue.peek() == o)
                    {
                        this.requestQueue.dequeue();
                    }
                    else if (this.requestQueue.size() > 0)
                    {
                        // Rebuilding walks the array in order, so surviving requests keep their
                        // queued order.
                        Object[] objs = this.requestQueue.toArray(new Object[0]);
                        this.requestQueue.clear();
                        for (int i = 0; i < objs.length; i++)
                        {
                            if (objs[i] != o)
                            {
                                this.requestQueue.enqueue(objs[i]);
                            }
                        }

                    }
                }
                else
                {
                    // A request that has already finished reading its response leaves the
                    // connection untouched.
                    if (!request.isFinishedReading())
                    {
                        this.status = WebExceptionStatus.RequestCanceled;
                        this.closeConnection(false);
                        if (this.requestQueue.size() > 0)
                        {
                            this.data.setRequest((HttpWebRequest) this.requestQueue.dequeue());
                            this.enqueueRequest(this.data.getRequest());
                        }
                    }

                }

            }

        }
    }

    /**
     * Called by closeConnection while authPending is true, so a new connection starts without
     * credentials or preauthentication.
     */
    void resetAuthState()
    {
        this.authPending = false;
        this.credential = null;
        this.preauthenticated = false;
    }

    /**
     * Reads the socket under the instance monitor because closeConnection nulls it under the same
     * lock.
     */
    boolean isConnected()
    {
        synchronized (this)
        {
            return this.socket != null && this.socket.getConnected();
        }

    }

    /**
     * The request set here is dispatched by completeRequest ahead of the shared queue and then
     * cleared.
     */
    void setPendingRequest(HttpWebRequest request)
    {
        this.pendingRequest = request;
    }


    boolean getAuthPending()
    {
        return this.authPending;
    }
    void setAuthPending(boolean value)
    {
        this.authPending = value;
    }
    NetworkCredential getCredential()
    {
        return this.credential;
    }
    void setCredential(NetworkCredential value)
    {
        this.credential = value;
    }
    boolean getPreauthenticated()
    {
        return this.preauthenticated;
    }
    void setPreauthenticated(boolean value)
    {
        this.preauthenticated = value;
    }

    /**
     * Enum-style constants registered with the Enum runtime under the names None, Challenge and
     * Response for the values 0, 1 and 2.
     */
    private static final class NtlmAuthState extends com.aspose.ms.System.Enum
    {
        public static final int none = 0;
        public static final int challenge = 1;
        public static final int response = 2;

        static
        {
            com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(NtlmAuthState.class, Integer.class)
            {{
                addConstant("None", 0L);
                        addConstant("Challenge", 1L);
                        addConstant("Response", 2L);

            }});
        }
    }


    /**
     * Routes an abort to the connection the request currently references, using the connection
     * that owns this helper when the request's own connection field is null.
     */
    private static class AbortHelper
    {
        public WebConnection connection;

        public void abort(Object o, EventArgs e)
        {
            HttpWebRequest request = (HttpWebRequest) o;
            WebConnection cnc = request.connection;
            if (cnc == null)
            {
                cnc = this.connection;
            }

            cnc.onAbort(o, e);
        }
    }

}
