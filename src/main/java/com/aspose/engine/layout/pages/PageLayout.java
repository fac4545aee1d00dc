package com.aspose.engine.layout.pages;

/** The page sequence that makes pages on demand for a PageIndex. */
public interface PageLayout
{
	/** The number of the sequence's first page. */
	int getFirstPageIndex();

	/** True once the sequence has made all its pages. */
	boolean isComplete();

	/** The page number as printed on page index. */
	String getPageTitle(int index);

	/** The region of a new page index (first of the sequence, the last, an empty page). */
	PageRegion createRegion(int index, boolean first, boolean last, boolean empty);
}
