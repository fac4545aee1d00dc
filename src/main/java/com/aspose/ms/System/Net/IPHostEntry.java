package com.aspose.ms.System.Net;

import com.aspose.ms.core.System.Net.IPAddress;

/**
 * A host name with its addresses, as Dns returns it.
 */
public class IPHostEntry {

    private String hostName;
    private IPAddress[] addressList;

    public IPHostEntry(String hostName, IPAddress[] addressList) {
        this.hostName = hostName;
        this.addressList = addressList;
    }

    public String getHostName() {
        return hostName;
    }

    public IPAddress[] getAddressList() {
        return addressList;
    }
}
