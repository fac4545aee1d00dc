package com.aspose.pcl.document;

import java.util.ArrayList;
import java.util.List;

/**
 * A run of pages with one page setup: a the page setup, b the rotation of its pages (180 for the
 * reverse orientations), c the elements in order (each page opens with a marker text block).
 */
public class Section
{
	public PageSetup a;
	public float b;
	public final List<DocumentElement> c = new ArrayList<DocumentElement>();
}
