package com.aspose.pcl.document;

import java.util.ArrayList;
import java.util.List;

/**
 * Vector graphics placed on the page (the PCL 6 composer's names): its stroked paths (polylines
 * in page points with colour and width) and its filled shapes.
 */
public class PclBlock extends PclElement
{
	public final List<PathElement.Line> paths = new ArrayList<PathElement.Line>();
	public final List<Shape> fills = new ArrayList<Shape>();
}
