/*
 * Turns a metafile image into a 32-bit BMP raster. The metafile is saved to a memory buffer,
 * PixelGrid reads it back as pixels, and each pixel is copied into a new image of the same size.
 */
package com.aspose.imaging.internal.metafile;

import com.aspose.imaging.Image;
import com.aspose.imaging.RasterImage;
import com.aspose.imaging.fileformats.metafile.MetafileImage;
import com.aspose.imaging.imageoptions.BmpOptions;
import com.aspose.imaging.internal.drawing.StreamOptions;
import com.aspose.imaging.internal.io.MemoryStreamBuffer;
import com.aspose.imaging.internal.colors.PixelGrid;
import com.aspose.imaging.sources.StreamSource;

class MetafileRasterizer
{
	static RasterImage rasterize(MetafileImage metafileImage)
	{
		MemoryStreamBuffer stream = new MemoryStreamBuffer();
		metafileImage.getMetafile().save(stream, StreamOptions.getDefault());
		PixelGrid pixelGrid = new PixelGrid(stream);

		BmpOptions options = new BmpOptions();
		options.setBitsPerPixel(32);
		MemoryStreamBuffer memoryStream = new MemoryStreamBuffer();
		options.setSource(new StreamSource(memoryStream));
		RasterImage image = (RasterImage)Image.create(options, pixelGrid.getWidth(), pixelGrid.getHeight());

		// Each pixel crosses between the two Color types as one packed ARGB int, so alpha is kept.
		for (int x = 0; x < pixelGrid.getWidth(); x++)
			for (int y = 0; y < pixelGrid.getHeight(); y++)
				image.setPixel(x, y, com.aspose.imaging.Color.fromArgb(pixelGrid.getPixel(x, y).toArgb()));

		return image;
	}
}
