package com.aspose.pcl.util;

import com.aspose.pcl.graphics.DrawState;
import com.aspose.pcl.page.LogicalPage;
import com.aspose.pcl.text.CursorOperations;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Cursor and text block helpers of the PCL 6 composer, in points.
 */
public final class PclUtils
{
	private PclUtils()
	{
	}

	/** The scale text element widths are kept in: 1, text is measured at its own size. */
	public static float getUnitScale()
	{
		return 1.0F;
	}

	/** Moves the cursor right by dx (text advances, relative moves). */
	public static void moveX(LogicalPage page, float dx)
	{
		CursorOperations.moveXRelative(page, dx);
	}

	/** Shifts the cursor right by dx. */
	public static void shiftX(LogicalPage page, float dx)
	{
		CursorOperations.moveXRelative(page, dx);
	}

	/** Moves the cursor down by dy. */
	public static void moveY(LogicalPage page, float dy)
	{
		CursorOperations.moveYRelative(page, dy);
	}

	/** Shifts the cursor down by dy. */
	public static void shiftY(LogicalPage page, float dy)
	{
		CursorOperations.moveYRelative(page, dy);
	}

	/** The cursor, offset by x and y, as the plot's pen position. */
	public static Point2D.Float toPlotPosition(LogicalPage page, DrawState state, float x, float y)
	{
		Point2D.Float cursor = page.getCursorPosition();
		return new Point2D.Float(cursor.x + x, cursor.y + y);
	}

	public static void lineFeed(LogicalPage page, float spacing)
	{
		CursorOperations.lineFeed(page, spacing);
	}

	public static void carriageReturn(LogicalPage page)
	{
		CursorOperations.carriageReturn(page);
	}

	public static void advanceCharacters(LogicalPage page, int count)
	{
		CursorOperations.advanceCharacters(page, count);
	}

	public static void backspace(LogicalPage page)
	{
		CursorOperations.backspace(page);
	}

	public static Rectangle2D.Float createRectangle(float x, float y, float width, float height)
	{
		return new Rectangle2D.Float(x, y, width, height);
	}

	/**
	 * Whether text at the cursor continues the block: the cursor is on the block's baseline at its
	 * right end (line spacing, pitch and spacing of the fonts do not change that).
	 */
	public static boolean canExtendBlock(LogicalPage page, Rectangle2D.Float block, Point2D.Float origin, float lineSpacing, float pitch, int spacing)
	{
		return CursorOperations.canAppendText(page, block, origin, null, lineSpacing > 0 ? lineSpacing : 1);
	}

	/** As canExtendBlock, for text only while the text is not rotated (a rotated block ends). */
	public static boolean canExtendRotatedBlock(LogicalPage page, float rotation, Rectangle2D.Float block, Point2D.Float origin, float lineSpacing, float pitch, int spacing)
	{
		return rotation == 0 && canExtendBlock(page, block, origin, lineSpacing, pitch, spacing);
	}

	/** The width the horizontal motion index (points) moves. */
	public static float hmiToWidth(float hmi)
	{
		return hmi;
	}

	public static Point2D.Float computeTextPosition(LogicalPage page, float dx, float dy, float width)
	{
		return CursorOperations.getBaseline(page, dx, dy, width);
	}
}
