/*
 * Reports a metafile's kind, resolution and bounds by reading the wrapped image on every call; the
 * kind tests, except isWmf, compare the type code it reports.
 */
package com.aspose.ms.System.Drawing.Imaging;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;

/**
 * What kind of metafile a {@link Metafile} holds, and its size and resolution.
 * Types: 1 Wmf, 2 WmfPlaceable, 3 Emf, 4 EmfPlusOnly, 5 EmfPlusDual.
 */
public final class MetafileHeader
{
	private final MetafileImage metafile;

	MetafileHeader(MetafileImage metafile)
	{
		this.metafile = metafile;
	}

	public int getType()
	{
		return metafile.getMetafileType();
	}

	/**
	 * Asks the image directly instead of testing the type code as the other kind tests do.
	 */
	public boolean isWmf()
	{
		return metafile.isWmf();
	}

	public boolean isWmfPlaceable()
	{
		return getType() == 2;
	}

	public boolean isEmf()
	{
		return getType() == 3;
	}

	public boolean isEmfOrEmfPlus()
	{
		// Codes 3, 4 and 5 pass; code 5 also passes isEmfPlus and isEmfPlusDual but not isEmf.
		return getType() >= 3;
	}

	public boolean isEmfPlus()
	{
		return getType() >= 4;
	}

	public boolean isEmfPlusDual()
	{
		return getType() == 5;
	}

	public boolean isEmfPlusOnly()
	{
		return getType() == 4;
	}

	public float getDpiX()
	{
		return metafile.getHorizontalResolution();
	}

	public float getDpiY()
	{
		return metafile.getVerticalResolution();
	}

	public com.aspose.ms.System.Drawing.Rectangle getBounds()
	{
		return new com.aspose.ms.System.Drawing.Rectangle((int) metafile.getMinX(), (int) metafile.getMinY(),
				metafile.getWidth(), metafile.getHeight());
	}
}
