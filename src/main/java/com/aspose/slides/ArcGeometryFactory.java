/*
 * Builds the preset arc outline as one PresetGeometry, assembled from fixed tables: one adjust
 * value, named guides, connection entries, a path definition and a single command list. The guide,
 * connection and command entries refer to values through the same long codes, so these tables
 * depend on each other. createGeometry keeps no state and returns a new object on each call.
 */
package com.aspose.slides;

class ArcGeometryFactory {

    /**
     * Create shape geometry.
     *
     * @return Shape geometry.
     */
    public static PresetGeometry createGeometry() {
        // Arguments go in this order: adjust values, guides, GeometryPath entries, PathDefinition
        // entries, command lists, then two GeometryPoints. The command byte array {1,2,2,2,0} has
        // four non-zero entries, and the long array holds eight values, one pair for each of them.
        // Adding or removing a command byte means adding or removing its pair too. The one adjust
        // value, "adj", starts at 50000.
        return new PresetGeometry(
                new AdjustValueEx[]{
                        new AdjustValueEx("adj", 50000)
                },

                new ShapeGuide[]{
                        new ShapeGuide("a", (byte) 11, 0L, 27273042316901L, 100000, false),
                        new ShapeGuide("x2", (byte) 0, -27273042329602L, -27273042329612L, 100000, false),
                        new ShapeGuide("x1", (byte) 0, -27273042329613L, 1, 2, false),
                        new ShapeGuide("x3", (byte) 2, -27273042329613L, -27273042329610L, 2, false),
                        new ShapeGuide("y2", (byte) 0, -27273042329603L, -27273042329612L, 100000, false),
                        new ShapeGuide("y1", (byte) 0, -27273042329616L, 1, 2, false),
                        new ShapeGuide("y3", (byte) 2, -27273042329616L, -27273042329611L, 2, false),
                        new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                        new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
                },

                new GeometryPath[]{
                        new GeometryPath(-27273042329606L, -27273042329607L, 0L),
                        new GeometryPath(-27273042329608L, -27273042329618L, -27273042329619L),
                        new GeometryPath(-27273042329614L, -27273042329617L, -27273042329619L),
                        new GeometryPath(-27273042329615L, -27273042329609L, -27273042329620L),

                },

                new PathDefinition[]{
                        new PathDefinition(
                                false,
                                Long.MAX_VALUE,
                                Long.MAX_VALUE,
                                Long.MAX_VALUE,
                                27273042316901L,
                                0,
                                100000,
                                -27273042329608L,
                                -27273042329616L
                        )
                },

                new PathCommandList[]{
                        new PathCommandList(
                                new byte[]{1, 2, 2, 2, 0},
                                new long[]{
                                        -27273042329608L, -27273042329616L,
                                        -27273042329613L, -27273042329609L,
                                        -27273042329610L, -27273042329609L,
                                        -27273042329608L, -27273042329611L},
                                0, 0,
                                (byte) 1,
                                true,
                                true
                        )
                },

                new GeometryPoint(-27273042329608L, -27273042329609L),
                new GeometryPoint(-27273042329615L, -27273042329618L)
        );
    }
}
