package com.aspose.ms.core.System.Net.Sockets;

import com.aspose.ms.System.Net.Sockets.SocketAsyncEventArgs;

import java.nio.ByteBuffer;

/**
 * Completion handler for an accept started from a SocketAsyncEventArgs; it binds the accepted
 * channel to the accept socket, then optionally writes part of the args buffer before reporting
 * completion.
 */
class GClosure implements CompletionCallback<AsyncSocketChannel, Object> {

    final SocketAsyncEventArgs args;
    final AsyncSocketImpl        owner;

    GClosure(AsyncSocketImpl owner, final SocketAsyncEventArgs args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public void onComplete(final AsyncSocketChannel client, final Object state) {
        final AsyncSocketImpl asyncsocket = (AsyncSocketImpl) this.args.getAcceptSocket().getGHHandle();
        AsyncSocketImpl.access$000(asyncsocket, client);
        // Data is written only when a buffer is set and the count exceeds 64; the last 64 bytes of
        // the count are never written, so a count of 100 writes 36 bytes starting at the offset.
        if (this.args.getBuffer() != null && this.args.getCount() > 64) {
            final int cnt = this.args.getCount() - 64;
            final ByteBuffer dst = ByteBuffer.wrap(this.args.getBuffer(), this.args.getOffset(), cnt);
            asyncsocket.channel.write(dst, null, new CompletionCallback<Integer, Object>() {
                @Override
                public void onComplete(final Integer result, final Object state) {
                    args.setBytesTransferred(result);
                    args.setSocketError(0);
                    args.onCompleted(args);
                }

                @Override
                public void onError(final Throwable e, final Object state) {
                    args.setBytesTransferred(0);
                    // Both a failed write and a failed accept report 10061, so callers cannot tell
                    // the two apart by the error code.
                    args.setSocketError(10061);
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
    public void onError(final Throwable e, final Object state) {
        this.args.setSocketError(10061);
        this.args.onCompleted(this.args);
    }
}
