/*
 * Declares exporting an image to a stream under given image options, in two overloads.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ImageOptionsBase;

public interface IImageExporter
{
	void export(Image image, Stream stream, ImageOptionsBase options);

	/**
	 * Same export, with a Rectangle passed alongside the image, stream and options.
	 */
	void export(Image image, Stream stream, ImageOptionsBase options, Rectangle rect);
}
