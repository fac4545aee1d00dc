package com.aspose.flow.model;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * A flow document: its sections (Section) in order.
 */
public class FlowDocument
{
	public final ArrayList sections = new ArrayList();
}
