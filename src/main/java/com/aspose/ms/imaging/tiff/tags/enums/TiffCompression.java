/*
 * Integer values of the TIFF Compression tag, registered under their names with EnumHelper when
 * the class is initialized.
 */
package com.aspose.ms.imaging.tiff.tags.enums;

import com.aspose.ms.System.EnumHelper;

/** TIFF Compression tag (259) values. */
public final class TiffCompression
{
	public static final int None = 1;
	public static final int CcittRle = 2;
	public static final int CcittFax3 = 3;
	public static final int CcittFax4 = 4;
	public static final int Lzw = 5;
	public static final int OJpeg = 6;
	public static final int Jpeg = 7;
	public static final int AdobeDeflate = 8;
	public static final int CcittRleW = 32771;
	public static final int PackBits = 32773;
	public static final int Deflate = 32946;

	/**
	 * Private so the class is never instantiated; it only holds constants.
	 */
	private TiffCompression()
	{
	}

	/**
	 * The fields are compile-time constants, so reading one alone does not initialize the class
	 * and does not run this registration.
	 */
	static
	{
		EnumHelper.register(new EnumHelper.PlainEnumInfo(TiffCompression.class, Integer.class)
		{{
			addConstant("None", None);
			addConstant("CcittRle", CcittRle);
			addConstant("CcittFax3", CcittFax3);
			addConstant("CcittFax4", CcittFax4);
			addConstant("Lzw", Lzw);
			addConstant("OJpeg", OJpeg);
			addConstant("Jpeg", Jpeg);
			addConstant("AdobeDeflate", AdobeDeflate);
			addConstant("CcittRleW", CcittRleW);
			addConstant("PackBits", PackBits);
			addConstant("Deflate", Deflate);
		}});
	}
}
