package com.aspose.graphics.scene;

import com.aspose.html.render.EmfArcRecord;

/** A node of a render context's scene: accept() hands its bounds to a bounds collector. */
public interface RenderVisitor
{
	void accept(EmfArcRecord bounds);
}
