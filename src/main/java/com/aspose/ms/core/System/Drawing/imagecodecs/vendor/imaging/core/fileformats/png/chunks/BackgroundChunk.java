package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks;

/**
 * Base class representing background chunk.
 */
abstract public class BackgroundChunk extends PngChunk
{
}
