package com.aspose.ms.System.Net;

/**
 * Answers an authentication challenge of one scheme.
 */
public interface IAuthenticationModule {

    /// The Authorization for the challenge, or null when the challenge is of another scheme.
    Authorization authenticate(String challenge, WebRequest request, ICredentials credentials);

    String getAuthenticationType();
}
