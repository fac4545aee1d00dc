package com.aspose.imaging.fileformats.bmp;

/**
 * A BMP file's DIB header, kept as the bytes read from the file; the pixel decoders are built
 * from it.
 */
public class DibHeader
{
	private final byte[] headerData;

	public DibHeader(byte[] headerData)
	{
		this.headerData = headerData;
	}

	public byte[] getHeaderData()
	{
		return headerData;
	}
}
