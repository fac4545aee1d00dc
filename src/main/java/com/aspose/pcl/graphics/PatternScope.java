package com.aspose.pcl.graphics;

/**
 * How long a pattern lives: for the current graphics state, for the page, or for the job.
 */
public enum PatternScope
{
	TEMPORARY,
	PAGE,
	PERMANENT
}
