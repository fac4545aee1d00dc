package com.aspose.h.f;

import com.aspose.h.paint.Matrix2;

/**
 * A canvas of the page scene (CanvasInfo): its
 * transform, its clip path and its children.
 */
public class SceneCanvas extends SceneContainer
{
	/** The clip path. */
	public void a(u clip)
	{
		setClip(clip);
	}

	/** The clip path, or null. */
	public u e()
	{
		return (u) getClip();
	}

	/** Sets the transform. */
	public void a(com.aspose.h.b.h matrix)
	{
		setTransform(matrix);
	}

	/** The transform, or null. */
	public com.aspose.h.b.h d()
	{
		Matrix2 m = getTransform();
		if (m == null || m instanceof com.aspose.h.b.h)
		{
			return (com.aspose.h.b.h) m;
		}
		com.aspose.h.b.h copy = new com.aspose.h.b.h();
		copy.a(m);
		setTransform(copy);
		return copy;
	}

	/** The number of children. */
	public int h()
	{
		return getChildren().size();
	}
}
