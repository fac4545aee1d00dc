package com.aspose.slides.callout;

/**
 * The extra data a point of a {@link PointPairHolder} can carry (flag bit 8).
 */
public class PointData {
}
