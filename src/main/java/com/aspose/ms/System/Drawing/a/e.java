package com.aspose.ms.System.Drawing.a;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;

/**
 * GraphicsPath under the name 001's engines use: the members they call hand on to a GraphicsPath.
 */
public final class e
{
	private final GraphicsPath path;

	public e()
	{
		path = new GraphicsPath();
	}

	/** AddLine. */
	public void b(float x1, float y1, float x2, float y2)
	{
		path.addLine(x1, y1, x2, y2);
	}

	/** Transform. */
	public void b(Matrix matrix)
	{
		path.transform(matrix);
	}

	/** PathPoints. */
	public PointF[] b()
	{
		return path.getPathPoints();
	}

	/** Dispose: a GraphicsPath holds nothing to release. */
	public void dispose()
	{
	}
}
