/*
 * Carries one placed image. Location and size are fixed at construction, and the encoded bytes can
 * be swapped through setData.
 */
package com.aspose.aps.model;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.SizeF;

/**
 * An image of the scene: location, size and the encoded picture.
 */
public class ImageInfo2
{
	private final PointF location;
	private final SizeF size;
	/**
	 * Stored and returned as the same array, so edits by callers change this image.
	 */
	private byte[] data;

	public ImageInfo2(PointF location, SizeF size, byte[] data)
	{
		this.location = location;
		this.size = size;
		this.data = data;
	}

	public PointF getLocation() { return location; }
	public SizeF getSize() { return size; }
	public byte[] getData() { return data; }
	public void setData(byte[] value) { data = value; }
}
