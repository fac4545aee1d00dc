package com.aspose.ms.System.Net;

/**
 * The value of an Authorization (or Proxy-Authorization) header, and the module that made it.
 */
public class Authorization {

    private final String message;
    private final IAuthenticationModule module;

    public Authorization(String message, IAuthenticationModule module) {
        this.message = message;
        this.module = module;
    }

    public String getMessage() {
        return message;
    }

    public IAuthenticationModule getModule() {
        return module;
    }
}
