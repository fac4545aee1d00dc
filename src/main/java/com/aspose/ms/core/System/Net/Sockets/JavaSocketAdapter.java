/*
 * Adapts a blocking java.net.Socket to the SocketImpl contract by turning each call into a stream,
 * connect, bind or option call on that socket. Most methods report their outcome through a
 * one-element err array, which they reset to 0 on entry and then set to a numeric code on failure,
 * instead of throwing. The single socket field is the only state; close nulls it, and later calls
 * then take their null-socket branches. Listening, accepting, polling, raw options and the
 * asynchronous begin/end operations are not carried out here: they set an error code, throw, or
 * return null, 0 or false.
 */
package com.aspose.ms.core.System.Net.Sockets;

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
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core._net.util.ByteArrayConverter;
import com.aspose.ms.lang.Operators;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.Selector;

/**
 * Wraps one java.net.Socket; all I/O here blocks the calling thread on the socket's streams.
 */
class JavaSocketAdapter implements SocketImpl {

    /**
     * Null once close has run, and null from the start if the constructor was given null.
     */
    private Socket socket;

    public JavaSocketAdapter(final Socket ghHandle) {
        this.socket = ghHandle;
    }

    @Override
    public int hashCode() {
        // A closed adapter hashes to -1; an open one hashes the socket's string form, so the value
        // changes when close runs.
        return (this.socket == null) ? -1 : this.socket.toString().hashCode();
    }

    @Override
    public int getAvailable(final int[] err) {
        int avail = 0;
        err[0] = 0;
        // An unconnected or closed socket yields 0 available bytes with err left at 0, the same as
        // a connected socket with nothing buffered.
        if (this.socket == null || !this.socket.isConnected()) {
            return avail;
        }
        try {
            // Any failure reading the stream's count, such as a closed stream, is reported as
            // 10054 with 0 bytes.
            avail = this.socket.getInputStream().available();
        } catch (final Exception e) {
            err[0] = 10054;
            avail = 0;
        }
        return avail;
    }

    @Override
    public void setBlocking(final boolean state, final int[] err) {
        // Only blocking mode is supported: true is accepted silently, and false throws after err
        // has been reset to 0.
        err[0] = 0;
        if (!state) {
            throw new NotSupportedException();
        }
    }

    @Override
    public EndPoint getLocalEndPoint(final int[] err) {
        err[0] = 0;
        InetSocketAddress addr = null;
        // With a null socket this call throws NullPointerException, which is caught here, so the
        // method returns null instead of failing.
        try {
            addr = (InetSocketAddress) this.socket.getLocalSocketAddress();
        } catch (final Exception e) {
            addr = null;
        }
        // An unbound socket or a port of -1 yields a null end point with err still 0.
        if (addr == null || addr.getAddress() == null || addr.getPort() < 0) {
            return null;
        }
        // The bound address itself is used with its port.
        return new IPEndPoint(new IPAddress(addr.getAddress().getAddress()), addr.getPort());
    }

    @Override
    public EndPoint getRemoteEndPoint(final int[] err) {
        err[0] = 0;
        InetSocketAddress addr = null;
        // An unbound or closed socket returns null with err 0; only a bound socket without a valid
        // peer reports 10057.
        if (this.socket != null && this.socket.isBound()) {
            try {
                addr = (InetSocketAddress) this.socket.getRemoteSocketAddress();
            } catch (final Exception e) {
                addr = null;
            }
            // A peer port of 0, as seen on a socket that is bound but not connected, counts as no
            // peer.
            if (addr == null || addr.getAddress() == null || addr.getPort() <= 0) {
                err[0] = 10057;
                return null;
            }
            return new IPEndPoint(new IPAddress(addr.getAddress().getAddress()), addr.getPort());
        }
        return null;
    }

    @Override
    public SocketImpl accept(final int[] err) {
        // Accepting is not offered by this adapter; the call reports 10022 and returns no socket.
        err[0] = 10022;
        return null;
    }

