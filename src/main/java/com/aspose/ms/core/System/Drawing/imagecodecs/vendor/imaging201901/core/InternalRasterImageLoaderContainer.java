/*
 * Holds a raster image together with the internal loader used to read it; the image is fixed at
 * construction, while the loader stays null until setLoader assigns it.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

public class InternalRasterImageLoaderContainer
{
	private RasterImage image;
	private InternalRasterImageLoader loader;

	public InternalRasterImageLoaderContainer(RasterImage rasterImage)
	{
		this.setImage(rasterImage);
	}

	public final RasterImage getImage()
	{
		return this.image;
	}

	private void setImage(RasterImage value)
	{
		this.image = value;
	}

	public final InternalRasterImageLoader getLoader()
	{
		return this.loader;
	}

	public final void setLoader(InternalRasterImageLoader value)
	{
		this.loader = value;
	}
}
