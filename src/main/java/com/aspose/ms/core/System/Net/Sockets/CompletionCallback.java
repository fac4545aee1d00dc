package com.aspose.ms.core.System.Net.Sockets;

import java.nio.channels.CompletionHandler;

/**
 * Completion of an operation on {@link AsyncSocketChannel} or {@link AsyncServerChannel}; the
 * channels hand it to java.nio as the CompletionHandler.
 */
interface CompletionCallback<V, A> extends CompletionHandler<V, A> {
}
