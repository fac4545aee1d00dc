/*
 * Builds the preset decagon outline as one PresetGeometry. It has one adjust value, "vf", starting
 * at 105146, eighteen named guides, ten GeometryPath entries, no path definitions and one closed
 * command list. The guides mix literal numbers such as 2160000 and 4320000 with long codes that
 * refer to other values. The same code pairs then appear in the connection entries and the command
 * coordinates, so these tables must be changed together. Each call returns a new object with no
 * shared state.
 */
package com.aspose.slides;

class DecagonGeometryFactory {

    /**
     * Create shape geometry.
     *
     * @return Shape geometry.
     */
    public static PresetGeometry createGeometry() {
        // The ten GeometryPath entries each begin with a pair of codes that also appears as a
        // point pair in the command list. The list has ten non-zero command bytes with twenty
        // coordinate values, one pair each, followed by a closing 0. The two GeometryPoints at the
        // end reuse two of those same pairs. When you edit a vertex code, update the matching
        // GeometryPath entry and GeometryPoint as well. The PathDefinition slot is null here, not
        // an empty array.
        return new PresetGeometry(
                new AdjustValueEx[]{
                        new AdjustValueEx("vf", 105146)
                },
                new ShapeGuide[]{
                        new ShapeGuide("shd2", (byte) 0, -27273042329625L, 27273042316901L, 100000, false),
                        new ShapeGuide("dx1", (byte) 7, -27273042329626L, 2160000, 0, false),
                        new ShapeGuide("dx2", (byte) 7, -27273042329626L, 4320000, 0, false),
                        new ShapeGuide("x1", (byte) 1, -27273042329606L, 0, -27273042329613L, false),
                        new ShapeGuide("x2", (byte) 1, -27273042329606L, 0, -27273042329614L, false),
                        new ShapeGuide("x3", (byte) 1, -27273042329606L, -27273042329614L, 0, false),
                        new ShapeGuide("x4", (byte) 1, -27273042329606L, -27273042329613L, 0, false),
                        new ShapeGuide("dy1", (byte) 13, -27273042329612L, 4320000, 0, false),
                        new ShapeGuide("dy2", (byte) 13, -27273042329612L, 2160000, 0, false),
                        new ShapeGuide("y1", (byte) 1, -27273042329607L, 0, -27273042329619L, false),
                        new ShapeGuide("y2", (byte) 1, -27273042329607L, 0, -27273042329620L, false),
                        new ShapeGuide("y3", (byte) 1, -27273042329607L, -27273042329620L, 0, false),
                        new ShapeGuide("y4", (byte) 1, -27273042329607L, -27273042329619L, 0, false),
                        new ShapeGuide("hd2", (byte) 0, -27273042329603L, 1, 2, true),
                        new ShapeGuide("wd2", (byte) 0, -27273042329602L, 1, 2, true),
                        new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1, 4, true),
                        new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                        new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
                },

                new GeometryPath[]{
                        new GeometryPath(-27273042329618L, -27273042329622L, 0L),
                        new GeometryPath(-27273042329610L, -27273042329607L, 0L),
                        new GeometryPath(-27273042329618L, -27273042329623L, 0L),
                        new GeometryPath(-27273042329617L, -27273042329624L, -27273042329627L),
                        new GeometryPath(-27273042329616L, -27273042329624L, -27273042329627L),
                        new GeometryPath(-27273042329615L, -27273042329623L, -27273042329628L),
                        new GeometryPath(-27273042329608L, -27273042329607L, -27273042329628L),
                        new GeometryPath(-27273042329615L, -27273042329622L, -27273042329628L),
                        new GeometryPath(-27273042329616L, -27273042329621L, -27273042329629L),
                        new GeometryPath(-27273042329617L, -27273042329621L, -27273042329629L),

                },

                null,

                new PathCommandList[]{
                        new PathCommandList(
                                new byte[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},
                                new long[]{
                                        -27273042329608L, -27273042329607L,
                                        -27273042329615L, -27273042329622L,
                                        -27273042329616L, -27273042329621L,
                                        -27273042329617L, -27273042329621L,
                                        -27273042329618L, -27273042329622L,
                                        -27273042329610L, -27273042329607L,
                                        -27273042329618L, -27273042329623L,
                                        -27273042329617L, -27273042329624L,
                                        -27273042329616L, -27273042329624L,
                                        -27273042329615L, -27273042329623L},
                                0, 0,
                                (byte) 1,
                                true,
                                true
                        )
                },

                new GeometryPoint(-27273042329615L, -27273042329622L),
                new GeometryPoint(-27273042329618L, -27273042329623L)
        );
    }
}
