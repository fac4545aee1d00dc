package com.aspose.ms.core.System.Security.Protocol.Tls;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Security.Cryptography.X509Certificates.X509Certificate;

/**
 * A TLS stream over another stream.
 */
public abstract class SslStreamBase extends Stream {

    /// The certificate the server presented, once the handshake is done.
    public abstract X509Certificate getServerCertificate();

    /// The certificate this side presented, or null.
    public abstract X509Certificate getSelectedClientCertificate();
}
