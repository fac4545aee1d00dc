package com.aspose.h.f;

import com.aspose.h.scene.ImageInfo2;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.SizeF;

/**
 * An image of the page scene (ImageInfo2).
 */
public class SceneImage extends ImageInfo2
{
	public SceneImage(PointF location, SizeF size, byte[] data)
	{
		super(location, size, data);
	}
}
