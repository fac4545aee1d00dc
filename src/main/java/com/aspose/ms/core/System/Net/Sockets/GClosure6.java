package com.aspose.ms.core.System.Net.Sockets;

import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.Net.Sockets.Socket;

import java.nio.ByteBuffer;

/**
 * Completion handler for an accept-with-data request; it binds the accepted channel to the
 * socket's handle, then receives up to the requested size of data from the client and hands the
 * result to the callback.
 */
class GClosure6 implements CompletionCallback<AsyncSocketChannel, Object> {

    final Socket                                 socket;
    final int                                    size;
    final AsyncSocketImpl.AcceptWithDataResult   acceptResult;
    final AsyncCallback                          callback;
    final AsyncSocketImpl                        owner;

    GClosure6(AsyncSocketImpl owner, final Socket socket, final int size, final AsyncSocketImpl.AcceptWithDataResult acceptResult, final AsyncCallback callback) {
        this.owner = owner;
        this.socket = socket;
        this.size = size;
        this.acceptResult = acceptResult;
        this.callback = callback;
    }

    @Override
    public void completed(final AsyncSocketChannel client, final Object state) {
        final AsyncSocketImpl asyncsocket = (AsyncSocketImpl) this.socket.getGHHandle();
        AsyncSocketImpl.access$000(asyncsocket, client);
        // One read of at most size bytes; the data holds exactly the bytes received (none for a
        // size of 0 or a client that closed).
        final byte[] data_ = new byte[this.size];
        final ByteBuffer dst = ByteBuffer.wrap(data_, 0, this.size);
        asyncsocket.channel.read(dst, null, new CompletionCallback<Integer, Object>() {
            @Override
            public void completed(final Integer result, final Object state) {
                acceptResult.setData(java.util.Arrays.copyOf(data_, Math.max(0, result)));
                acceptResult.setErrorCode(0);
                acceptResult.setCompleted(true);
                callback.invoke(acceptResult);
            }

            @Override
            public void failed(final Throwable t, final Object state) {
                // The failure completes the result; endAccept rethrows it.
                acceptResult.setException(t);
                callback.invoke(acceptResult);
            }
        });
    }

    @Override
    public void failed(final Throwable e, final Object state) {
        // A failed accept likewise completes the result with the exception.
        this.acceptResult.setException(e);
        this.callback.invoke(this.acceptResult);
    }
}
