package com.aspose.ms.System.Net.Sockets;

import com.aspose.ms.System.ArraySegment;
import com.aspose.ms.System.Collections.Generic.IGenericList;
import com.aspose.ms.System.EventArgs;
import com.aspose.ms.System.EventHandler;
import com.aspose.ms.System.Net.EndPoint;

/**
 * The state of one asynchronous socket operation (acceptAsync, connectAsync, sendAsync,
 * receiveAsync of the async socket handle). When it ends, the handle sets the results and calls
 * onCompleted, which raises Completed with this object as both sender and event data.
 */
public class SocketAsyncEventArgs extends EventArgs {

    /// Raised when the operation completes.
    public EventHandler Completed = null;

    private Socket acceptSocket;
    private byte[] buffer;
    private int offset;
    private int count;
    private IGenericList<ArraySegment<Byte>> bufferList;
    private EndPoint remoteEndPoint;
    private int bytesTransferred;
    private int socketError;

    public Socket getAcceptSocket() {
        return acceptSocket;
    }

    public void setAcceptSocket(Socket value) {
        acceptSocket = value;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public int getOffset() {
        return offset;
    }

    public int getCount() {
        return count;
    }

    public void setBuffer(byte[] buffer, int offset, int count) {
        this.buffer = buffer;
        this.offset = offset;
        this.count = count;
    }

    public IGenericList<ArraySegment<Byte>> getBufferList() {
        return bufferList;
    }

    public void setBufferList(IGenericList<ArraySegment<Byte>> value) {
        bufferList = value;
    }

    public EndPoint getRemoteEndPoint() {
        return remoteEndPoint;
    }

    public void setRemoteEndPoint(EndPoint value) {
        remoteEndPoint = value;
    }

    public int getBytesTransferred() {
        return bytesTransferred;
    }

    public void setBytesTransferred(int value) {
        bytesTransferred = value;
    }

    /// 0 on success, otherwise a Windows socket error number.
    public int getSocketError() {
        return socketError;
    }

    public void setSocketError(int value) {
        socketError = value;
    }

    public void onCompleted(SocketAsyncEventArgs e) {
        EventHandler handler = Completed;
        if (handler != null) {
            handler.invoke(e, e);
        }
    }
}
