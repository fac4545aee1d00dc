package com.aspose.slides.core.callout;

import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.Point2;
import com.aspose.slides.util.drawing.TextureMap;

/**
 * What the PDF page writer asks of a scene element before writing it: whether it paints (and so
 * changes colours that must not leak out), and whether it carries a transform or a clip, which
 * need a saved graphics state around it.
 */
public final class ElementUtil
{
	private ElementUtil()
	{
	}

	public static boolean isPainted(GeometryList list)
	{
		return list.getFill() != null || list.getStroke() != null;
	}

	public static boolean needsState(Point2 node)
	{
		return hasMatrix(node) || hasClip(node);
	}

	/**
	 * A transform that is there and is not the identity.
	 */
	public static boolean hasMatrix(Point2 node)
	{
		TextureMap matrix = node.getMatrix();
		return matrix != null
				&& !(matrix.getScaleX() == 1 && matrix.getShearY() == 0 && matrix.getShearX() == 0
						&& matrix.getScaleY() == 1 && matrix.getTranslateX() == 0 && matrix.getTranslateY() == 0);
	}

	public static boolean hasClip(Point2 node)
	{
		return node.getClipPath() != null;
	}
}
