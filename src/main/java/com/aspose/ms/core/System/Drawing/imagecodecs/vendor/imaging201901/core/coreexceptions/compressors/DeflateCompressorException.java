package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.compressors;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.CompressorException;

/// <summary>
/// Represents the exception for the case of an error which occurs during deflate decoding/encoding.
/// </summary>
public class DeflateCompressorException extends CompressorException {
    /// <summary>
    /// Initializes a new instance of deflate
    /// </summary>
    /// <param name="message">Message string describing the error</param>
    public DeflateCompressorException(String message) {
        // Only the message is set; there is no inner exception here.
        super(message);
    }

    /**
     * Keeps the inner exception as the cause, so the original failure stays reachable when a
     * deflate error is rethrown under this type.
     */
    public DeflateCompressorException(String message, RuntimeException innerException) {
        super(message, innerException);
    }
}
