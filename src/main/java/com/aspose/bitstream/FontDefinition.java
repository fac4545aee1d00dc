package com.aspose.bitstream;

/**
 * Font definition made by ObjectFactory and ColorParser, rendered by Renderer.
 */
public interface FontDefinition
{
}
