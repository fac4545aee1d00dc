package com.aspose.slides.colortransform.filter;

/**
 * The base of the colour transforms.
 */
public abstract class ColorTransformBase implements ColorTransform
{
}
