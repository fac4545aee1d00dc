/*
 * Wraps a SocketImpl handle in a method set that throws exceptions. Each checked operation first
 * rejects a disposed socket, then gives the handle a one-element err array, and throwIfError turns
 * a nonzero code into a SocketException. The socket records its family, type, protocol, blocking
 * mode and a connected flag. connect, accept (on the new socket) and a true write poll set
 * connected; close and errors 10054 or 10057 clear it. close runs only once and is also what
 * dispose calls.
 */
package com.aspose.ms.System.Net.Sockets;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.ObjectDisposedException;
import com.aspose.ms.System.Net.EndPoint;
import com.aspose.ms.core.System.Net.Sockets.SocketImpl;

/**
 * A socket over a {@link SocketImpl} handle: stream sockets over java.nio SocketChannel,
 * datagram sockets over DatagramChannel, or any handle given to the constructor (e.g. the
 * asynchronous one). Errors that the handle reports are thrown as SocketException.
 */
public class Socket implements IDisposable {

    private SocketImpl impl;
    private int addressFamily;
    private int socketType;
    private int protocolType;
    /**
     * Starts true. setBlocking changes it only after the handle accepts the change, and poll puts
     * the handle back to this value.
     */
    private boolean blocking = true;
    private boolean connected;
    private boolean disposed;

    public Socket(int addressFamily, int socketType, int protocolType) {
        // SocketImpl.create builds the handle from the three settings, and the same settings are
        // also stored on this socket.
        this(SocketImpl.create(addressFamily, socketType, protocolType), addressFamily, socketType, protocolType);
    }

    /// A stream socket over the given handle.
    public Socket(SocketImpl impl) {
        this(impl, AddressFamily.InterNetwork, SocketType.Stream, ProtocolType.Tcp);
    }

    /**
     * Every public constructor ends here, and a null handle is rejected before any field is set.
     */
    private Socket(SocketImpl impl, int addressFamily, int socketType, int protocolType) {
        if (impl == null) {
            throw new ArgumentNullException("impl");
        }
        this.impl = impl;
        this.addressFamily = addressFamily;
        this.socketType = socketType;
        this.protocolType = protocolType;
    }

    /// The handle that does the work.
    public SocketImpl getGHHandle() {
        return impl;
    }

    public int getAddressFamily() {
        return addressFamily;
    }

