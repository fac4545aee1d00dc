/*
 * Wraps a response head that a connection has read. The status, description, version, headers and
 * body stream are taken from the WebConnectionData once at construction, while the URI and method
 * come from the request. Content length and type are parsed from the header collection on each
 * call.
 */
package com.aspose.ms.System.Net;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Uri;
import com.aspose.ms.System.Version;

/**
 * An HTTP response: status, headers and the body stream, which reads from the connection.
 * Closing the response reads what is left of the body, so the connection can serve the next
 * request.
 */
public class HttpWebResponse extends WebResponse {

    private final Uri uri;
    private final String method;
    private final int statusCode;
    private final String statusDescription;
    private final Version version;
    private final WebHeaderCollection headers;
    private Stream stream;

    HttpWebResponse(Uri uri, String method, WebConnectionData data) {
        this.uri = uri;
        this.method = method;
        this.statusCode = data.statusCode;
        this.statusDescription = data.statusDescription;
        this.version = data.version;
        this.headers = data.headers;
        this.stream = data.stream;
    }

    public Uri getResponseUri() {
        return uri;
    }

    public String getMethod() {
        return method;
    }

    /// The HTTP status code, e.g. 200.
    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public Version getProtocolVersion() {
        return version;
    }

    @Override
    public WebHeaderCollection getHeaders() {
        return headers;
    }

    @Override
    public long getContentLength() {
        // A missing or non-numeric Content-Length gives -1; the value is trimmed first, so " 42 "
        // gives 42 and "abc" gives -1.
        String v = headers.get_Item("Content-Length");
        if (v == null) {
            return -1;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getContentType() {
        String v = headers.get_Item("Content-Type");
        // A missing Content-Type is reported as an empty string rather than null.
        return v == null ? "" : v;
    }

    @Override
    public Stream getResponseStream() {
        return stream;
    }

    @Override
    public void close() {
        Stream s = stream;
        // A response with no body stream closes without error.
        if (s != null) {
            s.close();
        }
    }
}
