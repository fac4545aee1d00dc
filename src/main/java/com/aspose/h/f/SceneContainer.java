package com.aspose.h.f;

import com.aspose.h.scene.CanvasInfo;

/**
 * A container of the page scene: shapes, glyph runs,
 * images, form fields and groups are added in drawing order.
 */
public class SceneContainer extends CanvasInfo
{
	/** Adds a node at the top. */
	public void a(SceneNode shape)
	{
		add(shape);
	}
}
