package com.aspose.flow.binary;

import com.aspose.flow.binary.records.ShapeAnchorTable;
import com.aspose.flow.binary.records.art.DrawingGroup;
import com.aspose.ms.System.Collections.ArrayList;

/**
 * The drawing (OfficeArt) part of a binary document: the shape anchors of the main text, the
 * drawing group and the stored pictures.
 */
public class OfficeArtData
{
	public ShapeAnchorTable shapeAnchors;
	public DrawingGroup drawing;
	public final ArrayList blips = new ArrayList();
}
