/*
 * Maps PowerPoint and other output format names to numbers. Ppt and Pps both map to 0, so a lookup
 * by value 0 has two candidate names. No name is registered for value 8.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class PresentationSaveFormatMap extends Enum.SimpleEnum
{
  PresentationSaveFormatMap(Class enumClass, Class valueClass)
  {
    super(enumClass, valueClass);

    // Ppt and Pps share value 0.
    addConstant("Ppt", 0L);
    addConstant("Pps", 0L);
    addConstant("Pdf", 1L);
    addConstant("Xps", 2L);
    addConstant("Pptx", 3L);
    addConstant("Ppsx", 4L);
    addConstant("Tiff", 5L);
    addConstant("Odp", 6L);
    addConstant("Pptm", 7L);
    addConstant("Ppsm", 9L);
    addConstant("Potx", 10L);
    addConstant("Potm", 11L);
    addConstant("PdfNotes", 12L);
    addConstant("Html", 13L);
    addConstant("TiffNotes", 14L);
  }
}
