package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusGraphicsVersion;

/**
 * The first EMF+ record: graphics version, flags and the logical resolution of the reference device.
 */
public class EmfPlusHeader extends EmfPlusControlRecordType
{
	public EmfPlusHeader(EmfPlusRecord source)
	{
		super(source);
	}

	/// Flag bit 0 (D): the metafile also holds the equivalent EMF records (EMF+ dual).
	public final boolean getDualMode()
	{
		return getFlagBit(0);
	}

	private EmfPlusGraphicsVersion version;

	public EmfPlusGraphicsVersion getVersion()
	{
		return version;
	}

	public void setVersion(EmfPlusGraphicsVersion value)
	{
		version = value;
	}

	private int emfPlusFlags;

	public int getEmfPlusFlags()
	{
		return emfPlusFlags;
	}

	public void setEmfPlusFlags(int value)
	{
		emfPlusFlags = value;
	}

	private int logicalDpiX;

	public int getLogicalDpiX()
	{
		return logicalDpiX;
	}

	public void setLogicalDpiX(int value)
	{
		logicalDpiX = value;
	}

	private int logicalDpiY;

	public int getLogicalDpiY()
	{
		return logicalDpiY;
	}

	public void setLogicalDpiY(int value)
	{
		logicalDpiY = value;
	}
}
