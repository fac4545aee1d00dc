package com.aspose.slides.render.geometry.model.segments;

/**
 * A pair of scaled values, as PointPairHolder holds one; nothing calls a member through it.
 */
public interface PointPair
{
}
