package com.aspose.h.scene;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.SizeF;

/**
 * An image of the page scene: where it stands, its size, and its encoded bytes.
 */
public class ImageInfo2 extends com.aspose.h.f.SceneNode
{
	private final PointF location;
	private final SizeF size;
	private final byte[] data;

	public ImageInfo2(PointF location, SizeF size, byte[] data)
	{
		this.location = location;
		this.size = size;
		this.data = data;
	}

	public PointF getLocation()
	{
		return location;
	}

	public SizeF getSize()
	{
		return size;
	}

	public byte[] getData()
	{
		return data;
	}
}
