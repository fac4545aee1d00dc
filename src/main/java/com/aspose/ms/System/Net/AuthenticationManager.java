/*
 * Chooses an Authorization header value for a server challenge by asking each registered module in
 * turn; the only module here is BasicClient. authenticate throws for a null request, returns null
 * when the credentials or the challenge are null, and returns the first non-null answer.
 * BasicClient takes challenges that begin with "basic" in any case. It looks up a credential for
 * the request URI and encodes the user, with an optional domain, together with the password.
 */
package com.aspose.ms.System.Net;

import com.aspose.ms.System.ArgumentNullException;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Answers authentication challenges. The Basic scheme is supported.
 */
public final class AuthenticationManager {

    /**
     * The array order is the order in which modules are asked.
     */
    private static final IAuthenticationModule[] modules = {new BasicClient()};

    private AuthenticationManager() {
    }

    /// The first module's answer to the challenge, or null when none applies.
    public static Authorization authenticate(String challenge, WebRequest request, ICredentials credentials) {
        // Checked before the other arguments, so a null request throws even when the credentials
        // are also null.
        if (request == null) {
            throw new ArgumentNullException("request");
        }
        if (credentials == null || challenge == null) {
            return null;
        }
        for (IAuthenticationModule m : modules) {
            Authorization auth = m.authenticate(challenge, request, credentials);
            if (auth != null) {
                return auth;
            }
        }
        return null;
    }

    /// "Basic base64(user:password)", with "domain\\user" when a domain is set.
    private static final class BasicClient implements IAuthenticationModule {

        @Override
        public Authorization authenticate(String challenge, WebRequest request, ICredentials credentials) {
            String header = challenge.trim();
            // A case-insensitive match on the first five characters, so "Basic realm=x" and
            // "BASIC" both pass.
            if (!header.regionMatches(true, 0, "basic", 0, 5)) {
                return null;
            }
            NetworkCredential cred = credentials.getCredential(request.getRequestUri(), "basic");
            if (cred == null) {
                return null;
            }
            String user = cred.getUserName();
            // With no user name there is nothing to send, so this module passes.
            if (user == null || user.isEmpty()) {
                return null;
            }
            String domain = cred.getDomain();
            if (domain != null && !domain.isEmpty()) {
                user = domain + "\\" + user;
            }
            // The UTF-8 bytes of "user:password" are Base64-encoded: user "u" with password "p"
            // gives "dTpw".
            String token = Base64.getEncoder().encodeToString((user + ":" + cred.getPassword()).getBytes(StandardCharsets.UTF_8));
            return new Authorization("Basic " + token, this);
        }

        @Override
        public String getAuthenticationType() {
            return "Basic";
        }
    }
}
