package com.aspose.graphics.scene;

import com.aspose.h.scene.CanvasInfo;

/**
 * The page scene's group under the name the XAML reader uses, with an opacity.
 */
public class Container extends CanvasInfo
{
	private float opacity = 1;

	public float getOpacity()
	{
		return opacity;
	}

	public void setOpacity(float opacity)
	{
		this.opacity = opacity;
	}
}
