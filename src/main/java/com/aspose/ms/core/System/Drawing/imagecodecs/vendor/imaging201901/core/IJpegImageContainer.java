/*
 * Accessor contract for an object that holds a RasterImage, RGB and CMYK color profile sources,
 * and a flag for ignoring an embedded color profile.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.sources.StreamSource;

public interface IJpegImageContainer
{
	RasterImage getImage();

	void setImage(RasterImage value);

	StreamSource getRgbColorProfile();

	void setRgbColorProfile(StreamSource value);

	StreamSource getCmykColorProfile();

	void setCmykColorProfile(StreamSource value);

	boolean getIgnoreEmbeddedColorProfile();

	void setIgnoreEmbeddedColorProfile(boolean value);
}
