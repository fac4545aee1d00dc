package com.aspose.ms.System.Net;

import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.Stream;

/**
 * The response to a WebRequest.
 */
public abstract class WebResponse implements IDisposable {

    protected WebResponse() {
    }

    public abstract Stream getResponseStream();

    public abstract WebHeaderCollection getHeaders();

    /// The Content-Length of the body, or -1 when the response has none.
    public abstract long getContentLength();

    public abstract void close();

    public void dispose() {
        close();
    }
}
