package com.aspose.ms.System.Net;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Net.Sockets.SocketException;
import com.aspose.ms.core.System.Net.IPAddress;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Name resolution over java.net.InetAddress.
 */
public final class Dns {

    private Dns() {
    }

    /**
     * Resolves a host name or address literal. IPv4 addresses come first, so a name such as
     * "localhost" yields 127.0.0.1 before ::1. An unknown host throws SocketException 11001.
     */
    public static IPHostEntry resolve(String hostName) {
        if (hostName == null) {
            throw new ArgumentNullException("hostName");
        }
        InetAddress[] all;
        try {
            all = InetAddress.getAllByName(hostName);
        } catch (UnknownHostException e) {
            throw new SocketException(11001);
        }
        List<IPAddress> list = new ArrayList<IPAddress>();
        for (InetAddress a : all) {
            if (a instanceof Inet4Address) {
                list.add(new IPAddress(a.getAddress()));
            }
        }
        for (InetAddress a : all) {
            if (!(a instanceof Inet4Address)) {
                list.add(new IPAddress(a.getAddress()));
            }
        }
        return new IPHostEntry(hostName, list.toArray(new IPAddress[0]));
    }
}
