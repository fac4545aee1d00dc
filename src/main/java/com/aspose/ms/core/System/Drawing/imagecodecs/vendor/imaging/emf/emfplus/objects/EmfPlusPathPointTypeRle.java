package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * A run-length encoded path point type.
 */
public class EmfPlusPathPointTypeRle extends EmfPlusBasePointType
{

}
