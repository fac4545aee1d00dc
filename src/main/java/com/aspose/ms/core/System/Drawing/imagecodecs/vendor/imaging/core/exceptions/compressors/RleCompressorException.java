/*
 * Signals a failure in the RLE compressor; as a CompressorException it can be caught with the
 * other compressor errors or as a FrameworkException.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.compressors;

import com.aspose.ms.System.Exception;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.CompressorException;

public class RleCompressorException extends CompressorException {
    public RleCompressorException(String message) {
        super(message);
    }

    public RleCompressorException(String message, Exception innerException) {
        super(message, innerException);
    }
}
