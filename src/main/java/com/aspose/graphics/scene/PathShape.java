package com.aspose.graphics.scene;

import com.aspose.graphics.paint.Brush;
import com.aspose.graphics.scene.render.PathRecorder;
import com.aspose.h.scene.PathBuilder;
import com.aspose.h.scene.PathInfo;

/**
 * The page scene's path under the name the XAML reader uses, with a clip path and an opacity.
 */
public class PathShape extends PathInfo
{
	private PathShape clip;
	private float opacity = 1;

	/**
	 * A copy with the same figures, paint, transform, clip and opacity.
	 */
	@Override
	public PathShape clone()
	{
		PathShape copy = new PathShape();
		for (PathBuilder figure : getFigures())
			copy.addFigure(figure);
		copy.setPen(getPen());
		copy.setBrush(getBrush());
		copy.setFillMode(getFillMode());
		copy.setTransform(getTransform() == null ? null : getTransform().copy());
		copy.clip = clip;
		copy.opacity = opacity;
		return copy;
	}

	public void setFill(Brush brush)
	{
		setBrush(brush);
	}

	public PathShape getClip()
	{
		return clip;
	}

	public void setClip(PathShape clip)
	{
		this.clip = clip;
	}

	public float getOpacity()
	{
		return opacity;
	}

	public void setOpacity(float opacity)
	{
		this.opacity = opacity;
	}

	/**
	 * Adds the figures to the recorder's path.
	 */
	public void renderTo(PathRecorder recorder)
	{
		for (PathBuilder figure : getFigures())
			recorder.addFigure(figure);
		recorder.path.setFillMode(getFillMode() == 0 ? 0 : 1);
	}
}
