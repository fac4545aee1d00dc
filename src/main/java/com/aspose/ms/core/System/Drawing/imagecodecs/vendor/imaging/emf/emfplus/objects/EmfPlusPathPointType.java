package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * A path point type: type in the low 4 bits, flags in the high 4 bits.
 */
public class EmfPlusPathPointType extends EmfPlusBasePointType
{

}
