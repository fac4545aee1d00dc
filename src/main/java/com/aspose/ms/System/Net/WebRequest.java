/*
 * Abstract base for a request to a URI. The static factory parses the string into a Uri and picks
 * the concrete type by scheme. Subclasses supply the method, headers, credentials, proxy, request
 * body stream and response.
 */
package com.aspose.ms.System.Net;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.Uri;

/**
 * A request for a URI; create gives an HttpWebRequest for http and https.
 */
public abstract class WebRequest {

    protected WebRequest() {
    }

    public static WebRequest create(String requestUriString) {
        if (requestUriString == null) {
            throw new ArgumentNullException("requestUriString");
        }
        Uri uri = new Uri(requestUriString);
        String scheme = uri.getScheme();
        // Only the http and https scheme constants of Uri are accepted; any other scheme ends in
        // NotSupportedException.
        if (Uri.UriSchemeHttp.equals(scheme) || Uri.UriSchemeHttps.equals(scheme)) {
            return new HttpWebRequest(uri);
        }
        throw new NotSupportedException("The URI prefix is not recognized.");
    }

    public abstract Uri getRequestUri();

    public abstract String getMethod();

    public abstract void setMethod(String value);

    public abstract WebHeaderCollection getHeaders();

    public abstract ICredentials getCredentials();

    public abstract void setCredentials(ICredentials value);

    public abstract IWebProxy getProxy();

    public abstract void setProxy(IWebProxy value);

    public abstract Stream getRequestStream();

    public abstract WebResponse getResponse();

    public abstract void abort();
}
