/*
 * Builds the preset connector outline as one PresetGeometry from fixed tables. It has no adjust
 * values, eight guides, four GeometryPath entries, no path definitions and four command lists. The
 * command lists reuse the same long codes that the guides and connection entries use, so changing
 * one table can break the others. Each call returns a new object and keeps no state.
 */
package com.aspose.slides;

class ConnectorGeometryFactory {
    /**
     * Takes no input. Everything comes from the constants below, so the result is the same on
     * every call.
     */
    public static PresetGeometry createGeometry() {
        // The adjust array is empty rather than null, while the PathDefinition slot is passed as
        // null, so consumers must handle both forms. Each command list has a pair of long values
        // for each non-zero command byte. The first list has seven non-zero bytes and fourteen
        // values; each of the next two has three non-zero bytes and six values; the last has four
        // non-zero bytes and eight values. The second and third lists have the same points, except
        // that the last two pairs swap places. They also differ in the byte flag (4 versus 0) and
        // in the first boolean. The first list repeats the second's three pairs after its own
        // four.
        return new PresetGeometry(
                new AdjustValueEx[]{},

                new ShapeGuide[]{
                        new ShapeGuide("dx2", (byte) 0, -27273042329604L, 3, 8, false),
                        new ShapeGuide("g9", (byte) 1, -27273042329607L, 0, -27273042329612L, false),
                        new ShapeGuide("g10", (byte) 1, -27273042329607L, -27273042329612L, 0, false),
                        new ShapeGuide("g11", (byte) 1, -27273042329606L, 0, -27273042329612L, false),
                        new ShapeGuide("g12", (byte) 1, -27273042329606L, -27273042329612L, 0, false),
                        new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1, 4, true),
                        new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                        new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3, 4, true)
                },

                new GeometryPath[]{
                        new GeometryPath(-27273042329610L, -27273042329607L, 0L),
                        new GeometryPath(-27273042329606L, -27273042329611L, -27273042329617L),
                        new GeometryPath(-27273042329608L, -27273042329607L, -27273042329618L),
                        new GeometryPath(-27273042329606L, -27273042329609L, -27273042329619L),
                },

                null,

                new PathCommandList[]{
                        new PathCommandList(
                                new byte[]{1, 2, 2, 2, 0, 1, 2, 2, 0},
                                new long[]{
                                        -27273042329608L, -27273042329609L,
                                        -27273042329610L, -27273042329609L,
                                        -27273042329610L, -27273042329611L,
                                        -27273042329608L, -27273042329611L,
                                        -27273042329616L, -27273042329607L,
                                        -27273042329615L, -27273042329613L,
                                        -27273042329615L, -27273042329614L},
                                0, 0,
                                (byte) 1,
                                false,
                                false
                        ), new PathCommandList(
                        new byte[]{1, 2, 2, 0},
                        new long[]{
                                -27273042329616L, -27273042329607L,
                                -27273042329615L, -27273042329613L,
                                -27273042329615L, -27273042329614L},
                        0, 0,
                        (byte) 4,
                        false,
                        false
                ),
                        new PathCommandList(
                                new byte[]{1, 2, 2, 0},
                                new long[]{
                                        -27273042329616L, -27273042329607L,
                                        -27273042329615L, -27273042329614L,
                                        -27273042329615L, -27273042329613L},
                                0, 0,
                                (byte) 0,
                                true,
                                false
                        ),
                        new PathCommandList(
                                new byte[]{1, 2, 2, 2, 0},
                                new long[]{
                                        -27273042329608L, -27273042329609L,
                                        -27273042329610L, -27273042329609L,
                                        -27273042329610L, -27273042329611L,
                                        -27273042329608L, -27273042329611L},
                                0, 0,
                                (byte) 0,
                                true,
                                true
                        )
                },

                new GeometryPoint(-27273042329608L, -27273042329609L),
                new GeometryPoint(-27273042329610L, -27273042329611L)
        );
    }
}
