/*
 * Printer resolution that also stores whether it is the default; isDefault reads that flag back.
 */
package com.aspose.ms.System.Drawing.Printing;

final class DefaultPrinterResolution extends PrinterResolution
{
	private boolean isDefault;

	DefaultPrinterResolution(int x, int y, int count, boolean isDefault)
	{
		super(x, y, 0);
		this.isDefault = isDefault;
	}

	public final boolean isDefault()
	{
		return isDefault;
	}
}