    public int getSocketType() {
        return socketType;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public boolean getConnected() {
        return connected;
    }

    public boolean getBlocking() {
        return blocking;
    }

    public void setBlocking(boolean value) {
        checkDisposed();
        // The handle reports failure through this one-element array instead of throwing; 0 means
        // success.
        int[] err = {0};
        impl.setBlocking(value, err);
        throwIfError(err[0]);
        // Recorded only after throwIfError passes, so a failed change leaves getBlocking as it
        // was.
        blocking = value;
    }

    public EndPoint getLocalEndPoint() {
        checkDisposed();
        int[] err = {0};
        EndPoint ep = impl.getLocalEndPoint(err);
        throwIfError(err[0]);
        return ep;
    }

    public EndPoint getRemoteEndPoint() {
        checkDisposed();
        int[] err = {0};
        EndPoint ep = impl.getRemoteEndPoint(err);
        throwIfError(err[0]);
        return ep;
    }

    public void bind(EndPoint localEP) {
        checkDisposed();
        if (localEP == null) {
            throw new ArgumentNullException("localEP");
        }
        int[] err = {0};
        impl.bind(localEP, err);
        throwIfError(err[0]);
    }

    public void listen(int backlog) {
        checkDisposed();
        int[] err = {0};
        impl.listen(backlog, err);
        throwIfError(err[0]);
    }

    /// Waits for (or, when not blocking, takes) a pending connection.
    public Socket accept() {
        checkDisposed();
        int[] err = {0};
        SocketImpl client = impl.accept(err);
        throwIfError(err[0]);
        // The accepted socket takes this listener's family, type and protocol and starts as
        // connected.
        Socket s = new Socket(client, addressFamily, socketType, protocolType);
        s.connected = true;
        return s;
    }

    /**
     * Connects to the remote end point. A non-blocking socket throws SocketException 10035 while
     * the connect is in progress; poll for write to learn when it is done.
     */
    public void connect(EndPoint remoteEP) {
        checkDisposed();
        if (remoteEP == null) {
            throw new ArgumentNullException("remoteEP");
        }
        int[] err = {0};
        impl.connect(remoteEP, err);
        throwIfError(err[0]);
        // On a non-blocking socket throwIfError throws 10035 first, so connected stays false until
        // a write poll returns true.
        connected = true;
    }

    public int send(byte[] buffer, int offset, int size, int socketFlags) {
        checkDisposed();
        checkRange(buffer, offset, size);
        int[] err = {0};
        int n = impl.send(buffer, offset, size, socketFlags, err);
        throwIfError(err[0]);
        return n;
    }

    public int receive(byte[] buffer, int offset, int size, int socketFlags) {
        checkDisposed();
        checkRange(buffer, offset, size);
        int[] err = {0};
        int n = impl.receive(buffer, offset, size, socketFlags, err);
        throwIfError(err[0]);
        return n;
    }

    /**
     * Waits up to microSeconds (negative: forever) for the socket to become readable
     * (SelectMode.SelectRead), writable (SelectWrite) or failed (SelectError). The handle's
     * blocking mode is kept.
     */
    public boolean poll(int microSeconds, int mode) {
        checkDisposed();
        int[] err = {0};
        boolean result = impl.poll(mode, microSeconds, this, err);
        // A separate array keeps a failure to restore the blocking mode from replacing the poll's
        // own error; only err is thrown.
        int[] err2 = {0};
        impl.setBlocking(blocking, err2);
        throwIfError(err[0]);
        // If a pending connect makes the socket writable, the connect has finished, so the socket
        // is marked connected.
        if (mode == SelectMode.SelectWrite && result) {
            connected = true;
        }
        return result;
    }

    public void setSocketOption(int optionLevel, int optionName, int optionValue) {
        setSocketOption(optionLevel, optionName, (Object) Integer.valueOf(optionValue));
    }

    public void setSocketOption(int optionLevel, int optionName, boolean optionValue) {
        setSocketOption(optionLevel, optionName, optionValue ? 1 : 0);
    }

    /// optionValue: an Integer, or a LingerOption for SocketOptionName.Linger.
    public void setSocketOption(int optionLevel, int optionName, Object optionValue) {
        checkDisposed();
        int[] err = {0};
        // Every option set through this method passes null and 0 as the two trailing arguments.
        impl.setSocketOption(optionLevel, optionName, optionValue, null, 0, err);
        throwIfError(err[0]);
    }

    public void setNoDelay(boolean value) {
        setSocketOption(SocketOptionLevel.Tcp, SocketOptionName.NoDelay, value);
    }

    public void shutdown(int how) {
        checkDisposed();
        int[] err = {0};
        impl.shutdown(how, err);
        throwIfError(err[0]);
    }

    public void close() {
        if (disposed) {
            return;
        }
        // The socket is marked disposed before the handle is closed, so a second call returns at
        // once. Errors from the handle's close are not thrown.
        disposed = true;
        connected = false;
        int[] err = {0};
        impl.close(err);
    }

    public void dispose() {
        close();
    }

    private void checkDisposed() {
        if (disposed) {
            throw new ObjectDisposedException(getClass().getName());
        }
    }

    private static void checkRange(byte[] buffer, int offset, int size) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        // Written as offset > length - size so that offset + size cannot overflow. For example,
        // length 10, offset 8 and size 3 fail because 8 > 7.
        if (offset < 0 || size < 0 || offset > buffer.length - size) {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("offset");
        }
    }

    private void throwIfError(int errorCode) {
        if (errorCode == 0) {
            return;
        }
        // 10054 (reset by peer) and 10057 (not connected) mean the connection is gone, so
        // connected is cleared before throwing.
        if (errorCode == 10054 || errorCode == 10057) {
            connected = false;
        }
        throw new SocketException(errorCode);
    }
}