    @Override
    public void bind(final EndPoint localEP, final int[] err) {
        err[0] = 0;
        // Anything other than an IPEndPoint, including null, is rejected with 10044 before the
        // socket is checked.
        final IPEndPoint endPoint = Operators.as(localEP, IPEndPoint.class);
        if (endPoint == null) {
            err[0] = 10044;
            return;
        }
        // A socket may be bound only once and only before connecting; a second bind reports 10022
        // instead of reaching java.net.
        if (this.socket == null || this.socket.isBound() || this.socket.isConnected()) {
            err[0] = 10022;
            return;
        }
        try {
            // The address is resolved from its string form, so a failing lookup and an address
            // already in use both surface as 10048.
            this.socket.bind(new InetSocketAddress(InetAddress.getByName(endPoint.getAddress().toString()), endPoint.getPort()));
        } catch (final Exception e) {
            err[0] = 10048;
        }
    }

    @Override
    public void close(final int[] err) {
        // Closing twice, or closing an adapter built with null, does nothing and leaves err at 0.
        err[0] = 0;
        try {
            if (this.socket != null) {
                this.socket.close();
                // Dropping the reference makes every later call take its null-socket branch.
                this.socket = null;
            }
        } catch (final Exception e) {
            err[0] = 10022;
        }
    }

    @Override
    public void connect(final EndPoint target, final int[] err) {
        err[0] = 0;
        // The same end point check as bind: anything that is not an IPEndPoint reports 10044.
        final IPEndPoint endPoint = Operators.as(target, IPEndPoint.class);
        if (endPoint == null) {
            err[0] = 10044;
            return;
        }
        if (this.socket == null) {
            err[0] = 10022;
            return;
        }
        // A second connect on a connected socket reports 10056 instead of reaching java.net.
        if (this.socket.isConnected()) {
            err[0] = 10056;
            return;
        }
        try {
            // Connects with no timeout, so this blocks until the peer answers or the attempt
            // fails, and any failure becomes 10061.
            this.socket.connect(new InetSocketAddress(InetAddress.getByName(endPoint.getAddress().toString()), endPoint.getPort()));
        } catch (final Exception e) {
            err[0] = 10061;
        }
    }

    @Override
    public void listen(final int command, final int[] argp) {
        // Listening is not offered; the second parameter receives 10022 as its error code.
        argp[0] = 10022;
    }

    @Override
    public boolean poll(final int timeout, final int error, final com.aspose.ms.System.Net.Sockets.Socket sw, final int[] err) {
        err[0] = 0;
        // err is set to 0 before the throw, so callers that catch the exception still see no error
        // code.
        throw new NotImplementedException();
    }

    @Override
    public int receive(final byte[] pinnedBuffer, int offset, int size, final int socketFlags, final int[] err) {
        err[0] = 0;
        int recv = 0;
        // Receiving on an unconnected or closed socket reports 10057 and 0 bytes without blocking.
        if (this.socket == null || !this.socket.isConnected()) {
            err[0] = 10057;
            return recv;
        }
        try {
            // Blocks until at least one byte arrives or the stream ends; socketFlags is not
            // consulted.
            recv = this.socket.getInputStream().read(ByteArrayConverter.instance.convert(pinnedBuffer), offset, size);
            // End of stream (-1) is reported as 0, so a caller cannot tell a closed peer from an
            // empty read by the count alone.
            if (recv < 0) {
                recv = 0;
            }
        } catch (final Exception e) {
            err[0] = 10054;
            recv = 0;
        }
        return recv;
    }

    @Override
    public int receiveFrom(final byte[] buffer, final int offset, final int size, final int socketFlags, final SocketAddress[] socketAddress, final int[] err) {
        // Treated as a plain connected receive: flags pass through, and the socketAddress array is
        // never filled.
        return this.receive(buffer, offset, size, socketFlags, err);
    }

