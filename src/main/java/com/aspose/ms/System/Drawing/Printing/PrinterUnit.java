package com.aspose.ms.System.Drawing.Printing;

/**
 * Units of printer measurements: Display is hundredths of an inch.
 */
public final class PrinterUnit {
	public static final int Display = 0;
	public static final int ThousandthsOfAnInch = 1;
	public static final int HundredthsOfAMillimeter = 2;
	public static final int TenthsOfAMillimeter = 3;

	private PrinterUnit() {
	}
}
