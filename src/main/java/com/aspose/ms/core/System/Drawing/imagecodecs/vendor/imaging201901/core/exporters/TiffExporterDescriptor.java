package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exporters;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ImageOptionsBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageExporter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageExporterDescriptor;
import com.aspose.ms.lang.Operators;

class TiffExporterDescriptor implements IImageExporterDescriptor
{
	/**
	 Gets supported image format.
	 Property returns flag combination of all supported formats.
	*/
	public final long getSupportedFormat()
	{
		// Format flag value 32; callers treat it as a bit in a combined format mask.
		return 32L;
	}
	
	/**
	 Checks specified <see cref="T:com.aspose.imaging.IImageExporter" /> can export specified <see cref="T:com.aspose.imaging.Image" />.
	 
	 @param image Image to export.			
	 @param optionsBase Options for exported image.				
	 @return Returns a value indicating that specified <see cref="T:com.aspose.imaging.IImageExporter" /> can export specified <see cref="T:com.aspose.imaging.Image" />.
	*/
	public final boolean canExport(Image image, ImageOptionsBase optionsBase)
	{
		// Requires TiffOptions. Raster images pass without calling getFileFormat, which runs only
		// for non-raster images; a null image with TiffOptions fails there. Passing this check
		// does not guarantee export succeeds, because export itself rejects non-raster images.
		return Operators.is(optionsBase, TiffOptions.class) && (Operators.is(image, RasterImage.class) || image.getFileFormat() == 16384L);
	}
	
	/**
	 Creates instance of <see cref="T:com.aspose.imaging.IImageExporter" /> class.
	 <returns>Instance of <see cref="T:com.aspose.imaging.IImageExporter" /> class.</returns>
	*/
	public final IImageExporter createInstance()
	{
		return new TiffExporter();
	}
}
