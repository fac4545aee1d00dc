package com.aspose.h.f;

import com.aspose.h.scene.CanvasInfo;

/**
 * A container of the page scene under the short name the renderers call it by: shapes, glyph runs,
 * images, form fields and groups are added in drawing order.
 */
public class k extends CanvasInfo
{
	/** Adds a node at the top. */
	public void a(SceneNode shape)
	{
		add(shape);
	}
}
