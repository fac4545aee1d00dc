package com.aspose.engine.model;

/**
 * The state of one laid-out page: how many lines (columns) it holds, its range (startIndex: the
 * length of each line; startPosition: the page's breadth across the lines), whether it is an
 * empty (reversed) page, its owner's name and content.
 */
public class LayoutState
{
	public boolean reversed;

	public String ownerName;

	public LayoutHandlers handlers;

	private final Lines lines;

	private final Range range;

	private Object content;

	public LayoutState(int lineCount, int lineLength, int breadth, boolean reversed)
	{
		this.lines = new Lines(lineCount);
		this.range = new Range(lineLength, breadth);
		this.reversed = reversed;
	}

	public final Lines getLines()
	{
		return lines;
	}

	public final Range getRange()
	{
		return range;
	}

	public final Object getContent()
	{
		return content;
	}

	public final void setContent(Object content)
	{
		this.content = content;
	}

	public static final class Lines
	{
		private final int count;

		Lines(int count)
		{
			this.count = count;
		}

		public int getCount()
		{
			return count;
		}
	}

	public static final class Range
	{
		private final int startIndex;

		private final int startPosition;

		Range(int startIndex, int startPosition)
		{
			this.startIndex = startIndex;
			this.startPosition = startPosition;
		}

		public int getStartIndex()
		{
			return startIndex;
		}

		public int getStartPosition()
		{
			return startPosition;
		}
	}
}
