/*
 * Pairs an address with a port that must fit in 16 bits, and gives it value equality so end points
 * can be compared and used as keys.
 */
package com.aspose.ms.System.Net;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.core.System.Net.IPAddress;

/**
 * An IP address and a port.
 */
public class IPEndPoint extends EndPoint {

    public static final int MinPort = 0;
    public static final int MaxPort = 0xFFFF;

    private IPAddress address;
    private int port;

    public IPEndPoint(IPAddress address, int port) {
        if (address == null) {
            throw new ArgumentNullException("address");
        }
        this.address = address;
        // The constructor goes through setPort, so the same range check applies: 0 to 65535 is
        // accepted and anything else throws.
        setPort(port);
    }

    public IPAddress getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int value) {
        if (value < MinPort || value > MaxPort) {
            throw new ArgumentOutOfRangeException("value");
        }
        port = value;
    }

    @Override
    public int getAddressFamily() {
        return address.getAddressFamily();
    }

    /// "address:port", with an IPv6 address in brackets.
    @Override
    public String toString() {
        if (address.getAddressFamily() == 23) {
            return "[" + address.toString() + "]:" + port;
        }
        return address.toString() + ":" + port;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IPEndPoint)) {
            return false;
        }
        IPEndPoint other = (IPEndPoint) obj;
        return other.port == port && other.address.equals(address);
    }

    @Override
    public int hashCode() {
        // Equal end points have equal address and port, so they get equal hashes.
        return address.hashCode() ^ port;
    }
}
