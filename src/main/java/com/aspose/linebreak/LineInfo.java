package com.aspose.linebreak;

/** The lines a SegmentLineBreaker chose. */
public final class LineInfo
{
	private LineInfo()
	{
	}

	/**
	 * One line: it ends at element lineNumber of the list; the segment items placed with it run
	 * from (firstSegment, firstItem) to (lastSegment, lastItem); ratio is how far its glue is
	 * stretched (positive) or shrunk (negative), adjustment the width left to spread.
	 */
	public static final class Item
	{
		public final ClipState owner;
		public final int lineNumber;
		public final int firstSegment;
		public final int firstItem;
		public final int lastSegment;
		public final int lastItem;
		public final double ratio;
		public final int adjustment;

		public Item(ClipState owner, int lineNumber, int firstSegment, int firstItem, int lastSegment, int lastItem, double ratio, int adjustment)
		{
			this.owner = owner;
			this.lineNumber = lineNumber;
			this.firstSegment = firstSegment;
			this.firstItem = firstItem;
			this.lastSegment = lastSegment;
			this.lastItem = lastItem;
			this.ratio = ratio;
			this.adjustment = adjustment;
		}
	}
}
