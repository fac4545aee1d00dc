package com.aspose.imaging.internal.G;

import com.aspose.ms.System.ArgumentNullException;

/**
 * The runtime's {@link ArgumentNullException}, under the short name 002's imaging classes use.
 */
public class f extends ArgumentNullException {
    public f(String paramName) {
        super(paramName);
    }
}
