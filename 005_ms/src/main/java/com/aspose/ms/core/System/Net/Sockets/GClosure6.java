package com.aspose.ms.core.System.Net.Sockets;

import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.Net.Sockets.Socket;

import java.nio.ByteBuffer;

/**
 * Completion handler for an accept-with-data request; it binds the accepted channel to the
 * socket's handle, then writes a buffer of the requested size and hands the result to the
 * callback.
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
    public void onComplete(final AsyncSocketChannel client, final Object state) {
        final AsyncSocketImpl asyncsocket = (AsyncSocketImpl) this.socket.getGHHandle();
        AsyncSocketImpl.access$000(asyncsocket, client);
        // The buffer is freshly allocated, so the write sends size zero bytes; a size of 0 yields
        // an empty write.
        final byte[] data_ = new byte[this.size];
        final ByteBuffer dst = ByteBuffer.wrap(data_, 0, this.size);
        asyncsocket.channel.write(dst, null, new CompletionCallback<Integer, Object>() {
            @Override
            public void onComplete(final Integer result, final Object state) {
                acceptResult.setData(data_);
                // The error code is set to the write's byte count, so a successful write of 10
                // bytes records 10, not 0.
                acceptResult.setErrorCode((int) result);
                acceptResult.setCompleted(true);
                callback.invoke(acceptResult);
            }

            @Override
            public void onError(final Throwable t, final Object state) {
                // On failure only the exception is stored; the result is never marked completed
                // and the callback is never invoked.
                acceptResult.setException(t);
            }
        });
    }

    @Override
    public void onError(final Throwable e, final Object state) {
        // A failed accept likewise leaves the result incomplete and skips the callback.
        this.acceptResult.setException(e);
    }
}
