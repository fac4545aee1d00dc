package com.aspose.ms.core.System.Net.Sockets;

import com.aspose.ms.System.Net.Sockets.Socket;
import com.aspose.ms.System.Net.Sockets.SocketAsyncEventArgs;

import java.nio.ByteBuffer;

/**
 * Completion handler for an accept started from a SocketAsyncEventArgs; it binds the accepted
 * channel to the accept socket (a new one when none is set), then optionally receives the first
 * block of data into the args buffer before reporting completion.
 */
class GClosure implements CompletionCallback<AsyncSocketChannel, Object> {

    final SocketAsyncEventArgs args;
    final AsyncSocketImpl        owner;

    GClosure(AsyncSocketImpl owner, final SocketAsyncEventArgs args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public void completed(final AsyncSocketChannel client, final Object state) {
        if (this.args.getAcceptSocket() == null) {
            this.args.setAcceptSocket(new Socket(new AsyncSocketImpl()));
        }
        final AsyncSocketImpl asyncsocket = (AsyncSocketImpl) this.args.getAcceptSocket().getGHHandle();
        AsyncSocketImpl.access$000(asyncsocket, client);
        // Data is received only when a buffer is set and the count exceeds 64; the last 64 bytes of
        // the count are kept for the addresses, so a count of 100 receives up to 36 bytes at the offset.
        if (this.args.getBuffer() != null && this.args.getCount() > 64) {
            final int cnt = this.args.getCount() - 64;
            final ByteBuffer dst = ByteBuffer.wrap(this.args.getBuffer(), this.args.getOffset(), cnt);
            asyncsocket.channel.read(dst, null, new CompletionCallback<Integer, Object>() {
                @Override
                public void completed(final Integer result, final Object state) {
                    args.setBytesTransferred(Math.max(0, result));
                    args.setSocketError(0);
                    args.onCompleted(args);
                }

                @Override
                public void failed(final Throwable e, final Object state) {
                    args.setBytesTransferred(0);
                    args.setSocketError(10054);
                    args.onCompleted(args);
                }
            });
        } else {
            // With no buffer or a count of 64 or less, completion is reported at once without
            // touching bytes transferred.
            this.args.setSocketError(0);
            this.args.onCompleted(this.args);
        }
    }

    @Override
    public void failed(final Throwable e, final Object state) {
        this.args.setSocketError(10061);
        this.args.onCompleted(this.args);
    }
}
