package com.aspose.pcl.page;

import com.aspose.pcl.commands.pcl5.page.PageParametersCommand;

import java.awt.geom.Point2D;

/**
 * The logical page of a page model: the cursor (on the baseline, in points from the physical
 * page's top left corner), the margins, the text length, the print direction and the text state
 * (motion indexes, unit of measure, line wrap). A page counts as started once the cursor moved
 * after the last reset.
 */
public abstract class LogicalPage
{
	/**
	 * Character and line spacing: the horizontal and vertical motion indexes in points, the PCL
	 * units per inch ("&u#D") and end-of-line wrap.
	 */
	public static class TextState
	{
		public float hmi = 7.2F;
		public float vmi = 12.0F;
		public int unitsPerInch = 300;
		public boolean lineWrap;
		/** The family and size text is set in now; null until a font command or a shift names it. */
		public String fontName;
		public float fontSize;

		/** Points in one PCL unit. */
		public float getUnit()
		{
			return 72.0F / unitsPerInch;
		}
	}

	protected PageModel pageModel;
	protected Point2D.Float cursorPosition = new Point2D.Float();
	protected final TextState textState = new TextState();
	protected float topMargin;
	protected float textLength;
	protected float leftMargin;
	protected float rightMargin;
	protected int perforationSkip = 1;
	protected int rotation;
	protected boolean started;

	protected LogicalPage(PageModel pageModel)
	{
		this.pageModel = pageModel;
		recalculateLayout();
		reset();
	}

	public PageModel getPageModel()
	{
		return pageModel;
	}

	/** Takes a new page model and lays the page out anew for it. */
	public void setPageModel(PageModel pageModel)
	{
		this.pageModel = pageModel;
		recalculateLayout();
	}

	/** Drops the page model before a new one is set. */
	public void releasePageModel()
	{
		pageModel = null;
	}

	public Point2D.Float getCursorPosition()
	{
		return cursorPosition;
	}

	public void setCursorPosition(Point2D.Float position)
	{
		cursorPosition = position;
		started = true;
	}

	public TextState getTextState()
	{
		return textState;
	}

	/** The print direction in degrees (0, 90, 180, 270). */
	public int getRotation()
	{
		return rotation;
	}

	public void setPrintDirection(int direction)
	{
		rotation = ((direction % 360) + 360) % 360;
	}

	public boolean isStarted()
	{
		return started;
	}

	public void setStarted(boolean started)
	{
		this.started = started;
	}

	/** The x of the logical page's left edge on the physical page. */
	public abstract float getLeftEdge();

	/** The width of the logical page. */
	public abstract float getWidth();

	/** Whether a line feed past the text length ejects the page ("&l#L", on by default). */
	public boolean isPerforationSkip()
	{
		return perforationSkip != 0;
	}

	public float getTopMargin()
	{
		return topMargin;
	}

	public float getTextLength()
	{
		return textLength;
	}

	/** The left margin, from the logical page's left edge. */
	public float getLeftMargin()
	{
		return leftMargin;
	}

	/** The right margin, from the logical page's left edge. */
	public float getRightMargin()
	{
		return rightMargin;
	}

	/**
	 * The default layout of the page model: top margin 1/2 inch, text length down to 1/2 inch from
	 * the bottom, margins at the logical page's edges.
	 */
	public void recalculateLayout()
	{
		if (pageModel == null)
			return;
		topMargin = 36.0F;
		textLength = pageModel.height - 72.0F;
		leftMargin = 0;
		rightMargin = getWidth();
	}

	/** The cursor goes home (left margin, first line below the top margin); the page is clean. */
	public void reset()
	{
		cursorPosition = new Point2D.Float(getLeftEdge() + leftMargin, topMargin + 0.75F * textState.vmi);
		started = false;
	}

	/**
	 * Takes the parameters a command gives; the result tells whether the page has to be laid out
	 * and reset (the page model changed, as the argument tells).
	 */
	public boolean updateParameters(PageParametersCommand command, boolean pageChanged)
	{
		if (command.getUnitsPerInch() > 0)
			textState.unitsPerInch = command.getUnitsPerInch();
		if (command.getLineWrap() >= 0)
			textState.lineWrap = command.getLineWrap() == 0;
		if (command.getVerticalMotionIndex() >= 0)
			textState.vmi = command.getVerticalMotionIndex();
		if (command.getHorizontalMotionIndex() >= 0)
			textState.hmi = command.getHorizontalMotionIndex();
		if (command.getPerforationSkip() >= 0)
			perforationSkip = command.getPerforationSkip();
		if (command.getTopMarginLines() >= 0 && pageModel != null)
		{
			// a new top margin sets the text length back to its default
			topMargin = command.getTopMarginLines() * textState.vmi;
			textLength = pageModel.height - topMargin - 36.0F;
		}
		if (command.getTextLengthLines() >= 0)
			textLength = command.getTextLengthLines() * textState.vmi;
		if (command.isClearHorizontalMargins())
		{
			leftMargin = 0;
			rightMargin = getWidth();
		}
		if (command.getLeftMarginColumns() >= 0)
		{
			leftMargin = Math.min(command.getLeftMarginColumns() * textState.hmi, rightMargin);
			if (cursorPosition.x < getLeftEdge() + leftMargin)
				cursorPosition.x = getLeftEdge() + leftMargin;
		}
		if (command.getRightMarginColumns() >= 0)
			rightMargin = Math.max(Math.min((command.getRightMarginColumns() + 1) * textState.hmi, getWidth()), leftMargin);
		return pageChanged;
	}

	// The PDF composer's names for the members above.

	public Point2D.Float s()
	{
		return getCursorPosition();
	}

	public void a(Point2D.Float position)
	{
		setCursorPosition(position);
	}

	/** Marks the page started after a cursor move. */
	public void v()
	{
		started = true;
	}

	public void c()
	{
		reset();
	}

	public void d()
	{
		recalculateLayout();
	}

	public void e()
	{
		releasePageModel();
	}

	public void a(PageModel pageModel)
	{
		setPageModel(pageModel);
	}

	public boolean a(PageParametersCommand command, boolean pageChanged)
	{
		return updateParameters(command, pageChanged);
	}

	public void a(int direction)
	{
		setPrintDirection(direction);
	}

	public int h()
	{
		return getRotation();
	}

	public TextState k()
	{
		return getTextState();
	}
}
