package com.aspose.pagerecognition;

/**
 * Told after each page is recognised.
 */
public interface ProgressListener
{
	void onProgress(Object sender, ProgressEvent event);
}
