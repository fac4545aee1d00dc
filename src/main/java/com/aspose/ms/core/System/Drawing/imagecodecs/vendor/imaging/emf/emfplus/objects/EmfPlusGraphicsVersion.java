package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Graphics version: the metafile signature in the high 20 bits and the version in the low 12 bits.
 */
public class EmfPlusGraphicsVersion
{
	private int metafileSignature;

	public int getMetafileSignature()
	{
		return metafileSignature;
	}

	public void setMetafileSignature(int value)
	{
		metafileSignature = value;
	}

	private int graphicsVersion;

	public int getGraphicsVersion()
	{
		return graphicsVersion;
	}

	public void setGraphicsVersion(int value)
	{
		graphicsVersion = value;
	}

	public final void parse(int value)
	{
		metafileSignature = value >>> 12;
		graphicsVersion = value & 0xFFF;
	}
}
