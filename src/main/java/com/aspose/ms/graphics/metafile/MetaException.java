package com.aspose.ms.graphics.metafile;

/**
 * Raised when a metafile can't be read or played.
 */
public class MetaException extends Exception {
    public MetaException(String message) {
        super(message);
    }

    public MetaException(String message, Throwable cause) {
        super(message, cause);
    }
}
