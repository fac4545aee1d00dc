package com.aspose.pcl.commands.pcl5.page;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;

/**
 * A command that sets page parameters. Each parameter is negative when the command does not give
 * it; the composer changes the page model for orientation, paper size and source and hands the
 * command to the logical page for the rest (lengths in points).
 */
public abstract class PageParametersCommand extends Command
{
	protected int orientation = -1;
	protected int paperSize = -1;
	protected int paperSource = -1;
	protected float topMargin = -1;
	/** Top margin in lines: converted with the page's line spacing. */
	protected float topMarginLines = -1;
	protected float textLengthLines = -1;
	/** Left and right margins in columns: converted with the page's character spacing. */
	protected float leftMarginColumns = -1;
	protected float rightMarginColumns = -1;
	protected boolean clearHorizontalMargins;
	/** Vertical motion index in points. */
	protected float verticalMotionIndex = -1;
	/** Horizontal motion index in points. */
	protected float horizontalMotionIndex = -1;
	protected int perforationSkip = -1;
	protected int unitsPerInch = -1;
	protected int lineWrap = -1;

	@Override
	public void execute(Composer composer)
	{
		if (!parts.isEmpty())
		{
			super.execute(composer);
			return;
		}
		composer.setPageParameters(this);
	}

	public int getOrientation()
	{
		return orientation;
	}

	public int getPaperSize()
	{
		return paperSize;
	}

	public int getPaperSource()
	{
		return paperSource;
	}

	public float getTopMarginLines()
	{
		return topMarginLines;
	}

	public float getTextLengthLines()
	{
		return textLengthLines;
	}

	public float getLeftMarginColumns()
	{
		return leftMarginColumns;
	}

	public float getRightMarginColumns()
	{
		return rightMarginColumns;
	}

	public boolean isClearHorizontalMargins()
	{
		return clearHorizontalMargins;
	}

	public float getVerticalMotionIndex()
	{
		return verticalMotionIndex;
	}

	public float getHorizontalMotionIndex()
	{
		return horizontalMotionIndex;
	}

	public int getPerforationSkip()
	{
		return perforationSkip;
	}

	public int getUnitsPerInch()
	{
		return unitsPerInch;
	}

	public int getLineWrap()
	{
		return lineWrap;
	}

	// The PDF composer's names for the paper size, paper source and orientation.

	public int d()
	{
		return paperSize;
	}

	public int e()
	{
		return paperSource;
	}

	public int f()
	{
		return orientation;
	}

	/** The media name; PCL 5 page commands name none (null). */
	public String getMediaName()
	{
		return null;
	}

	/** A custom page width in points; PCL 5 page commands give none (-1). */
	public float getCustomWidth()
	{
		return -1;
	}

	/** A custom page height in points; PCL 5 page commands give none (-1). */
	public float getCustomHeight()
	{
		return -1;
	}
}
