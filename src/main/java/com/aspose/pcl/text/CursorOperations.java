package com.aspose.pcl.text;

import java.awt.FontMetrics;
import com.aspose.pcl.page.PclRaster;
import com.aspose.pcl.document.PclFont;
import com.aspose.pcl.page.LogicalPage;
import com.aspose.pcl.plot.DefaultPlot;
import com.aspose.pcl.plot.Plot;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Cursor moves on a logical page (points; horizontal positions from the logical page's left edge,
 * vertical ones from the top margin). Every move starts the page.
 */
public final class CursorOperations
{
	private static final float EPSILON = 0.01F;

	private CursorOperations()
	{
	}

	public static boolean isPageStarted(LogicalPage page)
	{
		return page.isStarted();
	}

	public static void moveXAbsolute(LogicalPage page, float x)
	{
		page.getCursorPosition().x = page.getLeftEdge() + Math.max(0, x);
		page.setStarted(true);
	}

	public static void moveXRelative(LogicalPage page, float dx)
	{
		Point2D.Float cursor = page.getCursorPosition();
		cursor.x = Math.max(page.getLeftEdge(), cursor.x + dx);
		page.setStarted(true);
	}

	public static void moveYAbsolute(LogicalPage page, float y)
	{
		page.getCursorPosition().y = page.getTopMargin() + y;
		page.setStarted(true);
	}

	public static void moveYRelative(LogicalPage page, float dy)
	{
		Point2D.Float cursor = page.getCursorPosition();
		cursor.y = Math.max(0, cursor.y + dy);
		page.setStarted(true);
	}

	/** Moves by whole characters of the horizontal motion index. */
	public static void advanceCharacters(LogicalPage page, int count)
	{
		moveXRelative(page, count * page.getTextState().hmi);
	}

	/** One character back, not past the left margin. */
	public static void backspace(LogicalPage page)
	{
		Point2D.Float cursor = page.getCursorPosition();
		float left = page.getLeftEdge() + page.getLeftMargin();
		cursor.x = Math.max(left, cursor.x - page.getTextState().hmi);
		page.setStarted(true);
	}

	public static void carriageReturn(LogicalPage page)
	{
		page.getCursorPosition().x = page.getLeftEdge() + page.getLeftMargin();
		page.setStarted(true);
	}

	/**
	 * Down by the line spacing given; the column stays. With perforation skip on, a line feed past
	 * the text length ejects the page: the cursor goes to the first line and the page counts as not
	 * started, so the next text opens a new page.
	 */
	public static void lineFeed(LogicalPage page, float spacing)
	{
		moveYRelative(page, spacing);
		if (page.isPerforationSkip() && page.getPageModel() != null
				&& page.getCursorPosition().y > page.getTopMargin() + page.getTextLength() + EPSILON)
		{
			float x = page.getCursorPosition().x;
			page.reset();
			page.getCursorPosition().x = x;
		}
	}

	/** To the left margin of the next line. */
	public static void newLine(LogicalPage page, float spacing)
	{
		carriageReturn(page);
		lineFeed(page, spacing);
	}

	/** Names the font text is set in now (after a font change of the active font or a shift). */
	public static void setTextFont(LogicalPage page, PclFont font)
	{
		if (font == null)
			return;
		page.getTextState().fontName = font.getFamilyName();
		page.getTextState().fontSize = font.getSize();
	}

	/** The width of a space: the horizontal motion index. */
	public static float getSpaceWidth(LogicalPage.TextState state)
	{
		return state.hmi;
	}

	/**
	 * Whether text at the cursor continues a run with these bounds, origin and font: the cursor is on
	 * the run's baseline at its right end, and the run's font (when given) is the one the text state
	 * names (when it names one).
	 */
	public static boolean canAppendText(LogicalPage page, Rectangle2D.Float bounds, Point2D.Float origin, String fontName, float fontSize)
	{
		if (fontSize <= 0)
			return false;
		LogicalPage.TextState state = page.getTextState();
		if (fontName != null && state.fontName != null
				&& (!state.fontName.equals(fontName) || Math.abs(state.fontSize - fontSize) >= EPSILON))
			return false;
		Point2D.Float cursor = page.getCursorPosition();
		return Math.abs(cursor.y - origin.y) < EPSILON
				&& Math.abs(cursor.x - (bounds.x + bounds.width)) < EPSILON;
	}

	/** The baseline origin of text at the cursor, moved by the offsets. */
	public static Point2D.Float getBaseline(LogicalPage page, float dx, float dy, float width)
	{
		Point2D.Float cursor = page.getCursorPosition();
		return new Point2D.Float(cursor.x + dx, cursor.y + dy);
	}

	/** Whether the plot was started on the page model the logical page has now. */
	public static boolean isPlotCompatible(Plot plot, LogicalPage page)
	{
		return !(plot instanceof DefaultPlot) || ((DefaultPlot) plot).getPageModel() == page.getPageModel();
	}

	/**
	 * Whether a raster can go on the page as it is: it starts within the page's height.
	 */
	public static boolean isRasterCompatible(PclRaster raster, LogicalPage page)
	{
		return page.getPageModel() != null && raster.y < page.getPageModel().height;
	}

	// The PDF composer's names for the members above.

	/**
	 * The scale text widths are kept in: 1, since text is measured in its own face at its own
	 * size.
	 */
	public static float a()
	{
		return 1.0F;
	}

	public static void d(LogicalPage page, float x)
	{
		moveXAbsolute(page, x);
	}

	public static void c(LogicalPage page, float dx)
	{
		moveXRelative(page, dx);
	}

	public static void f(LogicalPage page, float y)
	{
		moveYAbsolute(page, y);
	}

	public static void e(LogicalPage page, float dy)
	{
		moveYRelative(page, dy);
	}

	public static void b(LogicalPage page, float spacing)
	{
		lineFeed(page, spacing);
	}

	public static void i(LogicalPage page)
	{
		carriageReturn(page);
	}

	public static void j(LogicalPage page)
	{
		backspace(page);
	}

	public static boolean h(LogicalPage page)
	{
		return isPageStarted(page);
	}

	public static void a(LogicalPage page, int count)
	{
		advanceCharacters(page, count);
	}

	public static float g(LogicalPage.TextState state)
	{
		return getSpaceWidth(state);
	}

	/** The box of an element from its x, y, width and height. */
	public static Rectangle2D.Float a(float x, float y, float width, float height)
	{
		return new Rectangle2D.Float(x, y, width, height);
	}

	/** Whether text at the cursor continues the element (see canAppendText). */
	public static boolean a(LogicalPage page, Rectangle2D.Float bounds, Point2D.Float origin, float lineSpacing, FontMetrics metrics)
	{
		return canAppendText(page, bounds, origin, metrics.getFont().getName(), metrics.getFont().getSize2D());
	}

	/** Whether a space at the cursor continues the element (see canAppendText). */
	public static boolean b(LogicalPage page, Rectangle2D.Float bounds, Point2D.Float origin, float lineSpacing, FontMetrics metrics)
	{
		return canAppendText(page, bounds, origin, metrics.getFont().getName(), metrics.getFont().getSize2D());
	}

	public static boolean a(PclRaster raster, LogicalPage page)
	{
		return isRasterCompatible(raster, page);
	}

	public static boolean a(Plot plot, LogicalPage page)
	{
		return isPlotCompatible(plot, page);
	}

	public static Point2D.Float a(LogicalPage page, float dx, float dy, float width)
	{
		return getBaseline(page, dx, dy, width);
	}
}
