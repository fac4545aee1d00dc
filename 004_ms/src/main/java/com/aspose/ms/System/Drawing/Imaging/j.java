package com.aspose.ms.System.Drawing.Imaging;

/**
 * ImageCodecInfo under the name 001's engines use.
 */
public final class j
{
	final ImageCodecInfo b;

	private j(ImageCodecInfo codec)
	{
		b = codec;
	}

	public static j[] a()
	{
		ImageCodecInfo[] encoders = ImageCodecInfo.getImageEncoders();
		j[] result = new j[encoders.length];
		for (int i = 0; i < encoders.length; i++)
		{
			result[i] = new j(encoders[i]);
		}
		return result;
	}

	public String f()
	{
		return b.getMimeType();
	}

	public ImageCodecInfo b()
	{
		return b;
	}
}
