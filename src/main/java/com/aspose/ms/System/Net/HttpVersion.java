package com.aspose.ms.System.Net;

import com.aspose.ms.System.Version;

/**
 * The HTTP versions a request or response can have.
 */
public final class HttpVersion {

    public static final Version Version10 = new Version(1, 0);
    public static final Version Version11 = new Version(1, 1);

    private HttpVersion() {
    }
}
