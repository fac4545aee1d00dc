/*
 * Supplies default color profiles as StreamSources. The RGB one comes from Java's built-in sRGB
 * ICC profile, read once when the class loads. The CMYK one is loaded from a bundled resource on
 * each call.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.sources.StreamSource;
import com.aspose.ms.core.resources.ResourcesLoader;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;

public class IccProfileHelper
{
	private static final String CmykProfilePath = "rswop.icm";
	private static final String RgbProfilePath = "sRGB_v4_ICC_preference_displayclass.icc";
	/**
	 * The profile bytes are read once in the static initializer and shared by every
	 * getDefaultRgbProfile call.
	 */
	private static final byte[] defaultRgbProfile;

	static
	{
		ICC_Profile sRgbProfile = ICC_Profile.getInstance(ColorSpace.CS_sRGB);
		defaultRgbProfile = sRgbProfile.getData();
	}

	public static StreamSource getDefaultCmykProfile()
	{
		// Each call loads the resource again, so every caller gets its own stream.
		return new StreamSource(getResource(CmykProfilePath));
	}

	public static StreamSource getDefaultRgbProfile()
	{
		// A new MemoryStream per call means callers do not share a stream position over the shared
		// bytes.
		return new StreamSource(new MemoryStream(defaultRgbProfile));
	}

	private static Stream getResource(String resourceName)
	{
		return ResourcesLoader.loadResource("System.Drawing", resourceName);
	}
}
