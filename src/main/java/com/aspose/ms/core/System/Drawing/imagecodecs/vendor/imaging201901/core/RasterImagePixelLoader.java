/*
 * Adapts a RasterImage to the ARGB pixel loader interface by forwarding raw-data queries and
 * partial loads straight to the image. Every constructor goes through initialize, which rejects
 * null and non-raster images and records whether the loader owns the image. Images loaded here
 * from a path or stream are always owned, so releaseManagedResources disposes them along with the
 * loader.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IRasterImageArgb32PixelLoader;
import com.aspose.ms.lang.Operators;

/**
 * Loads pixels and raw data from a raster image; an image loaded here from a path or stream is owned and disposed with
 * the loader.
 */
public class RasterImagePixelLoader extends DisposableObject implements IRasterImageArgb32PixelLoader
{
	private RasterImage rasterImage;
	/**
	 * True when the image must be disposed with this loader; the path and stream constructors
	 * always set it.
	 */
	private boolean disposeImage;

	public RasterImagePixelLoader(String path)
	{
		initialize(Image.load(path), true);
	}

	public RasterImagePixelLoader(Stream stream)
	{
		initialize(Image.load(stream), true);
	}

	public RasterImagePixelLoader(RasterImage image)
	{
		this(image, false);
	}

	public RasterImagePixelLoader(RasterImage image, boolean disposeImage)
	{
		initialize(image, disposeImage);
	}

	public RasterImage getRasterImage()
	{
		return rasterImage;
	}

	public boolean isRawDataAvailable()
	{
		return rasterImage.isRawDataAvailable();
	}

	public RawDataSettings getRawDataSettings()
	{
		return rasterImage.getRawDataSettings();
	}

	public void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader)
	{
		rasterImage.loadRawData(rectangle.Clone(), rawDataSettings, rawDataLoader);
	}

	public void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialLoader)
	{
		rasterImage.loadPartialArgb32Pixels(rectangle.Clone(), partialLoader);
	}

	@Override
	protected void releaseManagedResources()
	{
		if (disposeImage)
		{
			rasterImage.dispose();
		}

		super.releaseManagedResources();
	}

	private void initialize(Image image, boolean disposeImage)
	{
		if (image == null)
		{
			throw new ArgumentException("image");
		}

		// Yields null for any Image that is not a RasterImage, which is then rejected below.
		RasterImage rImg = Operators.as(image, RasterImage.class);
		if (rImg == null)
		{
			// An owned image is disposed here because no loader keeps a reference to it after the
			// throw.
			if (disposeImage)
			{
				image.dispose();
			}
			throw new ArgumentException("The image is not a RasterImage type.");
		}

		this.rasterImage = rImg;
		this.disposeImage = disposeImage;
	}
}
