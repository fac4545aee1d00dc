package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.StringExtensions;

class ImageFileNameGenerator {
	public static final String ImageDataExtension = ".image";
	/** 
	 Generates the appropriate filename for an image in a given layer
	*/
	public final String generateImageFileName(String layerPath) {
		// The suffix is appended as is. For example, "layer1" becomes "layer1.image".
		return StringExtensions.concat(new String[] {layerPath, ImageDataExtension});
	}
}
