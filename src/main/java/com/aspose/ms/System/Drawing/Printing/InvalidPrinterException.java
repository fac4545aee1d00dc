package com.aspose.ms.System.Drawing.Printing;

import com.aspose.ms.System.SystemException;

/**
 * Thrown when printer settings name a printer that cannot be found.
 */
@SuppressWarnings("serial")
public class InvalidPrinterException extends SystemException {
	public InvalidPrinterException(String message) {
		super(message);
	}

	public InvalidPrinterException(PrinterSettings settings) {
		super("Tried to access printer '" + settings.getPrinterName() + "' with invalid settings.");
	}
}
