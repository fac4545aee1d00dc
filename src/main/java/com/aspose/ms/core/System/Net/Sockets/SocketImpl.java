/*
 * Declares what a Socket needs from its platform handle: set-up (bind, connect, listen, accept),
 * data transfer, options, readiness polling, and begin/end pairs for asynchronous accept, receive
 * and send. Results other than the return value come back through one-element arrays that the
 * caller passes in, errorCode among them. The static create picks the implementation from the
 * socket type alone.
 */
package com.aspose.ms.core.System.Net.Sockets;

import com.aspose.ms.System.ArraySegment;
import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.Collections.Generic.IGenericList;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.Net.EndPoint;
import com.aspose.ms.System.Net.SocketAddress;
import com.aspose.ms.System.Net.Sockets.Socket;

import java.nio.channels.Selector;

/**
 * The handle behind a {@link Socket}: one implementation per kind of Java socket. Errors are not
 * thrown; they go back in errorCode[0] as Windows socket error numbers (0 = success).
 */
public interface SocketImpl {

    /// A handle for a new socket: datagram sockets (type 2) over a DatagramChannel, all others over a SocketChannel.
    static SocketImpl create(int addressFamily, int socketType, int protocolType) {
        // Only socketType is consulted: 2 gives DatagramSocketImpl and every other value gives
        // SocketAdapter; addressFamily and protocolType reach neither constructor.
        if (socketType == 2) {
            return new DatagramSocketImpl();
        }
        return new SocketAdapter();
    }

    int getAvailable(int[] errorCode);

    void setBlocking(boolean blocking, int[] errorCode);

    EndPoint getLocalEndPoint(int[] errorCode);

    EndPoint getRemoteEndPoint(int[] errorCode);

    SocketImpl accept(int[] errorCode);

    void bind(EndPoint localEndPoint, int[] errorCode);

    void close(int[] errorCode);

    void connect(EndPoint remoteEndPoint, int[] errorCode);

    void listen(int backlog, int[] errorCode);

    /// mode: 0 read, 1 write, 2 error; timeout in microseconds, negative waits.
    boolean poll(int mode, int timeout, Socket socket, int[] errorCode);

    void register(Selector selector, int mode, Socket socket, int[] errorCode);

    boolean finishPendingConnect();

    int receive(byte[] buffer, int offset, int size, int socketFlags, int[] errorCode);

    int receiveFrom(byte[] buffer, int offset, int size, int socketFlags, SocketAddress[] remoteAddress, int[] errorCode);

    int send(byte[] buffer, int offset, int size, int socketFlags, int[] errorCode);

    int sendTo(byte[] buffer, int offset, int size, int socketFlags, EndPoint remoteEndPoint, int[] errorCode);

    void setSocketOption(int optionLevel, int optionName, Object optionValue, byte[] optionBytes, int length, int[] errorCode);

    /**
     * Returns nothing itself; the option value comes back in the optionValue array that the caller
     * supplies.
     */
    void getSocketOption(int optionLevel, int optionName, Object[] optionValue, int[] errorCode);

    void getRawSocketOption(int optionLevel, int optionName, byte[][] optionValue, int[] errorCode);

    int ioControl(int ioControlCode, byte[] optionInValue, byte[] optionOutValue, int[] errorCode);

    void shutdown(int how, int[] errorCode);

    SocketImpl createSslSocket(EndPoint remoteEndPoint);

    boolean isOverlappedSupported();

    boolean isMultiplexSupported();

    /**
     * Each begin method returns the IAsyncResult that the matching end method takes.
     */
    IAsyncResult beginAccept(Socket acceptSocket, int receiveSize, AsyncCallback callback, Object state);

    Socket endAccept(byte[][] buffer, int[] bytesTransferred, IAsyncResult asyncResult);

    IAsyncResult beginReceive(byte[] buffer, int offset, int size, int socketFlags, int[] errorCode, AsyncCallback callback, Object state);

    /**
     * Takes a list of ArraySegment<Byte> in place of a single buffer range; beginSend has the same
     * two forms.
     */
    IAsyncResult beginReceive(IGenericList<ArraySegment<Byte>> buffers, int socketFlags, int[] errorCode, AsyncCallback callback, Object state);

    int endReceive(IAsyncResult asyncResult, int[] errorCode);

    IAsyncResult beginSend(byte[] buffer, int offset, int size, int socketFlags, int[] errorCode, AsyncCallback callback, Object state);

    IAsyncResult beginSend(IGenericList<ArraySegment<Byte>> buffers, int socketFlags, int[] errorCode, AsyncCallback callback, Object state);

    int endSend(IAsyncResult asyncResult, int[] errorCode);
}
