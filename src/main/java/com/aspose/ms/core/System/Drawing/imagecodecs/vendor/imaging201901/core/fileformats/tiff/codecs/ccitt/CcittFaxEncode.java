package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ccitt;

/**
 * Describes one code to write: its bit length, its value, and the pixel run it covers.
 */
public class CcittFaxEncode
{
	/**
	 Constructs an Horizontal mode request
	*/
	public static CcittFaxEncode getHorizontalMode()
	{
		CcittFaxEncode ccittFaxEncode = new CcittFaxEncode();
		ccittFaxEncode.setCodeLength(3);
		ccittFaxEncode.setCodeValue(1);
		ccittFaxEncode.setPixelWidth(0);
		return ccittFaxEncode;
	}

	/**
	 Constructs a Pass Mode request
	*/
	public static CcittFaxEncode getPassMode()
	{
		CcittFaxEncode ccittFaxEncode = new CcittFaxEncode();
		ccittFaxEncode.setCodeLength(4);
		ccittFaxEncode.setCodeValue(1);
		ccittFaxEncode.setPixelWidth(0);
		return ccittFaxEncode;
	}

	/**
	 The amount of bits needed for encoding the current code
	*/
	private int codeLength;

	/**
	 Decimal value of the current identifier
	*/
	private int codeValue;

	/**
	 Length of the current gap as number of pixels
	*/
	private int pixelWidth;

	/**
	 Vertical mode codes as triples of code length, code value and pixel width
	*/
	private static final int[] ControlCodesArray = new int[]
		{
			7,
			3,
			0,
			6,
			3,
			0,
			3,
			3,
			0,
			1,
			1,
			0,
			3,
			2,
			0,
			6,
			2,
			0,
			7,
			2,
			0
		};


	public final int getCodeLength()
	{
		return codeLength;
	}
	public final void setCodeLength(int value)
	{
		codeLength = value;
	}


	public final int getCodeValue()
	{
		return codeValue;
	}
	public final void setCodeValue(int value)
	{
		codeValue = value;
	}


	public final int getPixelWidth()
	{
		return pixelWidth;
	}
	public final void setPixelWidth(int value)
	{
		pixelWidth = value;
	}

	/**
	 Retrieves the vertical mode with required difference

	 @param diff The required difference
	 @return returns An Vertical mode request
	*/
	public static CcittFaxEncode getVerticalDifference(int diff)
	{
		// diff runs from -3 to 3. Adding 3 maps it to rows 0..6 of ControlCodesArray; diff 0 gives
		// row 3, which is length 1, value 1. Any value outside that range indexes past the array.
		return fromArray(ControlCodesArray, diff + 3);
	}

	/**
	 Gets encode details from an index

	 @param array A set of encode details
	 @param offset The required index of the encode details
	 @return returns A CcittFaxEncode which has been retrieved from the index
	*/
	public static CcittFaxEncode fromArray(int[] array, int offset)
	{
		// The index counts triples, so it is scaled to an array position.
		offset *= 3;

		CcittFaxEncode ccittFaxEncode = new CcittFaxEncode();
		ccittFaxEncode.setCodeLength(array[offset]);
		ccittFaxEncode.setCodeValue(array[offset + 1]);
		ccittFaxEncode.setPixelWidth(array[offset + 2]);
		return ccittFaxEncode;
	}
}
