/*
 * Signals a failed serialization or deserialization; the no-argument form carries a default
 * message and the two-argument form keeps the cause, as BinaryFormatter does when it wraps JDK
 * errors.
 */
package com.aspose.ms.System.Runtime.Serialization;

import com.aspose.ms.System.SystemException;

/**
 * Thrown when serialization or deserialization fails.
 */
public class SerializationException extends SystemException {
    public SerializationException() {
        super("Serialization error.");
    }

    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
