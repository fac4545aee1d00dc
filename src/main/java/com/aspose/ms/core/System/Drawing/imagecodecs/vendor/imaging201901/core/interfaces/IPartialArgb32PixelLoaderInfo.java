/*
 * Reports the memory an implementation requires for a given long image size.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

public interface IPartialArgb32PixelLoaderInfo
{
	long getRequiredAmountOfMemory(long imageSize);
}
