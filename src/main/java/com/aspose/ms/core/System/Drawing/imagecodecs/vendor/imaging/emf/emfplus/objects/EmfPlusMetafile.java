/*
 * Holds an embedded metafile: an integer type code, a declared data size and the data as a
 * PartialsData object. The size is stored apart from the data, so nothing here keeps it equal to
 * the buffer's real length.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * An embedded metafile (WMF, EMF or EMF+) kept as the file bytes.
 */
public class EmfPlusMetafile extends EmfPlusBaseImageData
{
	private int type;

	public int getType()
	{
		return type;
	}

	public void setType(int value)
	{
		type = value;
	}

	private int metafileDataSize;

	public int getMetafileDataSize()
	{
		return metafileDataSize;
	}

	public void setMetafileDataSize(int value)
	{
		metafileDataSize = value;
	}

	private PartialsData metafileData;

	public PartialsData getMetafileData()
	{
		return metafileData;
	}

	public void setMetafileData(PartialsData value)
	{
		metafileData = value;
	}
}
