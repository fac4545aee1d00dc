package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ImageOptionsBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exif.JpegExifData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JFIFData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.sources.StreamSource;

/**
 * Defines various options related to JPEG format
 */
public class JpegOptions extends ImageOptionsBase {
    /**
     * quality and scaledQuality change together only through setQuality; the default quality of 75
     * gives a scaled value of 50.
     */
    private int quality;
    private int scaledQuality;
    private int compressionType = 0;
    private StreamSource rgbColorProfile;
    private StreamSource cmykColorProfile;
    /**
     * Starts at 1 and is read and written through getColorType and setColorType.
     */
    private int colorMode = 1;
    private String comment;
    private JpegExifData exifData;
    private JFIFData jfif;

    /**
     * Initializes a new instance of {@link JpegOptions} class. Default {@code quality} is 75.
     */
    public JpegOptions() {
        // set the default quality
        this.setQuality(75);
    }

    /**
     * Copy constructor for {@link JpegOptions} class.
     *
     * @param jpegOptions The JPEG options.
     */
    public JpegOptions(JpegOptions jpegOptions) {
    	super(jpegOptions);
    	
        this.quality = jpegOptions.quality;
		this.scaledQuality = jpegOptions.scaledQuality;
		this.compressionType = jpegOptions.compressionType;
		// Only references are copied, so the color profiles, EXIF data and JFIF data are shared
		// with the source object, and edits to them show in both.
		this.rgbColorProfile = jpegOptions.rgbColorProfile;
		this.cmykColorProfile = jpegOptions.cmykColorProfile;
		this.colorMode = jpegOptions.colorMode;
		this.comment = jpegOptions.comment;
		this.exifData = jpegOptions.exifData;
		this.jfif = jpegOptions.jfif;
	}

    public JFIFData getJfif() {
		return jfif;
	}

	public void setJfif(JFIFData value) {
		jfif = value;
	}

	/**
     * Gets or sets an user comment.
     *
     * @return The user comment.
     */
    public String getComment() {
		return comment;
	}

    public void setComment(String value) {
		comment = value;
	}

    public JpegExifData getExifData() {
        return this.exifData;
    }

    public void setExifData(JpegExifData value) {
		exifData = value;
	}

    public int getCompressionType() {
        return this.compressionType;
    }

    public void setCompressionType(int value) {
		compressionType = value;
	}

	public int getColorType() {
		return this.colorMode;
	}

    public void setColorType(int value) {
		colorMode = value;
	}

	/**
     * Image quality, in the range 1 to 100.
     */
    public int getQuality() {
        return this.quality;
    }

	/**
	 * Both bounds are inclusive; an out-of-range value throws before either field changes, so
	 * quality and scaledQuality stay in step.
	 */
	public void setQuality(int value) {
		if (value > 100 || value < 1) {
			throw new ArgumentOutOfRangeException("Quality must be between 1 and 100.");
		}

		this.quality = value;
		this.scaledQuality = scaleQuality(value);
	}

	public int getScaledQuality() {
		return this.scaledQuality;
	}

	/// <summary>
	/// Gets the RGB color profile.
	/// </summary>
	public StreamSource getRGBColorProfile() {
		return rgbColorProfile;
	}

	/// <summary>
	/// Sets the RGB color profile.
	/// </summary>
	public void setRGBColorProfile(StreamSource value) {
		rgbColorProfile = value;
	}

	/// <summary>
	/// Gets the CMYK color profile.
	/// </summary>
	public StreamSource getCMYKColorProfile() {
		return cmykColorProfile;
	}

	/// <summary>
	/// Sets the CMYK color profile.
	/// </summary>
	public void setCMYKColorProfile(StreamSource value) {
		cmykColorProfile = value;
	}

	/**
	 * Maps quality to a percentage of the standard tables: 1 gives 5000, 10 gives 500, 50 gives
	 * 100, 75 gives 50 and 100 gives 0.
	 */
	private static int scaleQuality(int q) {
		int sq;
		// Clamping q to at least 1 keeps 5000 / q from dividing by zero.
		if (q <= 0) {
			q = 1;
		}
		if (q > 100) {
			q = 100;
		}
		// Jpeg Q50 == 100% of std. tables
		if (q < 50) {
			sq = 5000 / q;
		}
		else {
			sq = 200 - (q * 2);
		}
		return sq;
	}
}
