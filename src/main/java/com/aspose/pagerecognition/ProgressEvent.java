package com.aspose.pagerecognition;

/**
 * Progress of a conversion: the 1-based page done and the page count.
 */
public class ProgressEvent
{
	private final int page;
	private final int pageCount;

	public ProgressEvent(int page, int pageCount)
	{
		this.page = page;
		this.pageCount = pageCount;
	}

	public int getPage() { return page; }
	public int getPageCount() { return pageCount; }
}
