package com.aspose.xps.export;

import com.aspose.h.i_2;

/**
 * The XPS exporter (XpsExporter) under the short name the area tree renderer calls it by.
 */
public class j extends XpsExporter
{
	public j(i_2 options, g resourceStore)
	{
		super(options.e(), resourceStore);
	}
}
