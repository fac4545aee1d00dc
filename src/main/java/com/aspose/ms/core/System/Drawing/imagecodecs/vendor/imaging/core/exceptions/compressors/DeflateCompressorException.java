/*
 * Signals a failure in the Deflate compressor; it extends CompressorException, so it can be caught
 * as a compressor error or, further up, as a FrameworkException.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.compressors;

import com.aspose.ms.System.Exception;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.CompressorException;

public class DeflateCompressorException extends CompressorException {
    public DeflateCompressorException(String message) {
        super(message);
    }

    public DeflateCompressorException(String message, Exception innerException) {
        super(message, innerException);
    }
}
