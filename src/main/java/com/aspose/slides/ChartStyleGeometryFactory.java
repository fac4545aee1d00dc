/*
 * Builds a fresh PresetGeometry on each call from two fixed path command lists, with no adjust
 * values and no shape guides.
 */
package com.aspose.slides;

class ChartStyleGeometryFactory {
    public static PresetGeometry create() {
        // The first list holds six command bytes with twelve long values, the second five bytes
        // with eight values; they also differ in the byte argument, 0 against 1, and in the two
        // trailing flags, true/false against false/true, while both pass 10 and 10.
        return new PresetGeometry(
                new AdjustValueEx[]{
                },
                new ShapeGuide[]{
                },
                null,
                null,
                new PathCommandList[]{
                        new PathCommandList(
                                new byte[]{
                                        1, 2, 1, 2, 1, 2,
                                },
                                new long[] {
                                        0, 0, 10, 10, 0, 10, 10, 0, 5, 0, 5, 10,
                                },
                                10,
                                10,
                                (byte) 0,
                                true,
                                false),
                        new PathCommandList(
                                new byte[]{
                                        1, 2, 2, 2, 0,
                                },
                                new long[] {
                                        0, 0, 0, 10, 10, 10, 10, 0,
                                },
                                10,
                                10,
                                (byte) 1,
                                false,
                                true)},
                null,
                null
        );
    }
}
