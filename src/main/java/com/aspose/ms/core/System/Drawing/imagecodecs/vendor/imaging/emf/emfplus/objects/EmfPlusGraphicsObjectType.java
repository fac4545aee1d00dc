package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Base class of the graphics objects (brush, pen, path, region, image, font, string format, image attributes, line cap).
 */
public abstract class EmfPlusGraphicsObjectType extends EmfPlusObject
{
	private EmfPlusGraphicsVersion version;

	public EmfPlusGraphicsVersion getVersion()
	{
		return version;
	}

	public void setVersion(EmfPlusGraphicsVersion value)
	{
		version = value;
	}
}
