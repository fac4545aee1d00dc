package com.aspose.imaging.imageoptions;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ImageOptionsBase;
import com.aspose.ms.System.ArgumentOutOfRangeException;

/**
 * Writer options for GIF. A trailer is written by default; every other field starts at zero or
 * false.
 */
public class GifOptions extends ImageOptionsBase
{
	private boolean trailer = true;

	/**
	 * Java bytes are signed, so this index must be read with & 0xFF; for example, (byte)200 is
	 * stored as -56.
	 */
	private byte backgroundColorIndex;

	private byte pixelAspectRatio;

	private boolean paletteSorted;

	private byte colorResolution;
	
	private boolean interlaced;

	/**
	 * Initializes a new instance of the {@link GifOptions} class.
	 */
	public GifOptions()
	{
	}

	/**
	 * Initializes a new instance of the {@link GifOptions} class.
	 * 
	 * @param options
	 *            The other options.
	 */
	public GifOptions(GifOptions options)
		
	{
		// options must not be null, since its fields are read directly below.
		super(options);

		// Every field must be copied here. A field added later but left out would silently fall
		// back to its default in copies.
		this.trailer = options.trailer;
		this.backgroundColorIndex = options.backgroundColorIndex;
		this.pixelAspectRatio = options.pixelAspectRatio;
		this.paletteSorted = options.paletteSorted;
		this.colorResolution = options.colorResolution;
		this.interlaced = options.interlaced;
	}

	/**
	 * Gets the color resolution must be in the range from 0 to 7.
	 * 
	 * @return The color resolution.
	 */
	public byte getColorResolution()
	{
		return this.colorResolution;
	}

	/**
	 * Sets the color resolution must be in the range from 0 to 7.
	 * 
	 * @param colorResolution
	 *            The color resolution.
	 * @throws ArgumentOutOfRangeException
	 *             Value should be between 0 and 7.
	 */
	public void setColorResolution(byte colorResolution)
	{
		// The mask treats the byte as unsigned. Without it, (byte)0x80 would be -128 and pass the
		// check. GIF keeps color resolution in 3 bits, hence the limit of 7.
		if ((colorResolution & 0xFF) > 7)
		{
			throw new ArgumentOutOfRangeException("value", "The maximal value for color resolution is 7.");
		}

		this.colorResolution = colorResolution;
	}

	/**
	 * Gets a value indicating whether the global color palette is sorted.
	 * 
	 * @return true if palette is sorted; otherwise, false.
	 */
	public boolean isPaletteSorted()
	{
		return this.paletteSorted;
	}

	/**
	 * Sets a value indicating whether the global color palette is sorted.
	 * 
	 * @param paletteSorted
	 *            if set to true the palette is sorted.
	 */
	public void isPaletteSorted(boolean paletteSorted)
	{
		// This setter shares the getter's name and differs only by its parameter.
		this.paletteSorted = paletteSorted;
	}

	/**
	 * Gets the aspect ration is the ratio of the pixel's width to its height.
	 * 
	 * @return The pixel aspect ration.
	 */
	public byte getPixelAspectRatio()
	{
		return this.pixelAspectRatio;
	}

	/**
	 * Sets the aspect ration is the ratio of the pixel's width to its height.
	 * 
	 * @param pixelAspectRatio
	 *            The pixel aspect ration.
	 */
	public void setPixelAspectRatio(byte pixelAspectRatio)
	{
		// No range check is done; any byte value is stored as given.
		this.pixelAspectRatio = pixelAspectRatio;
	}

	/**
	 * Gets the background color index that is used to set the background color.
	 * 
	 * @return The background color index
	 */
	public byte getBackgroundColorIndex()
	{
		return this.backgroundColorIndex;
	}

	/**
	 * Sets the background color index that is used to set the background color.
	 * 
	 * @param backgroundColorIndex
	 *            Index of the background color.
	 */
	public void setBackgroundColorIndex(byte backgroundColorIndex)
	{
		// No check against the palette size is done here; any byte value is kept.
		this.backgroundColorIndex = backgroundColorIndex;
	}

	/**
	 * Gets a value indicating whether this <see cref="T:Aspose.Imaging.ImageOptions.GifOptions"/> is trailer.
	 *
	 * @return <c>true</c> if trailer; otherwise, <c>false</c>.
	 */
	public boolean hasTrailer()
	{
		return this.trailer;
	}

	/**
	 * Sets a value indicating whether this <see cref="T:Aspose.Imaging.ImageOptions.GifOptions"/> is contains a trailer.
	 *  Default value is true.
	 * 
	 * @param trailer
	 *  <c>true</c> if trailer; otherwise, <c>false</c>.
	 */
	public void hasTrailer(boolean trailer)
	{
		// This setter shares the getter's name and differs only by its parameter.
		this.trailer = trailer;
	}

	/**
	 * Gets a value indicating whether the image interlaced or not.
	 * @return <c>true</c> if interlaced; otherwise, <c>false</c>.
	 */
	public boolean getInterlaced()
	{
		return this.interlaced;
	}
	
	/**
	 * Sets a value indicating whether the image is interlaced or not.
	 * @param interlaced
	 *  <c>true</c> if interlaced; otherwise, <c>false</c>.
	 */
	public void setInterlaced(boolean interlaced)
	{
		this.interlaced = interlaced;
	}
}
