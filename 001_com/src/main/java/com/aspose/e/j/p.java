package com.aspose.e.j;

import org.apache.fop.render.RendererContext;

/**
 * FOP's RendererContext under the name the area tree renderer calls it by.
 */
public class p
{
	/** The context. */
	public final RendererContext context;

	public p(RendererContext context)
	{
		this.context = context;
	}
}
