package com.aspose.pcl.document;

import java.util.ArrayList;
import java.util.List;

/**
 * The document a composer builds from PCL commands: its sections in order. The PCL composer gives
 * its pages through its result queue instead and has none.
 */
public class PclDocument
{
	private final List<Section> sections = new ArrayList<Section>();

	public List<Section> getSections()
	{
		return sections;
	}
}
