package com.aspose.bitstream;

/**
 * Font format: root of a ContextSource, key of RendererSource.getRenderer.
 */
public interface FontFormat
{
}
