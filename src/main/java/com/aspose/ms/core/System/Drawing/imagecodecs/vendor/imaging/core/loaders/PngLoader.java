package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.loaders;

/**
 * PNG file facts used by the PNG image: the eight-byte file signature.
 */
public final class PngLoader
{
	private static final byte[] SIGNATURE = {(byte) 137, 80, 78, 71, 13, 10, 26, 10};

	private PngLoader()
	{
	}

	/**
	 * A copy of the PNG signature: 0x89 'P' 'N' 'G' CR LF 0x1A LF.
	 */
	public static byte[] getSignature()
	{
		return SIGNATURE.clone();
	}
}
