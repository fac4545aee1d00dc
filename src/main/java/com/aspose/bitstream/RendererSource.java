/*
 * Supplies the Renderer to use for a given FontFormat.
 */
package com.aspose.bitstream;

public interface RendererSource
{
    Renderer getRenderer(FontFormat format);
}
