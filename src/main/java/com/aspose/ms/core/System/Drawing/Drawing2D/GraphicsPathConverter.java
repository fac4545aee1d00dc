/*
 * Converts between plain Shapes, ExtendedGeneralPath and GraphicsPath, reusing an existing object
 * where the input already holds one and building a new path only when needed.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D;

import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Drawing2D.PathData;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

public class GraphicsPathConverter {
	/**
	 * Returns null for null, the input itself if it is already extended, and a GraphicsPath's own
	 * native object. Any other shape is copied into a new ExtendedGeneralPath.
	 */
	public static ExtendedGeneralPath nativeToExtended(Shape nativePath) {
		if (nativePath == null)
			return null;
		if (nativePath instanceof ExtendedGeneralPath)
			return (ExtendedGeneralPath) nativePath;
		if (nativePath instanceof GraphicsPath)
			return ((GraphicsPath) nativePath).getNativeObject();
		// do our best
		return new ExtendedGeneralPath(nativePath);
	}

	public static GeneralPath extendedToNative(ExtendedGeneralPath extendedPath) {
		return extendedPath.getNativeObject();
	}

	/**
	 * Always builds a new GraphicsPath from the points and types read out of the extended form.
	 */
	public static GraphicsPath nativeToGraphics(Shape nativePath) {
		ExtendedGeneralPath egp = nativeToExtended(nativePath);
		PathData pd = new PathData(egp);
		return new GraphicsPath(pd.getPoints(), pd.getTypes());
	}

	/**
	 * Any shape that is neither extended nor a GraphicsPath, including null, is returned
	 * unchanged.
	 */
	public static Shape tryExtendedToNative(Shape extendPath) {
		if (extendPath instanceof ExtendedGeneralPath)
			return extendedToNative((ExtendedGeneralPath) extendPath);
		if (extendPath instanceof GraphicsPath)
			return extendedToNative(((GraphicsPath) extendPath).getNativeObject());
		return extendPath;
	}


}
