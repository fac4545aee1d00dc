package com.aspose.ms.System.Net;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one ServicePoint per scheme, host and port (and proxy use), so requests to the same
 * host share connections.
 */
public final class ServicePointManager {

    public static final int DefaultPersistentConnectionLimit = 2;

    private static final Map<String, ServicePoint> servicePoints = new HashMap<String, ServicePoint>();

    private ServicePointManager() {
    }

    /**
     * The service point for the address, through the proxy unless it is null or bypassed. An
     * https address through a proxy uses a CONNECT tunnel.
     */
    public static ServicePoint findServicePoint(Uri address, IWebProxy proxy) {
        if (address == null) {
            throw new ArgumentNullException("address");
        }
        boolean usesProxy = false;
        boolean useConnect = false;
        if (proxy != null && !proxy.isBypassed(address)) {
            usesProxy = true;
            boolean secure = Uri.UriSchemeHttps.equals(address.getScheme());
            address = proxy.getProxy(address);
            if (secure && Uri.UriSchemeHttp.equals(address.getScheme())) {
                useConnect = true;
            }
        }
        String key = address.getScheme() + "://" + address.getAuthority() + (usesProxy ? "|proxy" : "") + (useConnect ? "|connect" : "");
        synchronized (servicePoints) {
            ServicePoint sp = servicePoints.get(key);
            if (sp == null) {
                sp = new ServicePoint(address, DefaultPersistentConnectionLimit);
                sp.setUsesProxy(usesProxy);
                sp.setUseConnect(useConnect);
                servicePoints.put(key, sp);
            }
            return sp;
        }
    }
}
