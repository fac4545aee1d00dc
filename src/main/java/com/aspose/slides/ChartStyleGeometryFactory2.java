/*
 * Builds a fresh PresetGeometry on each call from two fixed path command lists and empty
 * adjust-value and guide arrays.
 */
package com.aspose.slides;

class ChartStyleGeometryFactory2 {
    public static PresetGeometry create() {
        // Identical to ChartStyleGeometryFactory except that the first list stops after four
        // command bytes and eight values, lacking the trailing 1, 2 bytes and the 5, 0, 5, 10
        // values; the second list matches entry for entry, so a change meant for both must be made
        // in both.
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
                                        1, 2, 1, 2,
                                },
                                new long[] {
                                        0, 0, 10, 10, 0, 10, 10, 0,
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
