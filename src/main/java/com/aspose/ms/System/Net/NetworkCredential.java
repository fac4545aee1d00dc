/*
 * Holds a fixed user name, password and domain, and answers every credential lookup with itself.
 */
package com.aspose.ms.System.Net;

import com.aspose.ms.System.Uri;

/**
 * A user name and password (and domain), the same for every URI and authentication type.
 */
public class NetworkCredential implements ICredentials {

    private String userName;
    private String password;
    private String domain;

    public NetworkCredential(String userName, String password) {
        this(userName, password, "");
    }

    public NetworkCredential(String userName, String password, String domain) {
        // Null arguments become empty strings, so the getters never return null; the two-argument
        // form gives an empty domain.
        this.userName = userName == null ? "" : userName;
        this.password = password == null ? "" : password;
        this.domain = domain == null ? "" : domain;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public NetworkCredential getCredential(Uri uri, String authType) {
        // The URI and authentication type are ignored.
        return this;
    }
}
