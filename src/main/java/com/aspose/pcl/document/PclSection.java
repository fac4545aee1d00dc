package com.aspose.pcl.document;

import java.util.List;

/**
 * A section under the PCL 6 composer's names: its elements (the section's list, which the PDF
 * composer also fills in pass-through), its rotation and page size.
 */
public class PclSection extends Section
{
	@SuppressWarnings({"unchecked", "rawtypes"})
	public final List<PclElement> elements = (List) c;
	public float rotation;
	public PageSize pageSize;
}
