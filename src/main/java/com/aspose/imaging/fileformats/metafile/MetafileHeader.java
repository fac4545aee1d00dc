/*
 * Exposes read-only metafile header values, and every getter delegates to the MetafileHeaderData
 * given to the package-private constructor. Format checks such as isWmf or isEmfPlus are answered
 * by that data object, not computed here. getBounds and getWmfHeader build new objects on each
 * call. The MetaHeader returned by getWmfHeader has setters that call into the header object the
 * data returned.
 */
package com.aspose.imaging.fileformats.metafile;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.imaging.internal.metafiles.MetafileHeaderData;

public class MetafileHeader
{
	private MetafileHeaderData metafileData;

	/**
	 * Stored without a null check, so a null argument makes any getter throw NullPointerException.
	 */
	MetafileHeader(MetafileHeaderData metafileData)
	{

		this.metafileData = metafileData;
	}

	public int getType()
	{
		return metafileData.getType();
	}

	public int getMetafileSize()
	{
		return metafileData.getMetafileSize();
	}

	public int getVersion()
	{
		return metafileData.getVersion();
	}

	public float getDpiX()
	{
		return metafileData.getDpiX();
	}

	public float getDpiY()
	{
		return metafileData.getDpiY();
	}

	public Rectangle getBounds()
	{
		// The bounds are copied field by field into a new Rectangle, so a caller changing the
		// result does not change the data's bounds.
		return new Rectangle(metafileData.getBounds().getX(), metafileData.getBounds().getY(), metafileData.getBounds().getWidth(), metafileData.getBounds().getHeight());
	}

	public boolean isWmf()
	{
		return metafileData.isWmf();
	}

	public boolean isWmfPlaceable()
	{
		return metafileData.isWmfPlaceable();
	}

	public boolean isEmf()
	{
		return metafileData.isEmf();
	}

	public boolean isEmfOrEmfPlus()
	{
		return metafileData.isEmfOrEmfPlus();
	}

	public boolean isEmfPlus()
	{
		return metafileData.isEmfPlus();
	}

	public boolean isEmfPlusDual()
	{
		return metafileData.isEmfPlusDual();
	}

	public boolean isEmfPlusOnly()
	{
		return metafileData.isEmfPlusOnly();
	}

	public boolean isDisplay()
	{
		return metafileData.isDisplay();
	}

	public MetaHeader getWmfHeader()
	{
		return new MetaHeader(metafileData.getWmfHeader());
	}

	public int getEmfPlusHeaderSize()
	{
		return metafileData.getEmfPlusHeaderSize();
	}

	public int getLogicalDpiX()
	{
		return metafileData.getLogicalDpiX();
	}

	public int getLogicalDpiY()
	{
		return metafileData.getLogicalDpiY();
	}
}
