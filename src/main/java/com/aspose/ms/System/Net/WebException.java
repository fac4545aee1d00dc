package com.aspose.ms.System.Net;

import com.aspose.ms.System.InvalidOperationException;

/**
 * A failed web request: its WebExceptionStatus and, for a protocol error, the response.
 */
public class WebException extends InvalidOperationException {

    private final int status;
    private final WebResponse response;

    public WebException(String message, com.aspose.ms.System.Exception innerException, int status, WebResponse response) {
        super(message, innerException);
        this.status = status;
        this.response = response;
    }

    public int getStatus() {
        return status;
    }

    public WebResponse getResponse() {
        return response;
    }
}
