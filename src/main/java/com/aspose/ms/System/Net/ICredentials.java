package com.aspose.ms.System.Net;

import com.aspose.ms.System.Uri;

/**
 * Gives the credential to use for a URI and authentication type.
 */
public interface ICredentials {
    NetworkCredential getCredential(Uri uri, String authType);
}
