package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * A compressed image (PNG, JPEG, GIF...) kept as the file bytes.
 */
public class EmfPlusCompressedImage extends EmfPlusBaseBitmapData
{
	private PartialsData compressedImageData;

	public PartialsData getCompressedImageData()
	{
		return compressedImageData;
	}

	public void setCompressedImageData(PartialsData value)
	{
		compressedImageData = value;
	}

	public final byte[] getData()
	{
		return compressedImageData == null ? null : compressedImageData.getBuffer();
	}
}
