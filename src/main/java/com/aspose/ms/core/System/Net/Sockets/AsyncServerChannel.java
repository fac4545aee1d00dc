/*
 * Wraps a java.nio asynchronous server socket so that each accepted connection is handed on as an
 * AsyncSocketChannel. open creates an unbound channel and bind starts listening on it. Each accept
 * call starts a single accept operation, which either returns a future or reports to a handler.
 */
package com.aspose.ms.core.System.Net.Sockets;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.AsynchronousServerSocketChannel;
import java.nio.channels.AsynchronousSocketChannel;
import java.nio.channels.CompletionHandler;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * The listening channel of {@link AsyncSocketImpl}, over
 * java.nio.channels.AsynchronousServerSocketChannel; accepted channels come as AsyncSocketChannel.
 */
class AsyncServerChannel {

    private final AsynchronousServerSocketChannel channel;

    private AsyncServerChannel(AsynchronousServerSocketChannel channel) {
        this.channel = channel;
    }

    static AsyncServerChannel open() throws IOException {
        return new AsyncServerChannel(AsynchronousServerSocketChannel.open());
    }

    InetSocketAddress getLocalAddress() throws IOException {
        return (InetSocketAddress) channel.getLocalAddress();
    }

    void bind(InetSocketAddress local, int backlog) throws IOException {
        channel.bind(local, backlog);
    }

    void close() throws IOException {
        channel.close();
    }

    /// Starts one accept; the future yields the accepted channel.
    Future<AsyncSocketChannel> accept() {
        // Adapts the handler form to a future: success completes the future with the wrapped
        // channel, and failure completes it exceptionally with the same Throwable.
        final CompletableFuture<AsyncSocketChannel> result = new CompletableFuture<AsyncSocketChannel>();
        accept(null, new CompletionHandler<AsyncSocketChannel, Object>() {
            @Override
            public void completed(AsyncSocketChannel client, Object attachment) {
                result.complete(client);
            }

            @Override
            public void failed(Throwable exc, Object attachment) {
                result.completeExceptionally(exc);
            }
        });
        return result;
    }

    <A> void accept(A attachment, final CompletionHandler<AsyncSocketChannel, ? super A> handler) {
        // The inner handler wraps the raw accepted channel before passing it on, and forwards
        // failures and the caller's attachment unchanged. It runs on a thread of the channel's
        // group.
        channel.accept(attachment, new CompletionHandler<AsynchronousSocketChannel, A>() {
            @Override
            public void completed(AsynchronousSocketChannel client, A a) {
                handler.completed(new AsyncSocketChannel(client), a);
            }

            @Override
            public void failed(Throwable exc, A a) {
                handler.failed(exc, a);
            }
        });
    }
}
