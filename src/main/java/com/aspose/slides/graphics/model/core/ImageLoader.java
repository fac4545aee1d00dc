package com.aspose.slides.graphics.model.core;

/**
 * Loads the bytes of a picture that a shape names by file or by resource name.
 */
public interface ImageLoader
{
    byte[] loadFile(String fileName);

    byte[] loadResource(String resourceName);
}
