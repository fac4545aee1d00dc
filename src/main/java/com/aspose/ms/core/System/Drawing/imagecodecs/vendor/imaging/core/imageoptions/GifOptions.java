/*
 * Holds GIF encoding settings on top of the shared image options: trailer, background color index,
 * pixel aspect ratio, palette sorting and correction flags, color resolution and interlacing. The
 * copy constructor lets the base class copy its part first, then copies every field declared here.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ImageOptionsBase;
import com.aspose.ms.lang.Operators;

public class GifOptions extends ImageOptionsBase {
	/**
	 * This field and doPaletteCorrection start as true, while the other fields start at false or
	 * zero.
	 */
	private boolean hasTrailer = true;
    private byte backgroundColorIndex;
    private byte pixelAspectRatio;
	private boolean isPaletteSorted;
    private byte colorResolution;
    private boolean interlaced;
    private boolean doPaletteCorrection = true;

    public GifOptions() {
    }

	public GifOptions(GifOptions gifOptions) {
		super(gifOptions);

		// Every field here is a primitive, so at this level the copy shares nothing with the
		// source.
		this.hasTrailer = gifOptions.hasTrailer;
        this.backgroundColorIndex = gifOptions.backgroundColorIndex;
        this.pixelAspectRatio = gifOptions.pixelAspectRatio;
		this.isPaletteSorted = gifOptions.isPaletteSorted;
        this.colorResolution = gifOptions.colorResolution;
        this.interlaced = gifOptions.interlaced;
        this.doPaletteCorrection = gifOptions.doPaletteCorrection;
	}

	public boolean getDoPaletteCorrection() {
		return doPaletteCorrection;
	}

	public void setDoPaletteCorrection(boolean value) {
		doPaletteCorrection = value;
	}

	public byte getColorResolution() {
		return colorResolution;
	}

	public void setColorResolution(byte value)
    {
		// Only the upper bound is checked. A value of 7 is stored, while 8 throws with parameter
		// name "value" and leaves the previous resolution in place.
		if (Operators.castToInt32(value, 6) > 7) {
			throw new ArgumentOutOfRangeException("value", "The maximal value for color resolution is 7.");
		}
		colorResolution = value;
	}

	public boolean isPaletteSorted() {
		return isPaletteSorted;
	}

	public void setPaletteSorted(boolean value) {
		isPaletteSorted = value;
	}

	public byte getPixelAspectRatio() {
		return pixelAspectRatio;
	}

	public void setPixelAspectRatio(byte value) {
		pixelAspectRatio = value;
	}

	public byte getBackgroundColorIndex() {
		return backgroundColorIndex;
	}

	public void setBackgroundColorIndex(byte value) {
		backgroundColorIndex = value;
	}

	public boolean hasTrailer() {
		return hasTrailer;
	}

	public void setTrailer(boolean value) {
		hasTrailer = value;
	}

	public boolean getInterlaced() {
		return interlaced;
	}

	public void setInterlaced(boolean value) {
		interlaced = value;
	}
}
