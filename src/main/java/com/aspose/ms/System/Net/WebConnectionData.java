package com.aspose.ms.System.Net;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Version;

/**
 * What a WebConnection has read of one response: status, headers, versions and the body stream.
 * Read state: 0 status line, 1 status seen, 2 headers, 3 done, 4 aborted.
 */
class WebConnectionData {

    private HttpWebRequest request;
    private int readState;

    int statusCode;
    String statusDescription;
    WebHeaderCollection headers;
    Version version;
    Version proxyVersion;
    Stream stream;
    String[] challenge;

    WebConnectionData() {
        this.readState = 0;
    }

    WebConnectionData(HttpWebRequest request) {
        this.request = request;
    }

    HttpWebRequest getRequest() {
        return request;
    }

    void setRequest(HttpWebRequest value) {
        request = value;
    }

    int getReadState() {
        return readState;
    }

    void setReadState(int value) {
        synchronized (this) {
            // an aborted read stays aborted
            if (readState == 4 && value != 4) {
                return;
            }
            readState = value;
        }
    }
}
