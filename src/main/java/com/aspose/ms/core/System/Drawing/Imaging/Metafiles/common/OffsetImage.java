/*
 * Presents a BufferedImage as a RenderedImage whose pixel coordinates are shifted by a fixed
 * offset, so the same pixels start at (x, y) instead of (0, 0). Size, color model, sample model
 * and tile counts and sizes come straight from the wrapped image; only the origin and the tile
 * grid offset change. Rasters returned by getTile, getData and copyData are translated children of
 * the wrapped image's rasters, and rectangles passed in are shifted back by the offset before they
 * reach the wrapped image. Optional rendering hints are exposed as the HINTS_OBSERVED property.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common;

import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.util.Vector;

/// <summary>
/// Simple implementation of RenderedImage, based on another image shifted by an offset
/// </summary>
public class OffsetImage implements RenderedImage
{
	/**
	 * Wrapped image; all pixel data and geometry except the origin come from it.
	 */
	BufferedImage m_image;
	private int x;
	private int y;
	/**
	 * Hints reported through the HINTS_OBSERVED property; null means none were given.
	 */
	RenderingHints hints;
	/**
	 * Computed once in the constructor and returned as is by getPropertyNames.
	 */
	private String[] propertyNames;

	private OffsetImage()
	{
	}

	public OffsetImage( BufferedImage image, int offsetX, int offsetY, RenderingHints hintsObserved )
	{
		this.x = offsetX;
		this.y = offsetY;
		this.m_image = image;
		this.hints = hintsObserved;

		// When hints are given and the wrapped image does not already list HINTS_OBSERVED, a new
		// array one longer is built with that name last, e.g. base names {"a","b"} give
		// {"a","b","HINTS_OBSERVED"} and a null base list gives {"HINTS_OBSERVED"}; otherwise the
		// base list, possibly null, is reused.
		String[] baseProperties = image.getPropertyNames();
		if (hints != null)
		{
			boolean found = false;
			if (baseProperties != null)
			{
				for (int i = 0; i < baseProperties.length; i++)
				{
					if ("HINTS_OBSERVED".equals(baseProperties[i]))
					{
						found = true;
						break;
					}
				}
			}
			if (!found)
			{
				propertyNames = new String[baseProperties != null ? baseProperties.length + 1 : 1];
				if (baseProperties != null)
				{
					for (int i = 0; i < baseProperties.length; i++)
						propertyNames[i] = baseProperties[i];
				}
				propertyNames[propertyNames.length - 1] = "HINTS_OBSERVED";
			}
			else
				propertyNames = baseProperties;
		}
		else
			propertyNames = baseProperties;
	}

	public OffsetImage( BufferedImage image, int offsetX, int offsetY )
	{
		this(image, offsetX, offsetY, null);
	}

	public Vector getSources()
	{
		Vector v = new Vector(1);
		v.add(m_image);
		return v;
	}

	public Object getProperty( String name )
	{
		// This name is answered by the wrapper itself, with Image.UndefinedProperty when no hints
		// were given; any other name goes to the wrapped image.
		if ("HINTS_OBSERVED".equals(name))
		{
			if (hints != null)
				return hints;
			return Image.UndefinedProperty;
		}
		return m_image.getProperty(name);
	}

	public String[] getPropertyNames()
	{
		return propertyNames;
	}

	public ColorModel getColorModel()
	{
		return m_image.getColorModel();
	}

	public SampleModel getSampleModel()
	{
		return m_image.getSampleModel();
	}

	public int getWidth()
	{
		return m_image.getWidth();
	}

	public int getHeight()
	{
		return m_image.getHeight();
	}

	public int getMinX()
	{
		// The origin is the offset, e.g. offset (10, 5) on a 100x50 image covers x 10..109 and y
		// 5..54.
		return x;
	}

	public int getMinY()
	{
		return y;
	}

	public int getNumXTiles()
	{
		return m_image.getNumXTiles();
	}


	public int getNumYTiles()
	{
		return m_image.getNumYTiles();
	}

	public int getMinTileX()
	{
		return 0;
	}

	public int getMinTileY()
	{
		return 0;
	}

	public int getTileWidth()
	{
		return m_image.getTileWidth();
	}

	public int getTileHeight()
	{
		return m_image.getTileHeight();
	}

	public int getTileGridXOffset()
	{
		// The tile grid starts at the image origin, so the first tile's corner is at (x, y).
		return x;
	}

	public int getTileGridYOffset()
	{
		return y;
	}

	public Raster getTile( int tileX, int tileY )
	{
		Raster ras = m_image.getTile(tileX, tileY);
		// The translated child shares the tile's data but reports its upper-left corner at (x, y).
		ras = ras.createTranslatedChild(x, y);
		return ras;
	}

	public Raster getData()
	{
		return m_image.getData().createTranslatedChild(x, y);
	}

	public Raster getData( Rectangle rect )
	{
		// Maps the request back into the wrapped image's coordinates, e.g. rect (15, 7, 20, 10)
		// with offset (10, 5) reads (5, 2, 20, 10), then translates the result so it reports the
		// caller's coordinates.
		Rectangle rect2 = new Rectangle(rect.x - x, rect.y - y, rect.width, rect.height);
		return m_image.getData(rect2).createTranslatedChild(rect.x, rect.y);
	}

	public WritableRaster copyData( WritableRaster raster )
	{
		// With no destination, the whole image is copied and the copy's origin is moved to the
		// offset.
		if (raster == null)
			return m_image.copyData(null).createWritableTranslatedChild(x, y);
		// Writes through a view of the caller's raster shifted by minus the offset, so a raster
		// starting at (10, 5) with offset (10, 5) is seen as starting at (0, 0) and receives the
		// matching pixels; the caller's own raster is returned.
		m_image.copyData(raster.createWritableTranslatedChild(raster.getMinX() - x, raster.getMinY() - y));
		return raster;
	}
}