    @Override
    public int send(final byte[] pinnedBuffer, final int offset, final int size, final int socketFlags, final int[] err) {
        err[0] = 0;
        int send = 0;
        if (this.socket == null || !this.socket.isConnected()) {
            err[0] = 10057;
            return send;
        }
        try {
            // The whole range is written in one blocking call, so on success the count is always
            // exactly size.
            this.socket.getOutputStream().write(ByteArrayConverter.instance.convert(pinnedBuffer), offset, size);
            // A write of 5 bytes returns 5; any exception, even after part of the data has gone
            // out, returns 0 with 10054.
            send = size;
        } catch (final Exception e) {
            err[0] = 10054;
            send = 0;
        }
        return send;
    }

    @Override
    public int sendTo(final byte[] buffer, final int offset, final int size, final int socketFlags, final EndPoint remoteEP, final int[] err) {
        // Sends to the connected peer; remoteEP is ignored.
        return this.send(buffer, offset, size, socketFlags, err);
    }

    @Override
    public void setSocketOption(final int optionLevel, final int optionName, final Object optionValue, final byte[] optionValueArray, final int optionLength, final int[] err) {
        int intValue = 0;
        boolean status = false;
        err[0] = 0;
        // Byte-array option values are not supported: err becomes -1 and the method throws before
        // the socket is checked.
        if (optionValueArray != null) {
            err[0] = -1;
            throw new NotImplementedException();
        }
        if (this.socket == null) {
            err[0] = 10022;
            return;
        }
        // Levels 0, 17 and 41 always end with an error code, level 6 lets only option 1 through,
        // and any other level goes straight to the option switch.
        switch (optionLevel) {
            case 0: {
                err[0] = 10042;
                return;
            }
            case 6: {
                if (optionName != 1) {
                    err[0] = 10022;
                    return;
                }
                break;
            }
            case 17: {
                if (optionName == 1) {
                    err[0] = 10042;
                    return;
                }
                err[0] = 10022;
                return;
            }
            case 41: {
                err[0] = 10042;
                return;
            }
        }
        // Each case converts a boxed int to a flag (nonzero means on) when optionValue is given;
        // otherwise optionLength stands in for the value.
        try {
            status = false;
            intValue = 0;
            switch (optionName) {
                // A nonzero value turns linger off; zero turns it on, keeping the current time.
                case -129: {
                    if (optionValue != null) {
                        status = ((int) Operators.unboxing(optionValue, Integer.TYPE) != 0);
                    } else {
                        status = (optionLength != 0);
                    }
                    // getSoLinger returns -1 while linger is off; that is clamped to 0 before
                    // being passed back as the linger time.
                    intValue = this.socket.getSoLinger();
                    // With value 0 and a current linger of -1, this calls setSoLinger(true, 0).
                    this.socket.setSoLinger(!status, (intValue < 0) ? 0 : intValue);
                    break;
                }
                case 1: {
                    if (optionValue != null) {
                        status = ((int) Operators.unboxing(optionValue, Integer.TYPE) != 0);
                        this.socket.setTcpNoDelay(status);
                        break;
                    }
                    status = (optionLength != 0);
                    this.socket.setTcpNoDelay(status);
                    break;
                }
                case 4: {
                    if (optionValue != null) {
                        status = ((int) Operators.unboxing(optionValue, Integer.TYPE) != 0);
                        this.socket.setReuseAddress(status);
                        break;
                    }
                    status = (optionLength != 0);
                    this.socket.setReuseAddress(status);
                    break;
                }
                case 8: {
                    if (optionValue != null) {
                        status = ((int) Operators.unboxing(optionValue, Integer.TYPE) != 0);
                        this.socket.setKeepAlive(status);
                        break;
                    }
                    status = (optionLength != 0);
                    this.socket.setKeepAlive(status);
                    break;
                }
                // Requires a LingerOption object; anything else, including null, leaves the socket
                // unchanged and reports 10022.
                case 128: {
                    final LingerOption linger = Operators.as(optionValue, LingerOption.class);
                    if (linger != null) {
                        this.socket.setSoLinger(linger.getEnabled(), linger.getLingerTime());
                        break;
                    }
                    err[0] = 10022;
                    break;
                }
                case 256: {
                    if (optionValue != null) {
                        status = ((int) Operators.unboxing(optionValue, Integer.TYPE) != 0);
                        this.socket.setOOBInline(status);
                        break;
                    }
                    status = (optionLength != 0);
                    this.socket.setOOBInline(status);
                    break;
                }
                // The next three options take a plain int, from optionValue if present and
                // otherwise from optionLength, so setting 8192 with a null value and a length of
                // 8192 sets a buffer size of 8192.
                case 4097: {
                    intValue = optionLength;
                    if (optionValue != null) {
                        intValue = (int) Operators.unboxing(optionValue, Integer.TYPE);
                    }
                    this.socket.setSendBufferSize(intValue);
                    break;
                }
                case 4098: {
                    intValue = optionLength;
                    if (optionValue != null) {
                        intValue = (int) Operators.unboxing(optionValue, Integer.TYPE);
                    }
                    this.socket.setReceiveBufferSize(intValue);
                    break;
                }
                case 4102: {
                    intValue = optionLength;
                    if (optionValue != null) {
                        intValue = (int) Operators.unboxing(optionValue, Integer.TYPE);
                    }
                    this.socket.setSoTimeout(intValue);
                    break;
                }
                default: {
                    err[0] = 10022;
                    break;
                }
            }
        } catch (final Exception e) {
            err[0] = 10022;
        }
    }

