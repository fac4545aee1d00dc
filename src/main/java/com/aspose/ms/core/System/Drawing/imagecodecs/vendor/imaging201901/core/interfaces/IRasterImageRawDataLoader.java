/*
 * Lets a raster image report whether raw data is available and what its raw data settings are. It
 * also loads a rectangle of raw data under chosen settings and passes the result to an
 * IPartialRawDataLoader.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;

public interface IRasterImageRawDataLoader
{
	boolean isRawDataAvailable();

	RawDataSettings getRawDataSettings();

	void loadRawData(Rectangle rect, RawDataSettings rawDataSettings, IPartialRawDataLoader loader);
}
