/*
 * Adapts the socket API to asynchronous channels. Blocking calls such as accept, connect, receive
 * and send start a channel operation and wait on its future. The begin and end pairs return an
 * AsyncResultBase subclass that a completion callback fills, and the *Async methods report back
 * through SocketAsyncEventArgs. Most methods report failures by writing a numeric code into a
 * one-element errorCode array, which they reset to 0 first; the end methods rethrow a stored
 * failure instead. The object works in one of two modes: a client channel, or a server channel
 * that listen installs in place of the client channel. Accept needs bind and listen first, and
 * send and receive need connect.
 */
package com.aspose.ms.core.System.Net.Sockets;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArraySegment;
import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.Collections.Generic.IGenericList;
import com.aspose.ms.System.Delegate;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.Net.EndPoint;
import com.aspose.ms.core.System.Net.IPAddress;
import com.aspose.ms.System.Net.IPEndPoint;
import com.aspose.ms.System.Net.SocketAddress;
import com.aspose.ms.System.Net.Sockets.Socket;
import com.aspose.ms.System.Net.Sockets.SocketAsyncEventArgs;
import com.aspose.ms.System.Net.Sockets.SocketException;
import com.aspose.ms.System.Runtime.Remoting.Messaging.AsyncResult;
import com.aspose.ms.System.Threading.ManualResetEvent;
import com.aspose.ms.System.Threading.WaitHandle;
import com.aspose.ms.core.System.Remoting.DelegateHelper;
import com.aspose.ms.core.System.Remoting.DelegatingProxy;
import com.aspose.ms.lang.Operators;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.AcceptPendingException;
import java.nio.channels.AlreadyBoundException;
import java.nio.channels.AlreadyConnectedException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.ConnectionPendingException;
import java.nio.channels.NotYetBoundException;
import java.nio.channels.NotYetConnectedException;
import java.nio.channels.ReadPendingException;
import java.nio.channels.Selector;
import java.nio.channels.ShutdownChannelGroupException;
import java.nio.channels.UnresolvedAddressException;
import java.nio.channels.UnsupportedAddressTypeException;
import java.nio.channels.WritePendingException;
import java.util.concurrent.ExecutionException;

/**
 * Only one of the two channel fields is active at a time: channel before listen, serverChannel
 * after it. Either field is null once it has been closed.
 */
public class AsyncSocketImpl implements SocketImpl {
    /**
     * Package-private so code in this package can reach the client channel. It is set to null by
     * close, by listen, and before a replacement is installed.
     */
    AsyncSocketChannel channel;
    /**
     * Non-null only after listen has opened a server channel. The accept methods and
     * getLocalEndPoint use it in preference to channel.
     */
    private AsyncServerChannel serverChannel;

    /**
     * The IOException is wrapped in an unchecked RuntimeException, so callers of this constructor
     * declare nothing and a failed open surfaces immediately.
     */
    public AsyncSocketImpl() {
        try {
            channel = AsyncSocketChannel.open();
        } catch (IOException e) {
            throw new RuntimeException("Cannot open AsynchronousSocketChannel", e);
        }
    }

    /**
     * Wraps an already open channel, such as one produced by an accept, without opening anything.
     */
    public AsyncSocketImpl(AsyncSocketChannel channel) {
        this.channel = channel;
    }

    private void replaceChannel(AsyncSocketChannel channel) {
        // The error code of the close is discarded through a throwaway array. close releases
        // serverChannel if one exists and otherwise the current client channel.
        close(new int[1]);
        this.channel = channel;
    }


    @Override
    public int getAvailable(int[] errorCode) {
        return 0;
    }

    @Override
    public void setBlocking(boolean blocking, int[] errorCode) {

    }

    @Override
    public EndPoint getLocalEndPoint(int[] errorCode) {
        // The code stays 0 for an unbound or unreadable socket; in that case only the null return
        // signals the absence of an address.
        errorCode[0] = 0;
        InetSocketAddress address = null;
        try {
            // After listen the client channel is null, so the server channel has to be asked
            // first.
            if (serverChannel != null) {
                address = serverChannel.getLocalAddress();
            } else {
                if ((channel != null)) {
                    address = channel.getLocalAddress();
                }
            }
        } catch (ClosedChannelException e) {
            // A closed channel leaves address null, so the method returns null with 10057 set. Any
            // other IOException returns null with the code still 0.
            errorCode[0] = 10057;
        } catch (IOException e) {
            address = null;
        }
        // A null host or a port of 0 counts as "not bound". For example, a fresh channel that was
        // never bound yields null here rather than an end point with port 0.
        if ((address != null) && (address.getAddress() != null) && (address.getPort() > 0)) {
            // The bound address itself is used with the original port.
            return new IPEndPoint(new IPAddress(address.getAddress().getAddress()), address.getPort());
        }
        return null;
    }