    @Override
    public void getSocketOption(final int optionLevel, final int optionName, final Object[] optionValue, final int[] err) {
        // The output slot is cleared first, so every error path leaves it null.
        optionValue[0] = null;
        err[0] = 0;
        if (this.socket == null) {
            err[0] = 10022;
            return;
        }
        // The level checks match setSocketOption except that level 0 lets option 1 through to the
        // option switch instead of always failing.
        switch (optionLevel) {
            case 0: {
                if (optionName != 1) {
                    err[0] = 10042;
                    return;
                }
                break;
            }
            case 6: {
                if (optionName != 1) {
                    err[0] = 10022;
                    return;
                }
                break;
            }
            case 17: {
                if (optionName == 1) {
                    err[0] = 10042;
                    return;
                }
                err[0] = 10022;
                return;
            }
            case 41: {
                err[0] = 10042;
                return;
            }
        }
        try {
            boolean status = false;
            int reuse = 0;
            switch (optionName) {
                case -129: {
                    // Mirrors the inverted set case: a linger of -1 (off) reads back as 1, and any
                    // linger time reads back as 0.
                    reuse = this.socket.getSoLinger();
                    if (reuse == -1) {
                        optionValue[0] = 1;
                        break;
                    }
                    optionValue[0] = 0;
                    break;
                }
                case 1: {
                    status = this.socket.getTcpNoDelay();
                    optionValue[0] = (status ? 1 : 0);
                    break;
                }
                case 4: {
                    status = this.socket.getReuseAddress();
                    optionValue[0] = (status ? 1 : 0);
                    break;
                }
                case 8: {
                    status = this.socket.getKeepAlive();
                    optionValue[0] = (status ? 1 : 0);
                    break;
                }
                case 128: {
                    // A linger of -1 becomes LingerOption(false, 0); a linger of 5 becomes
                    // LingerOption(true, 5).
                    reuse = this.socket.getSoLinger();
                    status = (reuse != -1);
                    if (reuse == -1) {
                        reuse = 0;
                    }
                    // Enabled is taken from the socket, so linger switched on with a time of 0
                    // reads back as enabled.
                    optionValue[0] = new LingerOption(status, reuse);
                    break;
                }
                case 256: {
                    status = this.socket.getOOBInline();
                    optionValue[0] = (status ? 1 : 0);
                    break;
                }
                case 4097: {
                    reuse = this.socket.getSendBufferSize();
                    optionValue[0] = reuse;
                    break;
                }
                case 4098: {
                    reuse = this.socket.getReceiveBufferSize();
                    optionValue[0] = reuse;
                    break;
                }
                case 4102: {
                    reuse = this.socket.getSoTimeout();
                    optionValue[0] = reuse;
                    break;
                }
                default: {
                    err[0] = 10022;
                    break;
                }
            }
        } catch (final Exception e) {
            err[0] = 10022;
            optionValue[0] = null;
        }
    }

