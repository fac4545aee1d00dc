package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ImageOptionsBase;

/** 
 Represents the operations for detecting if an image can be exported using current image exporter and instantiation of the exporters
*/
public interface IImageExporterDescriptor extends IImageDescriptor
{
	/** 
	 Determines whether this instance can export an image using specified options and procedures required for exporting.
	 
	 @param image The image.
	 @param exportOptions Export options
	 @return true if an image can be export using specified options; otherwise, false.
	*/
	boolean canExport(Image image, ImageOptionsBase exportOptions);

	/**
	 * Returns the exporter used once canExport has accepted the image and options.
	 */
	IImageExporter createInstance();
}
