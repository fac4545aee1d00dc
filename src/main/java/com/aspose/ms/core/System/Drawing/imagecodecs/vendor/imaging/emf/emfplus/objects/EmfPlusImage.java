/*
 * Joins an integer image type with image data typed as the shared base, such as the metafile
 * holder. The type code is not checked against the data's class.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * An image object: a bitmap or a metafile.
 */
public class EmfPlusImage extends EmfPlusGraphicsObjectType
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

	private EmfPlusBaseImageData imageData;

	public EmfPlusBaseImageData getImageData()
	{
		return imageData;
	}

	public void setImageData(EmfPlusBaseImageData value)
	{
		imageData = value;
	}
}
