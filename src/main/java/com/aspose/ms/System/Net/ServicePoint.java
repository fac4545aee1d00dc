package com.aspose.ms.System.Net;

import com.aspose.ms.System.EventHandler;
import com.aspose.ms.System.Net.Sockets.Socket;
import com.aspose.ms.System.Net.Sockets.SocketOptionLevel;
import com.aspose.ms.System.Net.Sockets.SocketOptionName;
import com.aspose.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.aspose.ms.System.Uri;
import com.aspose.ms.System.Version;

/**
 * The connections to one host (or proxy): its address, resolved host entry, HTTP version and
 * connection group. ServicePointManager hands them out.
 */
public class ServicePoint {

    private final Uri address;
    private final int connectionLimit;
    private final WebConnectionGroup group;
    private Version protocolVersion = HttpVersion.Version11;
    private IPHostEntry host;
    private boolean usesProxy;
    private boolean useConnect;
    private boolean sendContinue = true;
    private X509Certificate certificate;
    private X509Certificate clientCertificate;

    ServicePoint(Uri address, int connectionLimit) {
        this.address = address;
        this.connectionLimit = connectionLimit;
        this.group = new WebConnectionGroup(this);
    }

    /// The host (or proxy) that the connections go to.
    public Uri getAddress() {
        return address;
    }

    public int getConnectionLimit() {
        return connectionLimit;
    }

    /// The HTTP version of the last response from this host (1.1 until one arrives).
    public Version getProtocolVersion() {
        return protocolVersion;
    }

    void setVersion(Version version) {
        protocolVersion = version;
    }

    /// Nagle's algorithm is off: small writes such as request headers go out at once.
    public boolean getUseNagleAlgorithm() {
        return false;
    }

    public boolean getExpect100Continue() {
        return sendContinue;
    }

    void setSendContinue(boolean value) {
        sendContinue = value;
    }

    boolean getUsesProxy() {
        return usesProxy;
    }

    void setUsesProxy(boolean value) {
        usesProxy = value;
    }

    /// True when an https request goes through a proxy tunnel (CONNECT).
    boolean getUseConnect() {
        return useConnect;
    }

    void setUseConnect(boolean value) {
        useConnect = value;
    }

    /// The server certificate of the last TLS connection.
    public X509Certificate getCertificate() {
        return certificate;
    }

    public X509Certificate getClientCertificate() {
        return clientCertificate;
    }

    void setCertificates(X509Certificate server, X509Certificate client) {
        certificate = server;
        clientCertificate = client;
    }

    /// The addresses of the host, resolved once; null when the name cannot be resolved.
    IPHostEntry getHostEntry() {
        synchronized (this) {
            if (host == null) {
                try {
                    host = Dns.resolve(address.getDnsSafeHost());
                } catch (RuntimeException e) {
                    return null;
                }
                if (host.getAddressList().length == 0) {
                    host = null;
                }
            }
            return host;
        }
    }

    /// Turns on TCP keep-alive probes for a new connection.
    void keepAliveSetup(Socket socket) {
        socket.setSocketOption(SocketOptionLevel.Socket, SocketOptionName.KeepAlive, 1);
    }

    /// Whether a connection may be made to the remote end point; every address is allowed.
    boolean callEndPointDelegate(Socket sock, IPEndPoint remote) {
        return remote != null;
    }

    /// Hands the request to a connection of the group; returns the request's abort handler.
    EventHandler sendRequest(HttpWebRequest request) {
        return group.getConnection().enqueueRequest(request);
    }
}
