/*
 * Wraps one TCP connection on Java NIO channels and reports each failure by writing a
 * Windows-style numeric code into a one-element errorCode array instead of throwing. An instance
 * starts in client state around a SocketChannel, either freshly opened or handed back by accept.
 * Calling listen closes that channel and replaces it with a ServerSocketChannel bound to the
 * address that bind saved, so most methods branch on whether serverSocket is set. Calls must go
 * bind, then listen, then accept. Poll and register switch the channel to non-blocking mode to use
 * a Selector, and poll switches it back afterwards. createSslSocket layers TLS over a connected
 * blocking socket and returns it as a JavaSocketAdapter.
 */
package com.aspose.ms.core.System.Net.Sockets;

import com.aspose.ms.System.ApplicationException;
import com.aspose.ms.System.ArraySegment;
import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.Collections.Generic.IGenericList;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.Net.EndPoint;
import com.aspose.ms.core.System.Net.IPAddress;
import com.aspose.ms.System.Net.IPEndPoint;
import com.aspose.ms.System.Net.SocketAddress;
import com.aspose.ms.System.Net.Sockets.LingerOption;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core._net.util.Net;
import com.aspose.ms.lang.Operators;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.channels.AlreadyConnectedException;
import java.nio.channels.AsynchronousCloseException;
import java.nio.channels.Channels;
import java.nio.channels.ConnectionPendingException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.channels.UnresolvedAddressException;
import java.nio.channels.UnsupportedAddressTypeException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Socket adapter implements the SocketImpl class methods.
 * The current SocketAdapter implementation uses Java Non Blocking Sockets to emulate Microsoft Socket operations.
 * Error codes are Windows socket error numbers.
 */
class SocketAdapter implements SocketImpl {

    /**
     * {@link java.nio.channels.ServerSocketChannel ServerSocketChannel} attribute.
     */
    private ServerSocketChannel serverChannel;

    /**
     * {@link java.nio.channels.SocketChannel SocketChannel} attribute.
     */
    private SocketChannel channel;

    /**
     * {@link java.net.ServerSocket ServerSocket} attribute.
     */
    private ServerSocket serverSocket;

    /**
     * {@link java.net.Socket Socket} attribute.
     */
    private Socket socket;

    /**
     * Local end point socket address.
     */
    private InetSocketAddress localEndPoint;

