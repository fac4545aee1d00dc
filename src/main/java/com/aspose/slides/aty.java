/*
 * Defines a fixed name-to-code table: the constructor hands both classes to the base SimpleEnum
 * and pairs sixteen names with integer codes through do__2.
 */
package com.aspose.slides;

final class aty extends com.aspose.ms.System.Enum.SimpleEnum
{
    /**
     * Registers each name with its integer code. The codes run 0 through 15 without gaps, and
     * "Unknown" takes 0.
     */
    aty(Class keyClass, Class valueClass)
    {
        // super must run first, so the base is built before any do__2 call.
        super(keyClass, valueClass);
        this.do__2("Unknown", 0);
        this.do__2("MicrosoftClipartGallery", 1);
        this.do__2("MicrosoftWordTable", 2);
        this.do__2("MicrosoftExcel", 3);
        this.do__2("MicrosoftGraph", 4);
        this.do__2("MicrosoftOrganizationChart", 5);
        this.do__2("MicrosoftEquationEditor", 6);
        this.do__2("MicrosoftWordart", 7);
        this.do__2("Sound", 8);
        this.do__2("Imager", 9);
        this.do__2("PowerPointPresentation", 10);
        this.do__2("PowerPointSlide", 11);
        this.do__2("MicrosoftProject", 12);
        this.do__2("MicrosoftNoteItOle", 13);
        this.do__2("MicrosoftExcelChart", 14);
        // 15 is the top code, so a new name would take 16.
        this.do__2("MediaPlayer", 15);
    }
    
}
