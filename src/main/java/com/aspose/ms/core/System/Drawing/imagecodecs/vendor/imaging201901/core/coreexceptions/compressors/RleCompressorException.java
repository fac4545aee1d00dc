package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.compressors;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.CompressorException;

/// <summary>
/// Represents the exception for the case of an error which occurs during RLE decoding/encoding.
/// </summary>
public class RleCompressorException extends CompressorException {
    /// <summary>
    /// Initializes a new instance of rle
    /// </summary>
    /// <param name="message">Message string describing the error</param>
    public RleCompressorException(String message) {
        // Only the message is set; there is no inner exception here.
        super(message);
    }

    /**
     * Keeps the inner exception as the cause, so the original failure stays reachable when an RLE
     * error is rethrown under this type.
     */
    public RleCompressorException(String message, RuntimeException innerException) {
        super(message, innerException);
    }
}