    /**
     * Opens a new, unconnected client channel. The constructor has no errorCode array, so an open
     * failure is rethrown unchecked.
     */
    public SocketAdapter()  {
        try {
            channel = SocketChannel.open();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        // Methods check only socket for null and then use channel, so close and listen always set
        // and clear the two fields together.
        socket = channel.socket();
    }

    /**
     * Wraps a channel returned by serverChannel.accept, so the new adapter starts in client state
     * with that channel's blocking mode.
     */
    public SocketAdapter(SocketChannel channel)
    {
        this.channel = channel;
        this.socket = this.channel.socket();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // After close both sockets are null and the hash is -1. Otherwise the string form of the
        // active socket is hashed, with the server socket checked first.
        if (socket == null && serverSocket == null) {
            return -1;
        }
        if (serverSocket != null) {
            return serverSocket.toString().hashCode();
        }
        return socket.toString().hashCode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getAvailable(int[] errorCode)  {
        errorCode[0] = 0;
        int result = 0;
        // A socket that is closed or not connected reports 0 bytes and no error. An exception from
        // available also gives 0, but with code 10054.
        if (socket != null && socket.isConnected())
        {
            try {
                result = socket.getInputStream().available();
            } catch (Exception ex) {
                result = 0;
                errorCode[0] = 10054;
            }
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setBlocking(boolean blocking, int[] errorCode) {
        errorCode[0] = 0;
        // Once close has cleared both pairs, there is no channel left to configure.
        if (socket == null && serverSocket == null) {
            errorCode[0] = 10022;
            return;
        }
        try {
            // While listening, the server channel's mode is changed instead of the client
            // channel's, because listen has already closed the client channel.
            if (serverSocket != null) {
                serverChannel.configureBlocking(blocking);
            } else {
                channel.configureBlocking(blocking);
            }
        } catch (Exception ex) {
            errorCode[0] = 10022;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EndPoint getLocalEndPoint(int[] errorCode) {
        errorCode[0] = 0;
        InetSocketAddress result = null;
        try{
            // The address saved by bind takes priority. After listen closes the client socket,
            // this cached value is still the address the server was bound to.
            if (localEndPoint != null) {
                result = localEndPoint;
            } else if (serverSocket != null) {
                result = (InetSocketAddress) serverSocket.getLocalSocketAddress();
            } else {
                result = (InetSocketAddress) socket.getLocalSocketAddress();
            }
        } catch (Exception ex) {
            result = null;
        }
        // An unbound socket has no local address, and a closed one throws NullPointerException,
        // which the catch turns into null. Both cases return null while errorCode stays 0.
        if (result == null || result.getAddress() == null || result.getPort() < 0) {
            return null;
        }
        return new IPEndPoint(new IPAddress(result.getAddress().getAddress()), result.getPort());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EndPoint getRemoteEndPoint(int[] errorCode) {
        errorCode[0] = 0;
        InetSocketAddress result = null;
        // Only a bound client socket is inspected. The server state, a closed adapter or an
        // unbound socket all return null with no error.
        if (socket != null && socket.isBound()) {
            try {
                result = (InetSocketAddress) socket.getRemoteSocketAddress();
            } catch (Exception ex) {
                result = null;
            }

            // A bound but unconnected socket has no peer, or reports port 0, so it is treated as
            // not connected.
            if (result == null || result.getAddress() == null || result.getPort() <= 0) {
                errorCode[0] = 10057;
                return null;
            }

            return new IPEndPoint(new IPAddress(result.getAddress().getAddress()), result.getPort());
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SocketImpl accept(int[] errorCode)  {
        errorCode[0] = 0;

        // This is the one precondition failure that throws instead of setting a code.
        if (serverSocket == null)
        {
            throw new InvalidOperationException("You must call Bind and Listen before calling Accept.");
        }
        try {
            // In non-blocking mode accept returns null when no connection is waiting. Code 10035
            // tells the caller to retry, for example after poll.
            SocketChannel sock = serverChannel.accept();
            if (sock == null) {
                errorCode[0] = 10035;
                return null;
            }
            return new SocketAdapter(sock);
        } catch (AsynchronousCloseException ex) {
            // The channel was closed from another thread while accept was waiting.
            errorCode[0] = 10004;
            return null;
        } catch (Exception ex) {
            errorCode[0] = 10061;
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void bind(EndPoint endPoint, int[] errorCode)  {
        errorCode[0] = 0;

        IPEndPoint addr = Operators.as(endPoint, IPEndPoint.class);
        if (addr == null)
        {
            errorCode[0] = 10044;
            return;
        }

        // Only a fresh client socket can be bound: one that is not bound, not connected and has no
        // pending connect. Any other state gets 10022.
        if (socket != null && !socket.isBound() && !socket.isConnected()  && !channel.isConnectionPending()) {

            try {
                // A throwaway socket is bound first to turn the request into a concrete address.
                // For example, port 0 becomes the ephemeral port the system picks. That result is
                // saved in localEndPoint and used again by listen after the client channel is
                // gone. The probe copies the reuse flag so it binds under the same rule as the
                // real socket.
                Socket testSocket = new Socket();
                try {
                    testSocket.setReuseAddress(socket.getReuseAddress());
                    testSocket.bind(
                            new InetSocketAddress(
                                    InetAddress.getByName(addr.getAddress().toString()),
                                    addr.getPort()));

                    localEndPoint = (InetSocketAddress) testSocket.getLocalSocketAddress();
                } finally {
                    testSocket.close();
                }
                // The real socket binds to exactly the address the probe got. If this step fails,
                // localEndPoint has still been updated.
                socket.bind(this.localEndPoint);
            } catch (Exception ex) {
                // A failure in either the probe or the real bind is reported as 10048.
                errorCode[0] = 10048;
            }

            return;
        }
        errorCode[0] = 10022;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close(int[] errorCode) {
        errorCode[0] = 0;

        // The server pair is closed while listening, otherwise the client pair. Both fields are
        // nulled even when a close call failed, so later calls see a closed adapter. A second
        // close finds both null and reports 0.
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (Exception ex) {
                errorCode[0] = 10022;
            }

            try {
                serverChannel.close();
            } catch (Exception ex) {
                errorCode[0] = 10022;
            }
            serverSocket = null;
            serverChannel = null;
        } else if (socket != null) {
            try {
                socket.close();
            } catch (Exception ex) {
                errorCode[0] = 10022;
            }

            try {
                channel.close();
            } catch (Exception ex) {
                errorCode[0] = 10022;
            }
            socket = null;
            channel = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void connect(EndPoint endPoint, int[] errorCode) {
        errorCode[0] = 0;

        IPEndPoint addr = Operators.as(endPoint, IPEndPoint.class);
        if (addr == null)
        {
            errorCode[0] = 10044;
            return;
        }

        if (socket == null)
        {
            errorCode[0] = 10022;
            return;
        }

        // A repeated connect is refused before the channel is touched.
        if (socket.isConnected() || channel.isConnectionPending())
        {
            errorCode[0] = 10056;
            return;
        }

        try
        {
            // A non-blocking connect returns false and leaves the connection pending. Code 10035
            // tells the caller to complete it through poll, finishPendingConnect, send or receive.
            // A blocking connect either returns true or throws.
            if (!channel.connect(new InetSocketAddress(InetAddress.getByName(addr.getAddress().toString()),
                    addr.getPort()))) {
                errorCode[0] = 10035;
            }
        }
        catch (AlreadyConnectedException ex) {
            // Each NIO exception is mapped to its own code. Any other failure, including a refused
            // connection or a failed name lookup, becomes 10061.
            errorCode[0] = 10056;
        } catch (ConnectionPendingException ex) {
            errorCode[0] = 10036;
        } catch (UnresolvedAddressException ex) {
            errorCode[0] = 10039;
        } catch (UnsupportedAddressTypeException ex) {
            errorCode[0] = 10041;
        } catch (AsynchronousCloseException ex) {
            errorCode[0] = 10004;
        } catch (Exception ex) {
            errorCode[0] = 10061;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void listen(int backlog, int[] errorCode) {
        errorCode[0] = 0;
        // Requires a prior successful bind, because the server socket reuses the address bind
        // saved.
        if (socket == null || !socket.isBound()) {
            errorCode[0] = 10022;
            return;
        }
        if (socket.isConnected()  || channel.isConnectionPending())
        {
            errorCode[0] = 10056;
            return;
        }

        // The blocking mode and reuse flag are read before the client socket is closed, so the
        // server channel inherits them.
        boolean blocking = channel.isBlocking();
        boolean reuseAddress = false;

        try {
            reuseAddress = socket.getReuseAddress();
        } catch (SocketException ex) {
        }

        try {
            // A client SocketChannel cannot listen, so the bound client pair is closed first,
            // ignoring errors, which also frees its port.
            socket.close();
        } catch (Exception ex) {
        }
        try {
            channel.close();
        } catch (Exception ex) {
        }

        socket = null;
        channel = null;

        try {
            serverChannel = ServerSocketChannel.open();
            serverSocket = serverChannel.socket();
            serverSocket.setReuseAddress(reuseAddress);
            // Binds the new server socket to the address saved by bind. Any failure while opening
            // or binding gives 10048, and the adapter is then left without a client socket.
            serverSocket.bind(this.localEndPoint, backlog);
            serverChannel.configureBlocking(blocking);
        } catch (Exception ex) {
            errorCode[0] = 10048;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean poll(int mode, int timeout, com.aspose.ms.System.Net.Sockets.Socket sa, int[] errorCode)  {
        errorCode[0] = 0;
        // Mode 2 only has meaning while a connect is pending. Without one the answer is false
        // right away, with no selector.
        if (mode == 2  && (channel == null || !channel.isConnectionPending())) {
            return false;
        }
        Selector selector = null;
        try {
            selector = Selector.open();
        } catch (IOException ex) {
            errorCode[0] = 0;
        }
        // The blocking state is recorded here because register switches the channel to
        // non-blocking. It is restored on both exit paths below.
        boolean wasBlocking = serverSocket != null ? serverChannel.isBlocking() : channel != null && channel.isBlocking();
        // Mode 0 asks register for read or accept interest. Modes 1 and 2 both become 1, which is
        // write or connect interest.
        register(selector, mode == 0 ? 0 : 1, sa, errorCode);
        if (errorCode[0] != 0) {
            errorCode[0] = 0;
            SelectorUtil.close(selector);
            if (wasBlocking) {
                setBlocking(true, new int[1]);
            }
            // If registration failed, mode 2 answers true and the other modes answer false.
            return (mode == 2);
        }
        boolean result = false;

        // Worked conversion: a negative timeout becomes 0, which Selector.select treats as waiting
        // with no limit. A timeout of 0 to 999 becomes 1. A larger one is divided by 1000, so 2500
        // becomes 2. The result is passed to select as milliseconds.
        long timeoutL = 1;

        if (timeout < 0) {
            timeoutL = 0;
        } else if (timeout > 999) {
            timeoutL = timeout / 1000;

        }
        int res = 0;
        try {
            // On the server side, register adds nothing for modes other than 0. Select then just
            // waits out the timeout, returns 0 and the result is false.
            res = selector.select(timeoutL);
        } catch (Exception ex) {
            errorCode[0] = 10022;
        }

        if (res > 0)
        {
            // A ready key while a connect is pending is settled with finishConnect. Mode 2 then
            // answers true only if the connect did not finish or threw. The other modes answer
            // true only if it finished.
            if (socket != null && channel.isConnectionPending()) {
                boolean isFinished = false;

                try {
                    isFinished = channel.finishConnect();
                } catch (Exception ex) {
                }

                if (isFinished) {
                    result = (mode != 2);
                }
                else
                {
                    result = (mode == 2);
                }
            }
            else
            {
                // Any other ready key means the requested readiness was reached.
                result = true;
            }
        }

        SelectorUtil.close(selector);
        if (wasBlocking) {
            setBlocking(true, new int[1]);
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void register(Selector selector, int mode, com.aspose.ms.System.Net.Sockets.Socket sa, int[] errorCode) {
        errorCode[0] = 0;
        // The server channel supports only accept interest, which is mode 0. Any other mode
        // returns with nothing registered and no error.
        if (serverSocket != null) {
            if (mode != 0) {
                return;
            }
            try {
                if (serverChannel.isBlocking())
                {
                    serverChannel.configureBlocking(false);
                }
                serverChannel.register(selector, SelectionKey.OP_ACCEPT, sa);
            } catch (Exception ex) {
                errorCode[0] = 10022;
            }
        } else {
            try {
                int options = SelectionKey.OP_READ;

                // Mode 0, and any negative mode, keeps read interest. A positive mode waits for
                // the connect to complete if one is pending, otherwise for the channel to be
                // writable.
                if (mode > 0) {
                    if (channel.isConnectionPending()) {
                        options = SelectionKey.OP_CONNECT;
                    } else {
                        options = SelectionKey.OP_WRITE;
                    }
                }

                // A Selector needs non-blocking channels. The channel is left non-blocking, so
                // callers must restore the mode themselves, as poll does.
                if (channel.isBlocking())
                {
                    channel.configureBlocking(false);
                }
                // The caller's Socket is attached to the key so whoever reads the selected keys
                // can map them back.
                channel.register(selector, options, sa);
            } catch (Exception ex) {
                errorCode[0] = 10022;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean finishPendingConnect() {
        // Reports true when there is nothing to finish, including after close. It reports false
        // while the connect is still in progress or if it failed.
        boolean isFinished = true;
        if (socket != null && channel.isConnectionPending()) {
            try {
                isFinished = channel.finishConnect();
            } catch (Exception ex) {
                isFinished = false;
            }
        }
        return isFinished;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int receive(byte[] buffer, int offset, int size, int socketFlags, int[] errorCode) {
        errorCode[0] = 0;
        int count = 0;

        if (socket == null) {
            errorCode[0] = 10057;
            return count;
        }

        try {
            // A pending connect is completed before reading. If it has not finished yet, the call
            // returns 0 with 10022.
            if (channel.isConnectionPending()) {
                if (!channel.finishConnect()) {
                    errorCode[0] = 10022;
                    return 0;
                }
            } else if (!channel.isConnected()) {
                errorCode[0] = 10057;
                return count;
            }
            // The buffer covers offset up to offset+size. A range outside the array throws, and
            // that surfaces below as 10054.
            ByteBuffer byteBuffer = ByteBuffer.wrap(Net.readBytes(buffer), offset, size);
            // The socket's stream honours the receive timeout; it works in blocking mode only.
            count = channel.isBlocking() ? Channels.newChannel(channel.socket().getInputStream()).read(byteBuffer) : channel.read(byteBuffer);
            if (count < 0) {
                return 0; // the peer closed: 0 bytes and no error, also when not blocking
            }
        } catch (Exception ex) {
            // Any failure while finishing the connect, wrapping or reading reports 10054 with 0
            // bytes.
            errorCode[0] = 10054;
            return 0;
        }
        // Reaching here with 0 bytes in non-blocking mode means no data was ready, so 10035 tells
        // the caller to retry. End of stream has already returned above without a code, so the two
        // cases are never confused. A blocking read of size 0 also gives 0, but with no code.
        if (count == 0 && !channel.isBlocking()) {
            errorCode[0] = 10035;
        }
        return count;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int receiveFrom(byte[] buffer, int offset, int size, int socketFlags, SocketAddress[] remoteEndPoint, int[] errorCode) {
        // The remoteEndPoint array is left untouched. Data comes only from the connected peer.
        return this.receive(buffer, offset, size, socketFlags, errorCode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int send(byte[] buffer, int offset, int size, int socketFlags, int[] errorCode) {
        errorCode[0] = 0;
        int count = 0;

        if (socket == null) {
            errorCode[0] = 10057;
            return count;
        }

        try {
            // Same connect handling as receive: a pending connect must finish before any bytes are
            // written.
            if (channel.isConnectionPending()) {
                if (!channel.finishConnect()) {
                    errorCode[0] = 10022;
                    return 0;
                }
            } else if (!channel.isConnected()) {
                errorCode[0] = 10057;
                return count;
            }
            ByteBuffer byteBuffer = ByteBuffer.wrap(Net.readBytes(buffer), offset, size);
            // A non-blocking write may accept fewer than size bytes, for example 0 of 4096 when
            // the send buffer is full. The caller must resend the rest.
            count = channel.write(byteBuffer);

            if (count < 0) {
                count = 0;
            }
        } catch (Exception ex) {
            errorCode[0] = 10054;
            count = 0;
        }
        // Nothing written in non-blocking mode is reported as 10035, meaning retry later.
        if (count == 0 && !channel.isBlocking()) {
            errorCode[0] = 10035;
        }
        return count;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int sendTo(byte[] buffer, int offset, int size, int socketFlags, EndPoint remoteEndPoint, int[] errorCode) {
        // remoteEndPoint is ignored. Bytes go to the connected peer.
        return this.send(buffer, offset, size, socketFlags, errorCode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSocketOption(int optionLevel, int optionName, Object optionValue, byte[] optionBytes, int length, int[] errorCode) {

        errorCode[0] = 0;
        // The raw byte form of an option is rejected by throwing, after errorCode is set to -1.
        if (optionBytes != null) {
            errorCode[0] = -1;
            throw new NotImplementedException();
        }

        if (socket == null && serverSocket == null) {
            errorCode[0] = 10022;
            return;
        }

        // Levels 0 and 41 are refused with 10042. Level 6 accepts only option name 1. Level 17 is
        // always refused, with 10042 for name 1 and 10022 otherwise. Any other level goes on to
        // the option switch.
        switch (optionLevel) {
            case 0:
                errorCode[0] = 10042;
                return;
            case 6:
                if (optionName != 1) {
                    errorCode[0] = 10022;
                    return;
                }
                break;
            case 17:
                if (optionName == 1) {
                    errorCode[0] = 10042;
                } else {
                    errorCode[0] = 10022;
                }
                return;
            case 41:
                errorCode[0] = 10042;
                return;
            default:
                break;
        }

        try {
            boolean bool = false;
            int timeout = 0;


            switch (optionName) {

                // This option works as the inverse of linger. A nonzero value turns linger off,
                // and zero turns it on. The current linger time is kept, and it is clamped to 0
                // when getSoLinger reports -1.
                case -129:
                    if (optionValue != null) {
                        bool = Operators.unboxing(optionValue, Integer.TYPE).intValue() != 0;
                    } else {
                        // With no boxed value, the length argument serves as the flag: any nonzero
                        // length means true.
                        bool = length != 0;
                    }
                    socket.setSoLinger(!bool, Math.max(socket.getSoLinger(), 0));
                    break;
                case 4:

                    if (optionValue != null) {
                        bool = Operators.unboxing(optionValue, Integer.TYPE).intValue() != 0;
                    } else {
                        bool = length != 0;
                    }
                    // The reuse, receive-buffer and timeout options go to the server socket while
                    // listening. The other options use socket, which is null in that state, so
                    // they end up as 10022 in the catch below.
                    if (serverSocket != null) {
                        serverSocket.setReuseAddress(bool);
                    } else {
                        socket.setReuseAddress(bool);
                    }

                    break;
                case 8:
                    if (optionValue != null) {
                        bool = Operators.unboxing(optionValue, Integer.TYPE).intValue() != 0;
                    } else {
                        bool = length != 0;
                    }
                    socket.setKeepAlive(bool);
                    break;
                case 128:
                    // Only a LingerOption value is accepted here. Anything else, including null,
                    // gives 10022.
                    LingerOption lingerOption = Operators.as(optionValue, LingerOption.class);
                    if (lingerOption != null) {
                        socket.setSoLinger(lingerOption.getEnabled(), lingerOption.getLingerTime());
                    } else {
                        errorCode[0] = 10022;
                    }
                    break;
                case 4098:
                    // The local variable named timeout holds a buffer size in this case. The boxed
                    // value wins over length when both are given.
                    timeout = length;

                    if (optionValue != null) {
                        timeout = Operators.unboxing(optionValue, Integer.TYPE);
                    }

                    if (serverSocket != null) {
                        serverSocket.setReceiveBufferSize(timeout);
                    } else {
                        socket.setReceiveBufferSize(timeout);
                    }
                    break;
                case 4097:
                    timeout = length;
                    if (optionValue != null) {
                        timeout = Operators.unboxing(optionValue, Integer.TYPE);
                    }

                    socket.setSendBufferSize(timeout);
                    break;
                case 4102:
                    // The timeout is in milliseconds. In client state only a blocking receive
                    // honours it, because that path reads through the socket's stream.
                    timeout = length;
                    if (optionValue != null) {
                        timeout = Operators.unboxing(optionValue, Integer.TYPE);
                    }

                    if (serverSocket != null) {
                        serverSocket.setSoTimeout(timeout);
                    } else {
                        socket.setSoTimeout(timeout);
                    }

                    break;
                case 1:
                    if (optionValue != null) {
                        bool = Operators.unboxing(optionValue, Integer.TYPE).intValue() != 0;
                    } else {
                        bool = length != 0;
                    }
                    socket.setTcpNoDelay(bool);

                    break;
                case 256:
                    if (optionValue != null) {
                        bool = Operators.unboxing(optionValue, Integer.TYPE).intValue() != 0;
                    } else {
                        bool = length != 0;
                    }
                    socket.setOOBInline(bool);

                    break;
                default:
                    errorCode[0] = 10022;
                    break;
            }
        } catch (Exception ex) {
            // Any exception from a setter or unboxing, or a null socket in server state, becomes
            // 10022.
            errorCode[0] = 10022;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getSocketOption(int optionLevel, int optionName, Object[] optionValue, int[] errorCode) {

        // Cleared first so callers see null on every error path.
        optionValue[0] = null;
        errorCode[0] = 0;

        if (socket == null && serverSocket == null) {
            errorCode[0] = 10022;
            return;
        }

        switch (optionLevel) {
            // Unlike setSocketOption, level 0 allows name 1 here, which falls through to the
            // no-delay read below.
            case 0:
                if (optionName != 1) {
                    errorCode[0] = 10042;
                    return;
                }
                break;
            case 6:
                if (optionName != 1) {
                    errorCode[0] = 10022;
                    return;
                }
                break;
            case 17:
                if (optionName == 1) {
                    errorCode[0] = 10042;
                } else {
                    errorCode[0] = 10022;
                }
                return;
            case 41:
                errorCode[0] = 10042;
                return;
            default:
                break;
        }

        try {
            boolean bool = false;
            int timeout = 0;
            int value = 0;

            switch (optionName) {

                // Mirrors the inverse linger setter: 1 when getSoLinger returns -1 (linger off),
                // otherwise 0.
                case -129:
                    if (socket.getSoLinger() == -1) {
                        optionValue[0] = Operators.boxing(1);
                    } else {
                        optionValue[0] = Operators.boxing(0);
                    }
                    break;
                case 4:
                    if (serverSocket != null) {
                        bool = serverSocket.getReuseAddress();
                    } else {
                        bool = socket.getReuseAddress();
                    }

                    optionValue[0] = Operators.boxing(bool ? 1 : 0);
                    break;
                case 8:
                    bool = socket.getKeepAlive();
                    optionValue[0] = Operators.boxing(bool ? 1 : 0);
                    break;
                case 128:
                    // When linger is off (-1), the result is LingerOption(false, 0). Otherwise it
                    // is enabled with the current time in seconds.
                    timeout = socket.getSoLinger();
                    bool = timeout != -1;
                    if (timeout == -1) {
                        timeout = 0;
                    }

                    optionValue[0] = new LingerOption(bool, timeout);
                    break;
                case 4098:

                    if (serverSocket != null) {
                        value = serverSocket.getReceiveBufferSize();
                    } else {
                        value = socket.getReceiveBufferSize();
                    }
                    optionValue[0] = Operators.boxing(value);
                    break;
                case 4097:
                    value = socket.getSendBufferSize();
                    optionValue[0] = Operators.boxing(value);
                    break;
                case 4102:

                    if (serverSocket != null) {
                        value = serverSocket.getSoTimeout();
                    } else {
                        value = socket.getSoTimeout();
                    }

                    optionValue[0] = Operators.boxing(value);
                    break;
                case 1:
                    bool = socket.getTcpNoDelay();
                    optionValue[0] = Operators.boxing(bool ? 1 : 0);
                    break;
                case 256:
                    bool = socket.getOOBInline();
                    optionValue[0] = Operators.boxing(bool ? 1 : 0);
                    break;
                default:
                    errorCode[0] = 10022;
                    break;
            }
        } catch (Exception ex) {
            // The socket getters throw in server state and on closed sockets, and both cases
            // become 10022 with a null value.
            errorCode[0] = 10022;
            optionValue[0] = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getRawSocketOption(int ioControlCode, int errorCode, byte[][] outBuffer, int[] bytesTransferred)  {
        // Marks the output as invalid before throwing, so a caller that catches the exception
        // still sees -1.
        bytesTransferred[0] = -1;
        throw new NotImplementedException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int ioControl(int ioControlCode, byte[] optionInValue, byte[] optionOutValue, int[] errorCode)
    {
        // Sets -1 before throwing, in the same way as getRawSocketOption.
        errorCode[0] = -1;
        throw new NotImplementedException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void shutdown(int how, int[] bytesTransferred)  {
        // The bytesTransferred array carries the error code in this method.
        bytesTransferred[0] = 0;

        // Shutdown applies only to a connected client socket. The server state, closed sockets and
        // unconnected sockets report 10057.
        if (serverSocket != null || socket == null || !socket.isConnected())
        {
            bytesTransferred[0] = 10057;
            return;
        }

        try {
            switch (how) {
                case 0:
                    socket.shutdownInput();
                    break;

                case 1:
                    socket.shutdownOutput();
                    break;

                case 2:
                    socket.shutdownInput();
                    socket.shutdownOutput();
                    break;
                // Any other value of how is ignored with no error.
                default:
                    break;
            }
        } catch (Exception ex) {
            bytesTransferred[0] = 10022;
        }
    }

    /**
     * Finds the runtime's own certificate store under java.home. It returns null when the property
     * or the file is missing, or when opening fails. The caller closes the returned stream.
     */
    private FileInputStream openDefaultKeyStore() {
        try {
            String javaHome = System.getProperty("java.home");
            if (javaHome == null) {
                return null;
            }
            String defaultKeyStorePath = StringExtensions.concat(javaHome, "/lib/security/cacerts");
            File jssecacerts = new File(defaultKeyStorePath);
            if (!jssecacerts.exists()) {
                return null;
            }
            return new FileInputStream(jssecacerts);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Builds a TLS factory from one key store, which supplies both the client keys and the trusted
     * certificates. It returns null on any failure.
     */
    private javax.net.ssl.SSLSocketFactory createSslSocketFactory() {

        javax.net.ssl.SSLSocketFactory sslFactory = null;

        try {

            String keystore = System.getProperty("javax.net.ssl.keyStore");
            FileInputStream st = null;
            // A javax.net.ssl.keyStore path that does not exist falls back to the runtime default
            // store instead of failing.
            if (keystore != null) {
                File ks = new File(keystore);
                if (ks.exists()) {
                    st = new FileInputStream(ks);
                } else {
                    st = this.openDefaultKeyStore();
                }
            } else {
                st = this.openDefaultKeyStore();
            }
            String keystorePassword = System.getProperty("javax.net.ssl.keyStorePassword");
            // Without the password property, a fixed default password is used. It must match the
            // store for load to succeed.
            if (keystorePassword == null) {
                keystorePassword = "changeit";
            }
            char[] password = StringExtensions.toCharArray(keystorePassword);
            SSLContext context = SSLContext.getInstance("TLS");
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // trust manager to check validity of signed keys
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Only the JKS store type is read.
            KeyStore keyStore = KeyStore.getInstance("JKS");

            if (st != null) {
                try {
                    keyStore.load(st, password);
                } finally {
                    // The stream is closed even when load fails.
                    st.close();
                }
            } else {
                // With no store file, the store is created empty. The factory then has no keys and
                // no trusted certificates, so any handshake that needs them will fail.
                keyStore.load(null, null);
            }
            factory.init(keyStore, password);
            tmf.init(keyStore);

            context.init(factory.getKeyManagers(), tmf.getTrustManagers(), null);

            sslFactory = context.getSocketFactory();

        } catch (Exception ex) {
            // createSslSocket turns this null into an ApplicationException.
            sslFactory = null;
        }


        return sslFactory;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SocketImpl createSslSocket(EndPoint endPoint) {

        if (socket == null) {
            throw new InvalidOperationException("The underlying socket is null");
        }
        // Only a blocking socket can be wrapped. A socket that register or poll left non-blocking
        // is refused.
        if (!channel.isBlocking()) {
            throw new NotImplementedException("The SSL Socket for non-blocking mode is not supported");
        }
        javax.net.ssl.SSLSocketFactory factory = this.createSslSocketFactory();

        if (factory == null) {
            throw new ApplicationException("Can't get SSL Socket Factory");
        }
        IPEndPoint remoteEndPoint = Operators.as(endPoint, IPEndPoint.class);

        IPEndPoint localEndPoint = null;

        // If endPoint is not an IPEndPoint, the connected peer is used instead. If
        // getRemoteEndPoint reports an error, there is no remote address.
        if (remoteEndPoint == null) {
            int[] errorCode = new int[1];
            errorCode[0] = 0;

            remoteEndPoint = (IPEndPoint) this.getRemoteEndPoint(errorCode);

            if (errorCode[0] != 0) {
                remoteEndPoint = null;
            }
        }

        Socket sslSocket = null;

        try {
            if (remoteEndPoint != null) {
                if (localEndPoint != null) {
                    sslSocket = factory.createSocket(
                            InetAddress.getByName(remoteEndPoint.getAddress().toString()),
                            remoteEndPoint.getPort(),
                            InetAddress.getByName(localEndPoint.getAddress().toString()),
                            localEndPoint.getPort());
                } else {
                    // TLS is layered over the already connected socket. The false argument means
                    // closing the SSL socket leaves the underlying socket open.
                    sslSocket = factory.createSocket(
                            socket,
                            remoteEndPoint.getAddress().toString(),
                            remoteEndPoint.getPort(),
                            false);
                }
                if (sslSocket != null) {

                    String protocols[] = new String[]{"TLSv1", "SSLv3"};
                    SSLParameters parameters = ((SSLSocket) sslSocket).getSSLParameters();
                    // HTTPS endpoint identification checks the server certificate against the host
                    // string passed above, which is the address's text form.
                    parameters.setEndpointIdentificationAlgorithm("HTTPS");
                    ((SSLSocket) sslSocket).setSSLParameters(parameters);
                    ((SSLSocket) sslSocket).setUseClientMode(true);
                    ((SSLSocket) sslSocket).startHandshake();
                }
            } else {
                // With no remote address, the result is an unconnected SSL socket from the
                // factory, and no handshake is done.
                sslSocket = factory.createSocket();
            }
        } catch (Exception ex) {
            // Handshake or connection failures come back as null instead of an exception.
            sslSocket = null;
        }
        if (sslSocket == null) {
            return null;
        }
        // The TLS socket gets its own adapter. This adapter's channel stays open under it.
        return new JavaSocketAdapter(sslSocket);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isOverlappedSupported()
    {
        // Callers can check this before trying overlapped I/O, because the begin and end methods
        // below do not perform any.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isMultiplexSupported()
    {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IAsyncResult beginAccept(com.aspose.ms.System.Net.Sockets.Socket acceptSocket, int receiveSize, AsyncCallback callback, Object state) {
        // Returns null without touching any arguments, so no asynchronous accept is started.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public com.aspose.ms.System.Net.Sockets.Socket endAccept(byte[][] buffer, int[] bytesTransferred, IAsyncResult asyncResult)
    {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IAsyncResult beginReceive(byte[] buffer, int offset, int size, int socketFlags, int[] errorCode, AsyncCallback callback, Object state)
    {
        // Returns null and leaves errorCode unchanged, so callers must not wait for a callback.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IAsyncResult beginReceive(IGenericList<ArraySegment<Byte>> buffers, int socketFlags, int[] errorCode, AsyncCallback callback, Object state)
    {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public  int endReceive(IAsyncResult asyncResult, int[] errorCode) {
        // Always reports 0 bytes and leaves errorCode unchanged.
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IAsyncResult beginSend(byte[] buffer, int offset, int size, int socketFlags, int[] errorCode, AsyncCallback callback, Object state)
    {
        // Returns null and leaves errorCode unchanged, so nothing is sent.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IAsyncResult beginSend(IGenericList<ArraySegment<Byte>> buffers, int socketFlags, int[] errorCode, AsyncCallback callback, Object state) {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int endSend(IAsyncResult asyncResult, int[] errorCode) {
        // Always reports 0 bytes and leaves errorCode unchanged.
        return 0;
    }
}
