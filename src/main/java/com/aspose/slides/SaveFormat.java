package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
*Describes formats for saving Presentation object
*
*/
public final class SaveFormat extends Enum {
    private SaveFormat() {
    }
    
    /**
    *PPT/PPS format
    *
    */
    public static final int Ppt = 0;
    
    /**
    *PPT/PPS format
    *
    */
    public static final int Pps = 0;
    
    /**
    *Pdf format
    *
    */
    public static final int Pdf = 1;
    
    /**
    *Xps format
    *
    */
    public static final int Xps = 2;
    
    /**
    *PPTX format
    *
    */
    public static final int Pptx = 3;
    
    /**
    *PPSX format
    *
    */
    public static final int Ppsx = 4;
    
    /**
    *Tiff format
    *
    */
    public static final int Tiff = 5;
    
    /**
    *Open Document Presentation (ODP) format
    *
    */
    public static final int Odp = 6;
    
    /**
    *PPTM format
    *
    */
    public static final int Pptm = 7;
    
    /**
    *PPSM format
    *
    */
    public static final int Ppsm = 9;
    
    /**
    *POTX format
    *
    */
    public static final int Potx = 10;
    
    /**
    *POTM format
    *
    */
    public static final int Potm = 11;
    
    /**
    *PDF format with notes
    *
    */
    public static final int PdfNotes = 12;
    
    /**
    *HTML format
    *
    */
    public static final int Html = 13;
    
    /**
    *Tiff format with notes
    *
    */
    public static final int TiffNotes = 14;

    static {
        // Registered once, at class initialization, with Integer values. Ppt and Pps share the
        // value 0, so an int of 0 cannot tell them apart. No constant here has the value 8.
        Enum.register(new PresentationSaveFormatMap(SaveFormat.class, Integer.class));
    }
}
