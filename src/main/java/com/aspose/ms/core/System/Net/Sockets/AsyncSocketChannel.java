/*
 * A thin wrapper over a java.nio asynchronous socket channel; every method forwards to the same
 * call on the wrapped channel. connect, read and write each come in two forms: one reports to a
 * CompletionHandler with an attachment, and the other returns a Future.
 */
package com.aspose.ms.core.System.Net.Sockets;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.AsynchronousSocketChannel;
import java.nio.channels.CompletionHandler;
import java.util.concurrent.Future;

/**
 * A connected or connecting stream channel of {@link AsyncSocketImpl}, over
 * java.nio.channels.AsynchronousSocketChannel. Completions run on the channel group's threads.
 */
class AsyncSocketChannel {

    private final AsynchronousSocketChannel channel;

    /**
     * AsyncServerChannel also uses this constructor to wrap the channels it accepts.
     */
    AsyncSocketChannel(AsynchronousSocketChannel channel) {
        this.channel = channel;
    }

    static AsyncSocketChannel open() throws IOException {
        return new AsyncSocketChannel(AsynchronousSocketChannel.open());
    }

    InetSocketAddress getLocalAddress() throws IOException {
        return (InetSocketAddress) channel.getLocalAddress();
    }

    InetSocketAddress getRemoteAddress() throws IOException {
        return (InetSocketAddress) channel.getRemoteAddress();
    }

    void bind(InetSocketAddress local) throws IOException {
        channel.bind(local);
    }

    void close() throws IOException {
        channel.close();
    }

    <A> void connect(InetSocketAddress remote, A attachment, CompletionHandler<Void, ? super A> handler) {
        channel.connect(remote, attachment, handler);
    }

    Future<Void> connect(InetSocketAddress remote) {
        return channel.connect(remote);
    }

    <A> void read(ByteBuffer dst, A attachment, CompletionHandler<Integer, ? super A> handler) {
        // The buffer's position advances by the number of bytes read; a result of -1 means the
        // peer closed its side.
        channel.read(dst, attachment, handler);
    }

    Future<Integer> read(ByteBuffer dst) {
        return channel.read(dst);
    }

    <A> void write(ByteBuffer src, A attachment, CompletionHandler<Integer, ? super A> handler) {
        // A single write may send only part of the buffer's remaining bytes; the result tells how
        // many were sent.
        channel.write(src, attachment, handler);
    }

    Future<Integer> write(ByteBuffer src) {
        return channel.write(src);
    }
}
