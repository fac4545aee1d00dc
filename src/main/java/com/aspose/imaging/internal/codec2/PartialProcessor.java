package com.aspose.imaging.internal.codec2;

/**
 * Processes one area of an image (RegionProcessor hands it the areas one by one).
 */
public interface PartialProcessor {
    void process(Rectangle2 area);
}
