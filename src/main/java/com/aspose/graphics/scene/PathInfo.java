package com.aspose.graphics.scene;

import com.aspose.html.render.EmfArcRecord;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;

/** The page scene's path under the name the render context uses: figures it can close, a clip, its bounds. */
public class PathInfo extends com.aspose.h.scene.PathInfo implements RenderVisitor
{
	private com.aspose.h.scene.PathInfo clip;

	/** A path of one closed rectangle figure. */
	public static PathInfo fromRectangle(RectangleF rect)
	{
		PathInfo path = new PathInfo();
		PathFigure figure = new PathFigure();
		figure.addPoints(new PointF[] { new PointF(rect.getX(), rect.getY()), new PointF(rect.getRight(), rect.getY()),
			new PointF(rect.getRight(), rect.getBottom()), new PointF(rect.getX(), rect.getBottom()) });
		figure.setClosed(true);
		path.addFigure(figure);
		return path;
	}

	public com.aspose.h.scene.PathBuilder getFigure(int index)
	{
		return getFigures().get(index);
	}

	/** The area outside which the path is not drawn (null for none). */
	public void setClip(com.aspose.h.scene.PathInfo clip)
	{
		this.clip = clip;
	}

	public com.aspose.h.scene.PathInfo getClip()
	{
		return clip;
	}

	@Override
	public void accept(EmfArcRecord bounds)
	{
		bounds.add(getBounds());
	}
}
