package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.internal.CacheDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IRasterImageArgb32PixelLoader;
import com.aspose.ms.lang.Operators;

/**
 * A raster image whose pixels are copied into an in-memory cache on the first change, so that they can be modified.
 */
public abstract class RasterCachedImage extends RasterImage
{
	protected RasterCachedImage()
	{
	}

	protected RasterCachedImage(IColorPalette colorPalette)
	{
		super(colorPalette);
	}

	/**
	 * True when the pixels are held by a cache loader (and can therefore be modified).
	 */
	@Override
	public boolean isCached()
	{
		return getCache() != null;
	}

	/**
	 * Copies the current pixels into a cache, once.
	 */
	@Override
	public void cacheData()
	{
		if (isCached())
		{
			return;
		}

		Rectangle bounds = getBounds();
		int[] pixels = loadArgb32Pixels(bounds.Clone());
		CacheDataLoader cache = new CacheDataLoader(getWidth(), getHeight(), getPalette());
		cache.saveArgb32Pixels(bounds.Clone(), pixels);
		replaceDataReader(cache.createLicensedDataReader(this));
	}

	/**
	 * Writes pixels into the cache, caching the current pixels first.
	 */
	@Override
	protected void savePixels(Rectangle rectangle, int[] pixels)
	{
		cacheData();
		getCache().saveArgb32Pixels(rectangle.Clone(), pixels);
	}

	/**
	 * Sets the new image size after the pixels were replaced (resize, rotate, crop).
	 */
	protected abstract void updateDimensions(int newWidth, int newHeight);

	/**
	 * Called after the data loader was replaced by a cache.
	 */
	protected void onCached()
	{
	}

	@Override
	protected void onPaletteChanged(IColorPalette oldPalette, IColorPalette newPalette)
	{
		IDataLoader cache = getCache();
		if (cache != null)
		{
			cache.setPalette(newPalette);
		}

		super.onPaletteChanged(oldPalette, newPalette);
	}

	/**
	 * Installs a new pixel source of the same size.
	 */
	protected void replaceDataReader(IDataLoader newDataLoader)
	{
		setDataLoader(newDataLoader);
		onCached();
	}

	private IDataLoader getCache()
	{
		IRasterImageArgb32PixelLoader source = getDataLoader_Rename_Namesake();
		return Operators.as(source, IDataLoader.class);
	}
}