    @Override
    public void getRawSocketOption(final int optionLevel, final int optionName, final byte[][] optionValue, final int[] err) {
        // Raw option reads are not supported; err is set to -1 before the throw.
        err[0] = -1;
        throw new NotImplementedException();
    }

    @Override
    public int ioControl(final int controlCode, final byte[] optionInValue, final byte[] optionOutValue, final int[] err) {
        err[0] = -1;
        throw new NotImplementedException();
    }

    @Override
    public void shutdown(final int how, final int[] err) {
        err[0] = 0;
        // Shutdown needs a connected socket; otherwise it reports 10057 without touching the
        // streams.
        if (this.socket == null || !this.socket.isConnected()) {
            err[0] = 10057;
            return;
        }
        try {
            // 0 closes input, 1 closes output, 2 closes both; any other value does nothing and
            // leaves err at 0.
            switch (how) {
                case 0: {
                    this.socket.shutdownInput();
                    break;
                }
                case 1: {
                    this.socket.shutdownOutput();
                    break;
                }
                case 2: {
                    this.socket.shutdownInput();
                    this.socket.shutdownOutput();
                    break;
                }
            }
        } catch (final Exception e) {
            err[0] = 10022;
        }
    }

    @Override
    public void register(final Selector selector, final int operations, final com.aspose.ms.System.Net.Sockets.Socket sw, final int[] err) {
        // Selector registration is not offered and throws, leaving err untouched.
        throw new InvalidOperationException();
    }

    @Override
    public boolean isOverlappedSupported() {
        // Throws rather than returning false.
        throw new InvalidOperationException();
    }

    @Override
    public boolean isMultiplexSupported() {
        return false;
    }

    @Override
    public boolean finishPendingConnect() {
        return false;
    }

    /**
     * The asynchronous members from here on return null, 0 or false and never set err or invoke
     * the callback, so callers get no result object and no completion.
     */
    @Override
    public IAsyncResult beginAccept(final com.aspose.ms.System.Net.Sockets.Socket sw, final int nodelay, final AsyncCallback callback, final Object state) {
        return null;
    }

    @Override
    public com.aspose.ms.System.Net.Sockets.Socket endAccept(final byte[][] outBytes, final int[] err, final IAsyncResult asyncResult) {
        return null;
    }

    @Override
    public IAsyncResult beginReceive(final byte[] buffer, final int offset, final int size, final int socketFlags, final int[] err, final AsyncCallback callback, final Object state) {
        return null;
    }

    @Override
    public IAsyncResult beginReceive(final IGenericList<ArraySegment<Byte>> buffers, final int socketFlags, final int[] err, final AsyncCallback callback, final Object state) {
        return null;
    }

    @Override
    public int endReceive(final IAsyncResult asyncResult, final int[] err) {
        return 0;
    }

    @Override
    public IAsyncResult beginSend(final byte[] buffer, final int offset, final int size, final int socketFlags, final int[] err, final AsyncCallback callback, final Object state) {
        return null;
    }

    @Override
    public IAsyncResult beginSend(final IGenericList<ArraySegment<Byte>> buffers, final int socketFlags, final int[] err, final AsyncCallback callback, final Object state) {
        return null;
    }

    @Override
    public int endSend(final IAsyncResult asyncResult, final int[] err) {
        return 0;
    }

    /**
     * Returns the same plain adapter; no separate socket is created for the remote end point.
     */
    @Override
    public SocketImpl createSslSocket(final EndPoint remote) {
        return this;
    }
}
