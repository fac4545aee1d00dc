/*
 * Registers names and numeric values for a format enum.
 */
package com.aspose.slides;

final class bkj extends com.aspose.ms.System.Enum.SimpleEnum
{

    bkj(Class class1, Class class2)
    {
        super(class1, class2);
        // "Ppt" and "Pps" share the value 0, and no name has the value 8.
        do__2("Ppt", 0L);
        do__2("Pps", 0L);
        do__2("Pdf", 1L);
        do__2("Xps", 2L);
        do__2("Pptx", 3L);
        do__2("Ppsx", 4L);
        do__2("Tiff", 5L);
        do__2("Odp", 6L);
        do__2("Pptm", 7L);
        do__2("Ppsm", 9L);
        do__2("Potx", 10L);
        do__2("Potm", 11L);
        do__2("PdfNotes", 12L);
        do__2("Html", 13L);
        do__2("TiffNotes", 14L);
    }
}
