package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

/**
 * Represents provider options class.
 */
public abstract class LoadOptionsBase {
}
