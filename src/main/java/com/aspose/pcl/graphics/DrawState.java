package com.aspose.pcl.graphics;

import com.aspose.pcl.document.PatternSource;

import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Map;

/**
 * The graphics state of the PCL 6 composer (saved and restored as a whole): cursor position,
 * text transform, source transparency, brush, pattern mode and colour, and the temporary patterns.
 */
public class DrawState implements Cloneable
{
	/** Rotation (degrees) and scale of text. */
	public static class TextTransform implements Cloneable
	{
		public float rotation;
		public float scaleX = 1.0F;
		public float scaleY = 1.0F;

		@Override
		public TextTransform clone()
		{
			try
			{
				return (TextTransform) super.clone();
			}
			catch (CloneNotSupportedException ex)
			{
				throw new IllegalStateException(ex);
			}
		}
	}

	public Point2D.Float cursorPosition = new Point2D.Float();
	public TextTransform textTransform = new TextTransform();
	public boolean sourceTransparent = true;
	public PatternSource brush;
	public int patternMode;
	public PatternSource patternColor;
	public Map<Integer, Object> temporaryPatterns = new HashMap<Integer, Object>();

	@Override
	public Object clone()
	{
		try
		{
			DrawState copy = (DrawState) super.clone();
			copy.cursorPosition = (Point2D.Float) cursorPosition.clone();
			copy.textTransform = textTransform.clone();
			copy.temporaryPatterns = new HashMap<Integer, Object>(temporaryPatterns);
			return copy;
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}
	}
}
