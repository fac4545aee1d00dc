package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff;

/**
 * The offset of the EXIF sub-directory (IFD) of a TIFF frame; an instance made without an offset has no value.
 */
public class TiffExifIfd
{
	private final boolean hasValue;
	private final long offset;

	public TiffExifIfd()
	{
		this.hasValue = false;
		this.offset = 0;
	}

	public TiffExifIfd(long offset)
	{
		this.hasValue = true;
		this.offset = offset & 0xFFFFFFFFL;
	}

	public boolean hasValue()
	{
		return hasValue;
	}

	public long getOffset()
	{
		return offset;
	}
}
