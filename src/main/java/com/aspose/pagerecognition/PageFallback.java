package com.aspose.pagerecognition;

/**
 * Gives a replacement for a page whose recognition failed (the page number is 1-based).
 */
public interface PageFallback
{
	Object recoverPage(int pageNumber, Throwable error);
}
