/*
 * Abstract base whose subclasses each supply a StreamContainer through getStreamContainer.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

public abstract class Source
{
	public abstract StreamContainer getStreamContainer();
}
