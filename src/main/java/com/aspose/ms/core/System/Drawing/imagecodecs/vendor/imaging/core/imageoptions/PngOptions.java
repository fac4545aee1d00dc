/*
 * Holds PNG encoding settings on top of the shared image options. Setters store values
 * independently, and only the compression level is range-checked when it is assigned. Color type
 * and bit depth are checked against each other only in validate(), so both should be set before
 * calling it. The defaults, color type 2 with bit depth 8, pass validate().
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ImageOptionsBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.FrameworkException;
import com.aspose.ms.lang.Operators;

/**
 * Class holds various PNG format related options.
 */
public class PngOptions extends ImageOptionsBase {
    /**
     * The default of 2 pairs with bit depth 8, so changing only one of them can make validate()
     * throw.
     */
    private int colorType = 2;
    private boolean progressive;
    private int filterType = 0;
    private int compressionLevel = 6;
	private byte bitDepth = 8;

    /**
     * Initializes a new instance of the <see cref="PngOptions"/> class.
     */
    public PngOptions() {
    }

    /**
     * Copy initialization of the <see cref="PngOptions"/> class.
     *
     * @param pngOptions The PNG options.
     */
    public PngOptions(PngOptions pngOptions) {
    	super(pngOptions);
		
        this.compressionLevel = pngOptions.compressionLevel;
        this.colorType = pngOptions.getColorType();
        this.setFilterType(pngOptions.filterType);
        this.progressive = pngOptions.progressive;
        // The palette lives in the base class and is passed along through its inherited accessors.
        this.setPalette(pngOptions.getPalette());
        // The setter does no checking, so an unsupported pair is copied as is and surfaces only
        // when validate() runs on the copy.
        this.setBitDepth(pngOptions.getBitDepth());
	}

    public int getColorType() {
    	return this.colorType;
	}
	
	public void setColorType(int value) {
    	this.colorType = value;
	}

    public boolean getProgressive() {
    	return this.progressive;
	}
	
	public void setProgressive(boolean value) {
    	this.progressive = value;
	}

    public int getFilterType() {
    	return this.filterType;
	}
	
	public void setFilterType(int value) {
    	this.filterType = value;
	}

    public int getCompressionLevel() {
    	return this.compressionLevel;
	}

    /**
     * Sets compression level (in 0-9 range).
     */
	public void setCompressionLevel(int value) {
		// Both bounds are inclusive: 0 and 9 pass, while -1 or 10 throws before the field changes,
		// which keeps the previous level.
		if (value > 9 || value < 0) {
			throw new ArgumentOutOfRangeException("value", "Compresion must be in 0-9 range.");
		}

		this.compressionLevel = value;
	}

    /**
     * Gets the bit depth.
     * NOTE: Certain color types are only valid with certain bit depth.
     * Let's consider for valid values:
     * ColorType = 0 (Grayscale):$-$ BitDepth 1, 2, 4, 8
     * ColorType = 2 (RGB):$-$      BitDepth 8
     * ColorType = 3 (Palette):$-$  BitDepth 1, 2, 4, 8
     * ColorType = 4 (GrayscaleWithAlpha):$-$   BitDepth 8
     * ColorType = 6 (RGBWithAlpha):$-$  BitDepth 8
     */
    public byte getBitDepth() {
    	return this.bitDepth;
	}
	
	public void setBitDepth(byte value) {
    	this.bitDepth = value;
	}

    /**
     * Checks the pairing of color type and bit depth, and returns normally only for supported
     * combinations, without changing any field. An unsupported depth for a known type throws
     * FrameworkException, and a color type outside 0, 2, 3, 4 and 6 throws
     * ArgumentOutOfRangeException.
     */
    public void validate() {
        switch (this.getColorType())
        {
            case 3:
                // Each break leaves the switch on success; otherwise control falls through to the
                // throw. For example, color type 3 with bit depth 16 fails every comparison and
                // throws.
                if (Operators.castToInt32(this.bitDepth, 6) == 1 || Operators.castToInt32(this.bitDepth, 6) == 2 || Operators.castToInt32(this.bitDepth, 6) == 4 || Operators.castToInt32(this.bitDepth, 6) == 8)
                    break;
                throw new FrameworkException("Bit depth of 1, 2, 4 or 8 bits are supported for palette images.");
            case 2:
                if (Operators.castToInt32(this.bitDepth, 6) == 8)
                    break;
                throw new FrameworkException("Bit depth of 8 bits are supported for RGB images.");
            case 6:
                if (Operators.castToInt32(this.bitDepth, 6) == 8)
                    break;
                throw new FrameworkException("Bit depth of 8 bits are supported for RGBA images.");
            case 0:
                if (Operators.castToInt32(this.bitDepth, 6) == 1 || Operators.castToInt32(this.bitDepth, 6) == 2 || Operators.castToInt32(this.bitDepth, 6) == 4 || Operators.castToInt32(this.bitDepth, 6) == 8)
                    break;
                throw new FrameworkException("Bit depth of 1, 2, 4 or 8 bits are supported for grayscale images.");
            case 4:
                if (Operators.castToInt32(this.bitDepth, 6) == 8)
                    break;
                throw new FrameworkException("Bit depth of 8 bits are supported for grayscale images with alpha channel.");
            // Reached for color types such as 1 or 5, whatever the bit depth.
            default:
                throw new ArgumentOutOfRangeException();
        }
    }
}
