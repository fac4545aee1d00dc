package com.aspose.i.e.c.a;

import com.aspose.i.c.dl;
import com.aspose.i.ResourceContext;

/**
 * A value of a content state that the style property list writes: a the content state, b the
 * context its resources are loaded in.
 */
public class g
{
	public final dl a;
	public final ResourceContext b;

	protected g(dl contentState)
	{
		this.a = contentState;
		this.b = contentState == null ? null : contentState.context();
	}
}
