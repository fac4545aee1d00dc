/*
 * Writes a raster image to a stream as TIFF. It first checks its arguments and requires
 * TiffOptions, then writes the fixed header through a byte-order-specific writer. Each frame is
 * then passed to TiffFrame.save, which is told whether that frame is the last one. A TiffImage is
 * saved frame by frame along with each frame's EXIF and XMP data, while any other raster image is
 * saved as one frame with no metadata.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exporters;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ImageOptionsBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffFrame;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageExporter;
import com.aspose.ms.lang.Operators;

class TiffExporter implements IImageExporter
{
	/**
	 Exports image to the specified stream.
	 
	 @param image Image to export.		
	 @param stream Stream to export image to.
	 @param optionsBase Image format specific options.					   
	*/
	public final void export(Image image, Stream stream, ImageOptionsBase optionsBase)
	{
		// Delegates to the bounded overload, using an empty rectangle as the export bounds.
		export(image, stream, optionsBase, Rectangle.Empty.Clone());
	}
		

	/**
	 Exports image to the specified stream.
	 
	 @param image Image to export.		
	 @param stream Stream to export image to.
	 @param optionsBase Image format specific options.				
	 @param boundsRectangle Export bounds.
	*/
	public final void export(Image image, Stream stream, ImageOptionsBase optionsBase, Rectangle boundsRectangle)
	{
		if (image == null) throw new ArgumentNullException("image");
		
		if (stream == null) throw new ArgumentNullException("stream");
		
		if (optionsBase == null) throw new ArgumentNullException("optionsBase");
		
		// The raster check runs before the options check, so a non-raster image is rejected even
		// when the options are also wrong.
		if (!(Operators.is(image, RasterImage.class))) throw new ArgumentException("Cannot export non raster images.", "image");
		
		// Operators.as yields null instead of throwing when the options are of another type, so
		// the null test below is what rejects them.
		TiffOptions options = Operators.as(optionsBase, TiffOptions.class);
		if (options == null) throw new ArgumentException("Expected TiffOptions.", "optionsBase");
		
		// The caller's stream is wrapped once, and all writes go through this container, which the
		// finally block disposes even if saving fails.
		StreamContainer bs = new StreamContainer(stream);
		try
		{
			// The writer is built for the same byte order that the header declares, so every later
			// multi-byte value matches the mark written first.
			TiffStreamWriter dw = TiffStreamFactory.getTiffWriter(bs, options.getByteOrder());
			short[] header = new short[2];
			header[0] = (short)options.getByteOrder();
			// 42 is the TIFF magic number that follows the byte-order mark.
			header[1] = 42;
			dw.writeSShortArray(header);
			// The header is two shorts (4 bytes) plus this 4-byte offset, so an offset of 8 points
			// at the byte right after the header, where the first frame's directory is written.
			dw.writeULong(8L);
			if (Operators.is(image, TiffImage.class))
			{
				TiffImage ti = (TiffImage)image;
				TiffFrame[] frames = ti.getFrames();
				for (int i = 0; i < frames.length; i++)
				{
					TiffFrame frame = frames[i];
					// Only the final index sets the last-frame flag; with 3 frames, just i == 2
					// passes true.
					TiffFrame.save(frame, dw, i == frames.length - 1, options, frame.getExifData(), frame.getXmpData(), boundsRectangle.Clone());
				}
			}
			else
			{
				RasterImage tiffImage = (RasterImage)image;
				// A lone raster image is always the last frame, and it has no EXIF or XMP data to
				// pass.
				TiffFrame.save(tiffImage, dw, true, options, null, null, boundsRectangle.Clone());
			}
		}
		finally
		{
			if (bs != null)
			{
				((IDisposable)bs).dispose();
			}
		}
	}
	
}
