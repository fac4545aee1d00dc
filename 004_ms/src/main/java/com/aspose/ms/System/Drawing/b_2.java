package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.IO.Stream;

/**
 * Bitmap under the name 001's engines use; it is a Bitmap, so 004's Graphics draws it, and the
 * members they call hand on to Bitmap's.
 */
public class b_2 extends Bitmap
{
	public b_2(int width, int height)
	{
		super(width, height);
	}

	public b_2(int width, int height, int format)
	{
		super(width, height, format);
	}

	public b_2(String filename)
	{
		super(filename);
	}

	public b_2(Stream stream)
	{
		super(stream);
	}

	/** FromStream: the image in the stream as a b_2. */
	public static Image fromStream(Stream stream)
	{
		return new b_2(stream);
	}

	/** GetPixel. */
	public e a(int x, int y)
	{
		e result = new e();
		getPixel(x, y).CloneTo(result);
		return result;
	}

	/** SetResolution. */
	public void a(float xDpi, float yDpi)
	{
		setResolution(xDpi, yDpi);
	}
}
