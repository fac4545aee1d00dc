/*
 * Fills a SimpleEnum name table for WordArt text shapes, pairing each name with a literal number
 * through do__2; the numbers run from -1 to 41 without gaps, in the order the names are listed.
 */
package com.aspose.slides;

/**
 * Name table of TextShapeTypeEx: each name and value here matches the constant of the same name in TextShapeTypeEx.
 */
final class WordArtShapeType extends com.aspose.ms.System.Enum.SimpleEnum {
    WordArtShapeType(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        // NotDefined takes the only negative value, -1, and sits below None at 0.
        do__2("NotDefined", -1);
        do__2("None", 0);
        do__2("Plain", 1);
        do__2("Stop", 2);
        do__2("Triangle", 3);
        do__2("TriangleInverted", 4);
        do__2("Chevron", 5);
        do__2("ChevronInverted", 6);
        do__2("RingInside", 7);
        do__2("RingOutside", 8);
        do__2("ArchUp", 9);
        do__2("ArchDown", 10);
        do__2("Circle", 11);
        do__2("Button", 12);
        do__2("ArchUpPour", 13);
        do__2("ArchDownPour", 14);
        do__2("CirclePour", 15);
        do__2("ButtonPour", 16);
        do__2("CurveUp", 17);
        do__2("CurveDown", 18);
        do__2("CanUp", 19);
        do__2("CanDown", 20);
        // Values 21 to 24 go to Wave1, Wave2, DoubleWave1 and Wave4, in that order.
        do__2("Wave1", 21);
        do__2("Wave2", 22);
        do__2("DoubleWave1", 23);
        do__2("Wave4", 24);
        // Inflate through DeflateInflateDeflate take 25 to 32.
        do__2("Inflate", 25);
        do__2("Deflate", 26);
        do__2("InflateBottom", 27);
        do__2("DeflateBottom", 28);
        do__2("InflateTop", 29);
        do__2("DeflateTop", 30);
        do__2("DeflateInflate", 31);
        do__2("DeflateInflateDeflate", 32);
        // The four fades take 33 to 36, then the slants, cascades and Custom follow.
        do__2("FadeRight", 33);
        do__2("FadeLeft", 34);
        do__2("FadeUp", 35);
        do__2("FadeDown", 36);
        do__2("SlantUp", 37);
        do__2("SlantDown", 38);
        do__2("CascadeUp", 39);
        do__2("CascadeDown", 40);
        // Custom, at 41, is the last and highest value.
        do__2("Custom", 41);
    }
}
