package com.aspose.ms.System.ComponentModel;

import com.aspose.ms.System.Runtime.InteropServices.ExternalException;

/**
 * Thrown for an error reported by the operating system.
 */
public class Win32Exception extends ExternalException {
    public Win32Exception() {
        super("The operation failed.");
    }

    public Win32Exception(String message) {
        super(message);
    }
}