    @Override
    public EndPoint getRemoteEndPoint(int[] errorCode) {
        errorCode[0] = 0;
        InetSocketAddress address = null;
        if ((channel != null)) {
            try {
                address = channel.getRemoteAddress();
            } catch (ClosedChannelException e) {
                errorCode[0] = 10057;
            } catch (IOException e) {
                address = null;
            }
        }
        // Unlike getLocalEndPoint, every unusable remote address sets 10057. A socket that is not
        // connected therefore gets both a null return and the code.
        if ((address == null) || (address.getAddress() == null) || (address.getPort() <= 0)) {
            errorCode[0] = 10057;
            return null;
        }
        return new IPEndPoint(new IPAddress(address.getAddress().getAddress()), address.getPort());
    }

    @Override
    public SocketImpl accept(int[] errorCode) {
        errorCode[0] = 0;
        // A missing server channel raises an exception instead of an error code, so calling accept
        // before listen fails loudly.
        if ((serverChannel == null)) {
            throw new InvalidOperationException("You must call Bind and Listen before calling Accept.");
        }
        try {
            // get() blocks until a connection arrives. Exceptions thrown directly by accept()
            // reach mapAcceptError unchanged. A failure of the accept itself arrives wrapped in
            // ExecutionException and falls to the default code.
            AsyncSocketChannel channel = serverChannel.accept().get();
            if ((channel == null)) {
                errorCode[0] = 10035;
                return null;
            }
            return new AsyncSocketImpl(channel);
        } catch (Exception e) {
            errorCode[0] = mapAcceptError(e);
            return null;
        }
    }

    /**
     * Maps an accept exception to a numeric code by type. Any type not listed, including
     * ExecutionException, yields 10061.
     */
    private int mapAcceptError(Exception e) {
        if (e instanceof AcceptPendingException) {
            return 10037;
        }
        if (e instanceof NotYetBoundException) {
            return 10022;
        }
        return 10061;
    }

    @Override
    public void bind(EndPoint endPoint, int[] errorCode) {
        errorCode[0] = 0;
        IPEndPoint point = Operators.as(endPoint, IPEndPoint.class);
        // Anything the cast turns into null, including a non-IP end point, is rejected with 10044
        // before the channel is touched.
        if ((point == null)) {
            errorCode[0] = 10044;
            return;
        }
        if ((channel == null)) {
            errorCode[0] = 10022;
            return;
        }
        try {
            // The address goes through its string form and InetAddress.getByName. A text that
            // cannot be resolved therefore surfaces as UnknownHostException and is reported as
            // 11001.
            channel.bind(new InetSocketAddress(InetAddress.getByName(point.getAddress().toString()), point.getPort()));
        } catch (ConnectionPendingException e) {
            errorCode[0] = 10037;
        } catch (AlreadyBoundException e) {
            errorCode[0] = 10022;
        } catch (UnsupportedAddressTypeException e) {
            errorCode[0] = 10049;
        } catch (ClosedChannelException e) {
            errorCode[0] = 10058;
        } catch (UnknownHostException e) {
            errorCode[0] = 11001;
        } catch (IOException e) {//Generic IO error
            errorCode[0] = 10048;
        }
    }

    /**
     * Closes at most one channel per call: the server channel if present, otherwise the client
     * channel. The field is cleared even when close throws, so a second call does nothing and
     * leaves the code at 0.
     */
    @Override
    public void close(int[] errorCode) {
        errorCode[0] = 0;
        if ((serverChannel != null)) {
            try {
                serverChannel.close();
            } catch (IOException e) {
                errorCode[0] = 10022;
            }
            serverChannel = null;
        } else {
            if ((channel != null)) {
                try {
                    channel.close();
                } catch (IOException e) {
                    errorCode[0] = 10022;
                }
                channel = null;
            }
        }
    }

