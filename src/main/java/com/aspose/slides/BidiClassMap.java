package com.aspose.slides;

/**
 * Represents bidi class enumeration members.
 */
final class BidiClassMap extends com.aspose.ms.System.Enum.SimpleEnum
{
    /**
     * Values 0 to 18 are contiguous and each is used once; renumbering one changes what every
     * stored number means.
     */
    BidiClassMap(java.lang.Class enumClass, java.lang.Class intClass)
    {
        super(enumClass, intClass);

        defineConstant("L", 0); /* L: Left-to-Right */

        defineConstant("LRE", 1); /* LRE: Left-to-Right Embedding */
        defineConstant("LRO", 2); /* LRO: Left-to-Right Override */
        defineConstant("R", 3); /* R: Right-to-Left */
        defineConstant("AL", 4); /* AL: Right-to-Left Arabic */
        defineConstant("RLE", 5); /* RLE: Right-to-Left Embedding */
        defineConstant("RLO", 6); /* RLO: Right-to-Left Override */
        defineConstant("PDF", 7); /* PDF: Pop Directional Format */
        defineConstant("EN", 8); /* EN: European Number */
        defineConstant("ES", 9); /* ES: European Number Separator */
        defineConstant("ET", 10); /* ET: European Number Terminator */
        defineConstant("AN", 11); /* AN: Arabic Number */
        defineConstant("CS", 12); /* CS: Common Number Separator */
        defineConstant("NSM", 13); /* NSM: Non-Spacing Mark */
        defineConstant("BN", 14); /* BN: Boundary Neutral */

        // B, S, WS and ON take 15 to 18, after the embedding, override and number classes.
        defineConstant("B", 15); /* B: Paragraph Separator */
        defineConstant("S", 16); /* S: Segment Separator */
        defineConstant("WS", 17); /* WS: Whitespace */
        defineConstant("ON", 18); /* ON: Other Neutral */
    }
}
