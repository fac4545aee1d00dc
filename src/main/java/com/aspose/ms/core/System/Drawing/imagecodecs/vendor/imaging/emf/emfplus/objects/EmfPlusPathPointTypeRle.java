package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * A run-length encoded path point type: its 16-bit data holds the point type in the low byte
 * and the number of points in the run in bits 8-13.
 */
public class EmfPlusPathPointTypeRle extends EmfPlusBasePointType
{

}