    @Override
    public void connect(EndPoint endPoint, int[] errorCode) {
        errorCode[0] = 0;
        IPEndPoint point = Operators.as(endPoint, IPEndPoint.class);
        if ((point == null)) {
            errorCode[0] = 10044;
            return;
        }
        try {
            // Waits for the asynchronous connect to finish.
            channel.connect(new InetSocketAddress(InetAddress.getByName(point.getAddress().toString()), point.getPort())).get();
        } catch (ExecutionException e) {
            errorCode[0] = mapConnectError(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
        } catch (Exception e) {
            errorCode[0] = mapConnectError(e);
        }
    }

    @Override
    public void getSocketOption(int level, int optionName, Object[] optionValues, int[] errorCode) {

    }

    @Override
    public void getRawSocketOption(int level, int optionName, byte[][] optionBytes, int[] errorCode) {

    }

    @Override
    public int ioControl(int controlCode, byte[] inBuffer, byte[] outBuffer, int[] errorCode) {
        return 0;
    }

    @Override
    public void listen(int backlog, int[] errorCode) {
        errorCode[0] = 0;
        if ((channel == null)) {
            errorCode[0] = 10022;
            return;
        }
        // The client channel is replaced by a server channel bound to the same local address.
        InetSocketAddress address = null;
        try {
            // The local address must be captured before the client channel is closed, because it
            // becomes the bind address of the new server channel.
            address = channel.getLocalAddress();
        } catch (ClosedChannelException e) {
            errorCode[0] = 10058;
            return;
        } catch (IOException e) {//Generic IO error
            errorCode[0] = 10048;
            return;
        }
        try {
            // A failed close is ignored, since the channel is discarded either way.
            channel.close();
        } catch (IOException e) {
        }
        // From here on, getLocalEndPoint, close and the accept methods work on serverChannel. If
        // opening or binding the server channel then fails, the error code is the only report.
        channel = null;
        try {
            serverChannel = AsyncServerChannel.open();
            // The backlog value is passed through unchanged to the server channel's bind.
            serverChannel.bind(address, backlog);
        } catch (ConnectionPendingException e) {
            errorCode[0] = 10037;
        } catch (AlreadyBoundException e) {
            errorCode[0] = 10022;
        } catch (UnsupportedAddressTypeException e) {
            errorCode[0] = 10049;
        } catch (ClosedChannelException e) {
            errorCode[0] = 10058;
        } catch (UnknownHostException e) {
            errorCode[0] = 11001;
        } catch (IOException e) {//Generic IO error
            errorCode[0] = 10048;
        }
    }

    @Override
    public boolean poll(int mode, int timeout, Socket socket, int[] errorCode) {
        return false;
    }

    @Override
    public int receive(byte[] bytes, int offset, int size, int flags, int[] errorCode) {
        // One read can return fewer bytes than size, so callers must loop for a fixed amount. For
        // example, asking for 1024 bytes when the peer has sent 100 returns 100.
        errorCode[0] = 0;
        try {
            // One read, waited for; end of stream reads as 0 bytes.
            int count = channel.read(ByteBuffer.wrap(bytes, offset, size)).get();
            return count < 0 ? 0 : count;
        } catch (NotYetConnectedException e) {
            errorCode[0] = 10057;
        } catch (IllegalArgumentException e) {
            errorCode[0] = 10022;
        } catch (Exception e) {
            errorCode[0] = 10054;
        }
        return 0;
    }

    @Override
    public int receiveFrom(byte[] bytes, int offset, int size, int flags, SocketAddress[] addresses, int[] errorCode) {
        // A stream socket: the sender is the connected peer, so addresses is not filled.
        return receive(bytes, offset, size, flags, errorCode);
    }

    @Override
    public int send(byte[] bytes, int offset, int size, int flags, int[] errorCode) {
        // Unlike receive, this loops until the whole range has been written, so success always
        // returns size. A failure after a partial write still returns 0 with the code set.
        errorCode[0] = 0;
        try {
            ByteBuffer buffer = ByteBuffer.wrap(bytes, offset, size);
            // Each write advances the buffer position by the number of bytes it accepted. For
            // example, size 10 can finish as one write of 6 followed by one of 4, after which
            // hasRemaining is false.
            while (buffer.hasRemaining()) {
                channel.write(buffer).get();
            }
            return size;
        } catch (NotYetConnectedException e) {
            errorCode[0] = 10057;
        } catch (IllegalArgumentException e) {
            errorCode[0] = 10022;
        } catch (Exception e) {
            errorCode[0] = 10054;
        }
        return 0;
    }

    @Override
    public int sendTo(byte[] bytes, int offset, int size, int flags, EndPoint endPoint, int[] errorCode) {
        // The data goes to the connected peer; endPoint is not used.
        return send(bytes, offset, size, flags, errorCode);
    }

    @Override
    public void setSocketOption(int level, int optionName, Object optionValue, byte[] optionBytes, int optionLength, int[] errorCode) {

    }

    @Override
    public void shutdown(int how, int[] errorCode) {

    }

    @Override
    public void register(Selector selector, int mode, Socket socket, int[] errorCode) {

    }

    @Override
    public boolean isOverlappedSupported() {
        return false;
    }

    @Override
    public SocketImpl createSslSocket(EndPoint endPoint) {
        return null;
    }

    /**
     * Reports whether the active channel has a local address. The client channel is checked before
     * the server channel, and any IOException reads as false.
     */
    @Override
    public boolean finishPendingConnect() {
        if ((channel != null)) {
            try {
                return channel.getLocalAddress() != null;
            } catch (IOException e) {
                return false;
            }
        } else {
            if ((serverChannel != null)) {
                try {
                    return serverChannel.getLocalAddress() != null;
                } catch (IOException e) {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isMultiplexSupported() {
        // True only in server mode, and only when the server channel reports a local address.
        if ((serverChannel != null)) {
            try {
                return serverChannel.getLocalAddress() != null;
            } catch (IOException e) {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * Only exceptions thrown while starting the accept are mapped into errorCode. The outcome of
     * the accept itself goes to the GClosure built from this object and args. Without a prior
     * listen, serverChannel is null and the resulting exception falls to the generic 10061 case.
     */
    public void acceptAsync(int[] errorCode, final SocketAsyncEventArgs args) {
        errorCode[0] = 0;
        try {
            serverChannel.accept(null, new GClosure(this, args));
        } catch (final AcceptPendingException e) {
            errorCode[0] = 10037;
        } catch (NotYetBoundException e) {
            errorCode[0] = 10022;
        } catch (ShutdownChannelGroupException e) {
            errorCode[0] = 995;
        } catch (Exception e) {
            errorCode[0] = 10061;
        }
    }


    /**
     * Returns at once with an AcceptResult that the callback completes later. If starting the
     * accept throws, the method returns null and the reason is in errorCode.
     */
    public IAsyncResult beginAccept(int[] errorCode, final AsyncCallback callback, Object state) {
        errorCode[0] = 0;
        if ((serverChannel == null)) {
            throw new InvalidOperationException("You must call Bind and Listen before calling Accept.");
        }
        try {
            final AsyncSocketImpl.AcceptResult result = new AcceptResult(state);
            serverChannel.accept(null, new CompletionCallback<AsyncSocketChannel, Object>() {
                @Override
                public void completed(AsyncSocketChannel channel, Object attachment) {
                    // The accepted socket is stored before setCompleted, so a thread woken by the
                    // wait handle finds it in place. The user callback runs last.
                    result.setAcceptedSocket(new AsyncSocketImpl(channel));
                    result.setCompleted(true);
                    callback.invoke(result);
                }

                @Override
                public void failed(Throwable exc, Object attachment) {
                    // setException also marks the result completed, so endAccept stops waiting and
                    // rethrows this failure.
                    result.setException(exc);
                    callback.invoke(result);
                }
            });
            return result;
        } catch (AcceptPendingException e) {
            errorCode[0] = 10037;
        } catch (NotYetBoundException e) {
            errorCode[0] = 10022;
        } catch (ShutdownChannelGroupException e) {
            errorCode[0] = 995;
        } catch (Exception e) {
            errorCode[0] = 10061;
        }
        return null;
    }

    /**
     * Unlike the other beginAccept, this overload raises SocketException with the mapped code
     * instead of writing an error array. When no accept socket is given, a new Socket around a
     * fresh AsyncSocketImpl is used. endAccept(byte[][], ...) later reads the data and code from
     * the result.
     */
    @Override
    public IAsyncResult beginAccept(Socket acceptSocket, int receiveSize, final AsyncCallback callback, Object state) {
        try {
            if (acceptSocket == null) {
                acceptSocket = new Socket(new AsyncSocketImpl());
            }
            AcceptWithDataResult result = new AcceptWithDataResult(acceptSocket, state);
            serverChannel.accept(null, new GClosure6(this, acceptSocket, receiveSize, result, callback));
            return result;
        } catch (AcceptPendingException e) {
            throw new SocketException(10037);
        } catch (NotYetBoundException e) {
            throw new SocketException(10022);
        } catch (ShutdownChannelGroupException e) {
            throw new SocketException(995);
        } catch (Exception e) {
            throw new SocketException(10061);
        }
    }


    /**
     * Dispatches on the result type. A data-accept result goes to the three-argument endAccept
     * with throwaway buffer and code arrays, and only the handle of the returned Socket is kept. A
     * plain AcceptResult is waited for, checked for failure, then returned.
     */
    public SocketImpl endAccept(IAsyncResult asyncResult) {
        if ((asyncResult == null)) throw new ArgumentNullException("result");

        AcceptWithDataResult acceptWithDataResult = Operators.as(asyncResult, AcceptWithDataResult.class);
        if ((acceptWithDataResult != null)) {
            return endAccept(new byte[][]{new byte[0]}, new int[] {0}, (acceptWithDataResult)).getGHHandle();
        }
        AcceptResult result = Operators.as(asyncResult, AcceptResult.class);
        if ((result == null)) throw new ArgumentException("Invalid IAsyncResult", "result");

        // The handle is created with the current completed state. If completion lands between the
        // check and the creation, the event starts signalled and waitOne returns immediately.
        if ((!asyncResult.isCompleted()))
            asyncResult.getAsyncWaitHandle().waitOne();
        result.rethrowIfFailed();
        return result.getAcceptedSocket();
    }


    /**
     * buffer[0] and errorCode[0] act as out parameters. They are written only when the accept
     * succeeded, because rethrowIfFailed throws first on failure.
     */
    @Override
    public Socket endAccept(byte[][] buffer, int[] errorCode, IAsyncResult asyncResult) {
        if ((asyncResult == null))
            throw new ArgumentNullException("result");
        AcceptWithDataResult result = Operators.as(asyncResult, AcceptWithDataResult.class);
        if ((result == null))
            throw new ArgumentException("Invalid IAsyncResult", "result");
        if ((!asyncResult.isCompleted()))
            asyncResult.getAsyncWaitHandle().waitOne();
        result.rethrowIfFailed();
        buffer[0] = result.getData();
        errorCode[0] = result.getErrorCode();
        return result.getAcceptedSocket();
    }


    public void connectAsync(int[] errorCode, final SocketAsyncEventArgs args) {
        errorCode[0] = 0;
        try {
            IPEndPoint point = Operators.as(args.getRemoteEndPoint(), IPEndPoint.class);
            // A synchronous failure to start the connect is mapped by type into errorCode. A
            // failure delivered later always reports 10061 through args, whatever its cause.
            channel.connect(new InetSocketAddress(InetAddress.getByName(point.getAddress().toString()), point.getPort()),
                    null, new CompletionCallback<Void, Object>() {
                        @Override
                        public void completed(Void result, Object attachment) {
                            // The error must be set before onCompleted, because the handler reads
                            // it from args.
                            args.setSocketError(0);
                            args.onCompleted(args);
                        }

                        @Override
                        public void failed(Throwable exc, Object attachment) {
                            args.setSocketError(10061);
                            args.onCompleted(args);
                        }
                    }
            );
        } catch (AlreadyConnectedException e) {
            errorCode[0] = 10056;
        } catch (ConnectionPendingException e) {
            errorCode[0] = 10037;
        } catch (UnresolvedAddressException e) {
            errorCode[0] = 10039;
        } catch (UnsupportedAddressTypeException e) {
            errorCode[0] = 10041;
        } catch (ShutdownChannelGroupException e) {
            errorCode[0] = 995;
        } catch (SecurityException e) {
            errorCode[0] = 10013;
        } catch (Exception e) {
            errorCode[0] = 10061;
        }
    }


    /**
     * Follows the same split as connectAsync. Problems starting the connect go into errorCode with
     * a null return; later failures are stored in the returned result for endConnect to rethrow.
     */
    public IAsyncResult beginConnect(EndPoint endPoint, int[] errorCode, final AsyncCallback callback, Object state) {
        errorCode[0] = 0;
        try {
            final AsyncResultBase result = new AsyncResultBase(state);
            IPEndPoint end = Operators.as(endPoint, IPEndPoint.class);
            channel.connect(new InetSocketAddress(InetAddress.getByName(end.getAddress().toString()), end.getPort()),
                    null, new CompletionCallback<Void, Object>() {
                        @Override
                        public void completed(Void result2, Object attachment) {
                            result.setCompleted(true);
                            callback.invoke(result);
                        }

                        @Override
                        public void failed(Throwable exc, Object attachment) {
                            result.setException(exc);
                            callback.invoke(result);
                        }
                    }
            );
            return result;
        } catch (AlreadyConnectedException ex) {
            errorCode[0] = 10056;
        } catch (ConnectionPendingException ex) {
            errorCode[0] = 10037;
        } catch (UnresolvedAddressException ex) {
            errorCode[0] = 10039;
        } catch (UnsupportedAddressTypeException ex) {
            errorCode[0] = 10041;
        } catch (ShutdownChannelGroupException ex) {
            errorCode[0] = 995;
        } catch (SecurityException ex) {
            errorCode[0] = 10013;
        } catch (Exception ex) {
            errorCode[0] = 10061;
        }
        return null;
    }


    /**
     * Has no return value. It only waits for completion and rethrows the stored failure, so a
     * normal return means the connect succeeded.
     */
    public void endConnect(IAsyncResult asyncResult) {
        if ((asyncResult == null))
            throw new ArgumentNullException("result");
        AsyncResultBase result = Operators.as(asyncResult, AsyncResultBase.class);
        if ((result == null))
            throw new ArgumentException("Invalid IAsyncResult", "result");
        if ((!asyncResult.isCompleted()))
            asyncResult.getAsyncWaitHandle().waitOne();
        result.rethrowIfFailed();
    }

    public IAsyncResult beginDisconnect(final int[] errorCode, boolean reuseSocket, AsyncCallback callback, Object state) {
        errorCode[0] = 0;
        // The delegate's body calls close with the caller's errorCode array, so that array
        // receives close's code whenever the delegate runs.
        return DelegateHelper.beginInvoke(new DelegatingProxy(callback, callback, state) {
            protected void beginInvoke() {
                AsyncSocketImpl.this.close(errorCode);
            }
        });
    }

    public void endDisconnect(IAsyncResult asyncResult) {
        // Only an AsyncResult is accepted. Its delegate is handed back to DelegateHelper.endInvoke
        // to finish the invocation that beginDisconnect started.
        AsyncResult result = Operators.as(asyncResult, AsyncResult.class);
        if ((result == null))
            throw new ArgumentException("Invalid IAsyncResult", "result");
        DelegateHelper.endInvoke((Delegate) result.getAsyncDelegate(), asyncResult);
    }


    public void receiveAsync(int[] errorCode, final SocketAsyncEventArgs args) {
        errorCode[0] = 0;
        try {
            ByteBuffer buffer;
            // A single buffer is read into directly. A buffer list is first concatenated into a
            // temporary array, and the data is copied back into the segments on completion.
            if ((args.getBuffer() != null))
                buffer = ByteBuffer.wrap(args.getBuffer(), args.getOffset(), args.getCount());
            else buffer = ByteBuffer.wrap(concatBuffers(args.getBufferList()));
            channel.read(buffer, null, new CompletionCallback<Integer, Object>() {
                @Override
                public void completed(Integer bytesRead, Object attachment) {
                    // The copy-back happens before bytes and error are published so onCompleted
                    // sees filled segments. The end of the stream (-1) is reported as 0 bytes.
                    int count = Math.max(0, bytesRead.intValue());
                    if ((args.getBufferList() != null))
                        copyToBuffers(buffer.array(), count, args.getBufferList());
                    args.setBytesTransferred(count);
                    args.setSocketError(0);
                    args.onCompleted(args);
                }

                @Override
                public void failed(Throwable exc, Object attachment) {
                    // Every asynchronous failure is reported as 0 bytes with code 10061; the
                    // actual cause is not passed on.
                    args.setBytesTransferred(0);
                    args.setSocketError(10061);
                    args.onCompleted(args);
                }
            });
        } catch (IllegalArgumentException e) {
            errorCode[0] = 10022;
        } catch (ReadPendingException e) {
            errorCode[0] = 10037;
        } catch (NotYetConnectedException e) {
            errorCode[0] = 10057;
        } catch (ShutdownChannelGroupException e) {
            errorCode[0] = 995;
        } catch (Exception e) {
            errorCode[0] = 10061;
        }
    }

    /**
     * Behaves exactly like receiveAsync.
     */
    public void receiveAsync2(int[] errorCode, SocketAsyncEventArgs args) {
        receiveAsync(errorCode, args);
    }

    @Override
    public IAsyncResult beginReceive(byte[] bytes, int offset, int size, int flag, int[] errorCode, final AsyncCallback callback, Object state) {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(bytes, offset, size);
            final ReceiveResult result = new ReceiveResult(state);
            channel.read(buffer, null, new CompletionCallback<Integer, Object>() {
                @Override
                public void completed(Integer bytesRead, Object attachment) {
                    // setBytesReceived turns the end-of-stream value -1 into 0.
                    result.setBytesReceived(bytesRead.intValue());
                    result.setCompleted(true);
                    callback.invoke(result);
                }

                @Override
                public void failed(Throwable exc, Object attachment) {
                    result.setException(exc);
                    callback.invoke(result);
                }
            });
            return result;
        } catch (IllegalArgumentException e) {
            errorCode[0] = 10022;
        } catch (ReadPendingException e) {
            errorCode[0] = 10037;
        } catch (NotYetConnectedException e) {
            errorCode[0] = 10057;
        } catch (ShutdownChannelGroupException e) {
            errorCode[0] = 995;
        } catch (Exception e) {
            errorCode[0] = 10061;
        }
        return null;
    }

    @Override
    public IAsyncResult beginReceive(IGenericList<ArraySegment<Byte>> buffers, int flag, int[] errorCode, final AsyncCallback callback, Object state) {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(concatBuffers(buffers));
            final ReceiveResult result = new ReceiveResult(state, buffers, buffer);
            channel.read(buffer, null, new CompletionCallback<Integer, Object>() {
                @Override
                public void completed(Integer count, Object attachment) {
                    result.setBytesReceived(count.intValue());
                    result.setCompleted(true);
                    callback.invoke(result);
                }

                @Override
                public void failed(Throwable exc, Object attachment) {
                    result.setException(exc);
                    callback.invoke(result);
                }
            });
            return result;
        } catch (IllegalArgumentException e) {
            errorCode[0] = 10022;
        } catch (ReadPendingException e) {
            errorCode[0] = 10037;
        } catch (NotYetConnectedException e) {
            errorCode[0] = 10057;
        } catch (ShutdownChannelGroupException e) {
            errorCode[0] = 995;
        } catch (Exception e) {
            errorCode[0] = 10061;
        }
        return null;
    }

    @Override
    public int endReceive(IAsyncResult asyncResult, int[] errorCode) {
        // Waits for completion, rethrows a stored failure, and then returns the clamped byte
        // count.
        if ((asyncResult == null))
            throw new ArgumentNullException("result");
        ReceiveResult result = Operators.as(asyncResult, ReceiveResult.class);
        if ((result == null))
            throw new ArgumentException("Invalid IAsyncResult", "result");
        if ((!asyncResult.isCompleted()))
            asyncResult.getAsyncWaitHandle().waitOne();
        result.rethrowIfFailed();
        // socketError is never assigned after its initializer, so this always reports 0; failures
        // surface through rethrowIfFailed instead.
        errorCode[0] = result.getSocketError();
        return result.getBytesReceived();
    }


    public void sendAsync(int[] errorCode, final SocketAsyncEventArgs args) {
        errorCode[0] = 0;
        try {
            ByteBuffer buffer;
            // Segment contents are copied when the call is made, so changes to the segments after
            // that point are not sent.
            if ((args.getBuffer() != null))
                buffer = ByteBuffer.wrap(args.getBuffer(), args.getOffset(), args.getCount());
            else {
                byte[] bytes = concatBuffers(args.getBufferList());
                buffer = ByteBuffer.wrap(bytes, 0, bytes.length);
            }
            // A single write is issued with no loop like the one in send, so the count passed to
            // completed can be less than the buffer length.
            channel.write(buffer, null, new CompletionCallback<Integer, Object>() {
                @Override
                public void completed(Integer bytesRead, Object attachment) {
                    args.setBytesTransferred(bytesRead);
                    args.setSocketError(0);
                    args.onCompleted(args);
                }

                @Override
                public void failed(Throwable exc, Object attachment) {
                    args.setBytesTransferred(0);
                    args.setSocketError(10061);
                    args.onCompleted(args);
                }
            });
        } catch (WritePendingException e) {
            errorCode[0] = 10037;
        } catch (NotYetConnectedException e) {
            errorCode[0] = 10057;
        } catch (ShutdownChannelGroupException e) {
            errorCode[0] = 995;
        } catch (Exception e) {
            errorCode[0] = 10061;
        }
    }

    public void sendAsync2(int[] errorCode, SocketAsyncEventArgs args) {
        sendAsync(errorCode, args);
    }

    /**
     * One write is issued, so the bytes sent reported through endSend may be fewer than size.
     */
    @Override
    public IAsyncResult beginSend(byte[] bytes, int offset, int size, int flag, int[] errorCode, final AsyncCallback callback, Object state) {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(bytes, offset, size);
            final SendResult result = new SendResult(state);
            channel.write(buffer, null, new CompletionCallback<Integer, Object>() {
                @Override
                public void completed(Integer count, Object attachment) {
                    result.setBytesSent(count.intValue());
                    result.setCompleted(true);
                    callback.invoke(result);
                }

                @Override
                public void failed(Throwable exc, Object attachment) {
                    result.setException(exc);
                    callback.invoke(result);
                }
            });
            return result;
        } catch (WritePendingException e) {
            errorCode[0] = 10037;
        } catch (NotYetConnectedException e) {
            errorCode[0] = 10057;
        } catch (ShutdownChannelGroupException e) {
            errorCode[0] = 995;
        } catch (Exception e) {
            errorCode[0] = 10061;
        }
        return null;
    }

    @Override
    public IAsyncResult beginSend(IGenericList<ArraySegment<Byte>> buffers, int flag, int[] errorCode, final AsyncCallback callback, Object state) {
        try {
            byte[] bytes = concatBuffers(buffers);
            ByteBuffer buffer = ByteBuffer.wrap(bytes, 0, bytes.length);
            final AsyncSocketImpl.SendResult result = new SendResult(state);
            channel.write(buffer, null, new CompletionCallback<Integer, Object>() {
                @Override
                public void completed(Integer count, Object attachment) {
                    result.setBytesSent(count.intValue());
                    result.setCompleted(true);
                    callback.invoke(result);
                }

                @Override
                public void failed(Throwable exc, Object attachment) {
                    result.setException(exc);
                    callback.invoke(result);
                }
            });
            return result;
        } catch (WritePendingException e) {
            errorCode[0] = 10037;
        } catch (NotYetConnectedException e) {
            errorCode[0] = 10057;
        } catch (ShutdownChannelGroupException e) {
            errorCode[0] = 995;
        } catch (Exception e) {
            errorCode[0] = 10061;
        }
        return null;
    }

    @Override
    public int endSend(IAsyncResult asyncResult, int[] errorCode) {
        // Waits for completion, rethrows a stored failure, and returns the count from the single
        // write.
        if ((asyncResult == null))
            throw new ArgumentNullException("result");

        SendResult result = Operators.as(asyncResult, SendResult.class);
        if ((result == null))
            throw new ArgumentException("Invalid IAsyncResult", "result");
        if ((!asyncResult.isCompleted()))
            asyncResult.getAsyncWaitHandle().waitOne();
        result.rethrowIfFailed();
        errorCode[0] = result.getSocketError();
        return result.getBytesSent();
    }

    /**
     * The checks run from specific types to general ones. ConnectException is tested before the
     * generic IOException test, so a refused connection maps to 10061 rather than 10048.
     * ClosedChannelException and UnknownHostException are matched earlier still.
     */
    private int mapConnectError(Exception e) {
        if (e instanceof ConnectionPendingException) {
            return 10037;
        }
        if (e instanceof AlreadyBoundException) {
            return 10022;
        }
        if (e instanceof UnsupportedAddressTypeException) {
            return 10049;
        }
        if (e instanceof ClosedChannelException) {
            return 10058;
        }
        if (e instanceof UnknownHostException) {
            return 11001;
        }
        if (e instanceof java.net.ConnectException) {
            return 10061;
        }
        if (e instanceof IOException) {//Generic IO error
            return 10048;
        }
        return 10061;
    }


    /**
     * Makes two passes over the list: the first sums the segment counts to size the array, the
     * second copies each segment's range in order. For example, segments of 4 and 6 bytes yield a
     * 10-byte array. A null Byte element becomes 0.
     */
    private static byte[] concatBuffers(IGenericList<ArraySegment<Byte>> buffers) {
        int count = 0;
        for (ArraySegment<Byte> segment : buffers) {
            count += segment.getCount();
        }
        byte[] result = new byte[count];
        int pos = 0;
        for (ArraySegment<Byte> segment : buffers) {
            Byte[] buff = segment.getArray();
            int start = segment.getOffset();
            int end = start + segment.getCount();
            for (int i = start; i < end; i++) {
                result[pos++] = buff[i] == null ? (byte) 0 : buff[i].byteValue();
            }
        }
        return result;
    }

    /**
     * Copies from source into the segments in list order and stops once bytesRead bytes are
     * placed. For example, segments of 4 and 6 with bytesRead 5 fill the first segment and the
     * first byte of the second. The stop check runs after each copy, so bytesRead 0 still writes
     * back the first byte.
     */
    private static void copyToBuffers(byte[] source, int bytesRead, IGenericList<ArraySegment<Byte>> buffers) {
        int pos = 0;
        for (ArraySegment<Byte> segment : buffers) {
            Byte[] buff = segment.getArray();
            int start = segment.getOffset();
            int end = start + segment.getCount();
            for (int i = start; i < end; i++) {
                buff[i] = (source[pos++]);
                if (pos >= bytesRead) {
                    return;
                }
            }
        }
    }

    // Accessor for replaceChannel, used from outside this class.
    static void access$000(AsyncSocketImpl socketImpl, AsyncSocketChannel channel) {
        socketImpl.replaceChannel(channel);
    }

    /**
     * Shared completion state for every begin/end pair. completed is volatile so isCompleted polls
     * see the callback's write. The wait handle is created lazily and signalled under the same
     * lock.
     */
    private static class AsyncResultBase implements IAsyncResult {
        private Object asyncState;
        private WaitHandle waitHandle;
        private volatile boolean completed = false;
        private Throwable exception;
        private int socketError = 0;

        private AsyncResultBase(Object asyncState) {
            this.asyncState = asyncState;
        }

        @Override
        public Object getAsyncState() {
            return asyncState;
        }

        @Override
        public WaitHandle getAsyncWaitHandle() {
            // Creating the handle under the lock, with completed as its initial state, pairs with
            // setCompleted. Whether a handle appears before or after completion, a waiter is never
            // left blocked.
            synchronized (this) {
                if ((waitHandle == null)) {
                    waitHandle = new ManualResetEvent(completed);
                }
            }
            return waitHandle;
        }

        /**
         * Always false, because every completion arrives through a channel callback rather than in
         * the begin call.
         */
        public boolean getCompletedSynchronously() {
            return false;
        }

        @Override
        public boolean isCompleted() {
            return completed;
        }

        /**
         * The flag is written before the lock is taken. A handle created after that point
         * therefore starts signalled. Setting false does not reset an existing event.
         */
        public void setCompleted(boolean completed) {
            this.completed = completed;
            synchronized (this) {
                if ((waitHandle != null) && completed) {
                    ((ManualResetEvent) waitHandle).set();
                }
            }
        }

        public void setException(Throwable exception) {
            // The exception is stored before completion is signalled, so a thread woken in an end
            // method finds it in rethrowIfFailed.
            this.exception = exception;
            setCompleted(true);
        }

        /**
         * Unchecked exceptions are rethrown as they are. Any other Throwable, including an Error,
         * is wrapped in a RuntimeException.
         */
        public void rethrowIfFailed() {
            if ((exception != null)) {
                if (exception instanceof RuntimeException) {
                    throw (RuntimeException) exception;
                }
                throw new RuntimeException(exception);
            }
        }

        public int getSocketError() {
            return socketError;
        }
    }

    /**
     * Carries the implementation created for the accepted channel, which endAccept returns.
     */
    private static class AcceptResult extends AsyncResultBase {
        private AsyncSocketImpl acceptedSocket;

        private AcceptResult(Object asyncState) {
            super(asyncState);
        }

        public void setAcceptedSocket(AsyncSocketImpl acceptedSocket) {
            this.acceptedSocket = acceptedSocket;
        }

        public AsyncSocketImpl getAcceptedSocket() {
            return acceptedSocket;
        }
    }

    /**
     * Package-private with public setters, so its data and error code can be filled from elsewhere
     * in the package. endAccept hands them back as out values along with the accept socket given
     * to beginAccept.
     */
    static class AcceptWithDataResult extends AsyncResultBase {
        private byte[] data;
        private int errorCode;
        private Socket acceptedSocket;

        private AcceptWithDataResult(Socket acceptedSocket, Object asyncState) {
            super(asyncState);
            this.acceptedSocket = acceptedSocket;
        }

        public byte[] getData() {
            return data;
        }

        public void setData(byte[] data) {
            this.data = data;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public Socket getAcceptedSocket() {
            return acceptedSocket;
        }
    }

    /**
     * buffers and buffer are set only by the scatter constructor. When they are null,
     * setBytesReceived copies nothing back.
     */
    private static class ReceiveResult extends AsyncResultBase {
        private int bytesReceived;
        private IGenericList<ArraySegment<Byte>> buffers;
        private ByteBuffer buffer;

        private ReceiveResult(Object asyncState) {
            super(asyncState);
        }

        private ReceiveResult(Object asyncState, IGenericList<ArraySegment<Byte>> buffers, ByteBuffer buffer) {
            super(asyncState);
            this.buffers = buffers;
            this.buffer = buffer;
        }

        public int getBytesReceived() {
            return bytesReceived;
        }

        public void setBytesReceived(int bytesReceived) {
            // The end of the stream (-1) is reported as 0 bytes.
            bytesReceived = Math.max(0, bytesReceived);
            this.bytesReceived = bytesReceived;
            // This copy runs inside the setter, which the callbacks call before setCompleted, so
            // the segments are filled before anyone is woken.
            if ((buffers != null)) {
                copyToBuffers(buffer.array(), bytesReceived, buffers);
            }
        }
    }

    /**
     * Holds the byte count of a single write for endSend to return.
     */
    private static class SendResult extends AsyncResultBase {
        private int bytesSent;

        private SendResult(Object asyncState) {
            super(asyncState);
        }

        public int getBytesSent() {
            return bytesSent;
        }

        public void setBytesSent(int bytesSent) {
            this.bytesSent = bytesSent;
        }
    }

}
