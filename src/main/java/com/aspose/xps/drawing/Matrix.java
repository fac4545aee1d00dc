package com.aspose.xps.drawing;

/**
 * The page scene's matrix under the name the XPS exporter uses.
 */
public class Matrix extends com.aspose.h.paint.Matrix2
{
	public Matrix()
	{
	}

	public Matrix(com.aspose.h.paint.Matrix2 m)
	{
		super(m.getElements()[0], m.getElements()[1], m.getElements()[2], m.getElements()[3], m.getElements()[4], m.getElements()[5]);
	}
}
