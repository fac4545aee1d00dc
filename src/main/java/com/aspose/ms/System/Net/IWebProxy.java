package com.aspose.ms.System.Net;

import com.aspose.ms.System.Uri;

/**
 * A proxy for web requests.
 */
public interface IWebProxy {

    ICredentials getCredentials();

    /// The proxy's URI for a destination.
    Uri getProxy(Uri destination);

    /// True when the destination is reached without the proxy.
    boolean isBypassed(Uri host);
}
