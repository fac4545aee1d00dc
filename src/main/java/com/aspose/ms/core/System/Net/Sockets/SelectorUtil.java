package com.aspose.ms.core.System.Net.Sockets;

import java.nio.channels.Selector;

final class SelectorUtil {

    private SelectorUtil() {
    }

    /// Closes a selector made for one poll; this also deregisters its channels. Null is ignored.
    static void close(Selector selector) {
        if (selector == null) {
            return;
        }
        try {
            selector.close();
        } catch (Exception ex) {
            // the selector is dropped either way
        }
    }
}
