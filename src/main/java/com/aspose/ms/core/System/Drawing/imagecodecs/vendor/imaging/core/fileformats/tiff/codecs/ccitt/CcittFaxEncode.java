/*
 * Describes one code to emit: its bit length, code value and pixel width. Horizontal and pass
 * modes are fixed values, and vertical modes come from a seven-entry table indexed by the
 * difference plus 3.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.ccitt;

public class CcittFaxEncode
{
	/**
	 * Triples of (length, value, width) for vertical differences -3 through 3, in that order.
	 */
	private static final int[] controlCodesArray = new int[]{7, 3, 0, 6, 3, 0, 3, 3, 0, 1, 1, 0, 3, 2, 0, 6, 2, 0, 7, 2, 0};

	public static CcittFaxEncode getHorizontalMode()
	{
		CcittFaxEncode ccittFaxEncode = new CcittFaxEncode();
		ccittFaxEncode.setCodeLength(3);
		ccittFaxEncode.setCodeValue(1);
		ccittFaxEncode.setPixelWidth(0);
		return ccittFaxEncode;
	}

	public static CcittFaxEncode getPassMode()
	{
		CcittFaxEncode ccittFaxEncode = new CcittFaxEncode();
		ccittFaxEncode.setCodeLength(4);
		ccittFaxEncode.setCodeValue(1);
		ccittFaxEncode.setPixelWidth(0);
		return ccittFaxEncode;
	}
	private int codeLength;

	public int getCodeLength()
	{
		return codeLength;
	}

	public void setCodeLength(int value)
	{
		codeLength = value;
	}
	private int codeValue;

	public int getCodeValue()
	{
		return codeValue;
	}

	public void setCodeValue(int value)
	{
		codeValue = value;
	}
	private int pixelWidth;

	public int getPixelWidth()
	{
		return pixelWidth;
	}

	public void setPixelWidth(int value)
	{
		pixelWidth = value;
	}

	public static CcittFaxEncode getVerticalDifference(int diff)
	{
		// A difference of 0 maps to index 3, offset 9, giving length 1, value 1 and width 0. A
		// difference of -3 maps to offset 0, giving 7, 3, 0. A difference outside -3 to 3 indexes
		// past the table.
		return fromArray(controlCodesArray, (diff + 3));
	}

	public static CcittFaxEncode fromArray(int[] array, int offset)
	{
		offset *= 3;
		CcittFaxEncode ccittFaxEncode = new CcittFaxEncode();
		ccittFaxEncode.setCodeLength(array[offset]);
		ccittFaxEncode.setCodeValue(array[offset + 1]);
		ccittFaxEncode.setPixelWidth(array[offset + 2]);
		return ccittFaxEncode;
	}
}
