package com.aspose.ms.System.Resources;

import com.aspose.ms.System.SystemException;

/**
 * Thrown when a resource that should be in the assembly cannot be found.
 */
public class MissingManifestResourceException extends SystemException {
    public MissingManifestResourceException() {
        super("Unable to find manifest resource.");
    }

    public MissingManifestResourceException(String message) {
        super(message);
    }

    public MissingManifestResourceException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
