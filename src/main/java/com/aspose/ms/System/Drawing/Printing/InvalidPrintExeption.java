package com.aspose.ms.System.Drawing.Printing;

import com.aspose.ms.System.SystemException;

/**
 * Thrown when a print job failed to be sent or was reported as failed by the print service.
 */
@SuppressWarnings("serial")
public class InvalidPrintExeption extends SystemException {
	public InvalidPrintExeption() {
		super("The print job failed.");
	}
}
