/*
 * Builds one PresetGeometry with three adjust values defaulting to 25000, nineteen guides, six
 * geometry paths, three path definitions, one command list and two points, creating new objects on
 * each call.
 */
package com.aspose.slides;

class GeometryPresetBuilderE {

    /**
     * Guides a1, a2 and a3 share operation byte 11, with first operand 0 and last operand 50000.
     * The three true-flagged guides close the guide list. Two of the six geometry paths carry 0 as
     * their third value where the others carry a code.
     */
    public static PresetGeometry createGeometry()
    {
        // Each path definition sets just one three-value group, leaving the other at
        // Long.MAX_VALUE, with 0 and 50000 as the range values: the first and third fill the
        // second group, and the second fills the first. The command list holds nine non-zero codes
        // and a closing 0 against eighteen values, two per code, with flag byte 1 and a final
        // true. The first closing point repeats the list's first pair, which also ends the first
        // path definition. The second point repeats the eighth pair, not the third as in
        // GeometryPresetBuilderA.
        PresetGeometry pg = new PresetGeometry(new AdjustValueEx[]{
            new AdjustValueEx("adj1", 25000L),
            new AdjustValueEx("adj2", 25000L),
            new AdjustValueEx("adj3", 25000L),
        },

            new ShapeGuide[]{
            new ShapeGuide("a1", (byte)11, 0L, 27273042316901L, 50000L, false),
            new ShapeGuide("a2", (byte)11, 0L, 27273042316902L, 50000L, false),
            new ShapeGuide("a3", (byte)11, 0L, 27273042316903L, 50000L, false),
            new ShapeGuide("y1", (byte)0, -27273042329604L, -27273042329614L, 100000L, false),
            new ShapeGuide("dx1", (byte)0, -27273042329604L, -27273042329613L, 50000L, false),
            new ShapeGuide("x1", (byte)1, -27273042329610L, 0L, -27273042329616L, false),
            new ShapeGuide("dx3", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
            new ShapeGuide("x3", (byte)1, -27273042329610L, 0L, -27273042329618L, false),
            new ShapeGuide("dx2", (byte)0, -27273042329604L, -27273042329612L, 200000L, false),
            new ShapeGuide("x2", (byte)1, -27273042329619L, 0L, -27273042329620L, false),
            new ShapeGuide("x4", (byte)1, -27273042329619L, -27273042329620L, 0L, false),
            new ShapeGuide("dy2", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
            new ShapeGuide("y2", (byte)1, -27273042329611L, 0L, -27273042329623L, false),
            new ShapeGuide("x0", (byte)0, -27273042329622L, 1L, 2L, false),
            new ShapeGuide("y3", (byte)2, -27273042329624L, -27273042329611L, 2L, false),
            new ShapeGuide("y15", (byte)2, -27273042329615L, -27273042329611L, 2L, false),
            new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
            new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
            new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
        },

            new GeometryPath[]{
            new GeometryPath(-27273042329619L, -27273042329609L, -27273042329628L),
            new GeometryPath(-27273042329617L, -27273042329615L, -27273042329629L),
            new GeometryPath(-27273042329608L, -27273042329626L, -27273042329629L),
            new GeometryPath(-27273042329625L, -27273042329611L, -27273042329630L),
            new GeometryPath(-27273042329622L, -27273042329627L, 0L),
            new GeometryPath(-27273042329610L, -27273042329615L, 0L),
        },

            new PathDefinition[]{
            new PathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 50000L, -27273042329608L, -27273042329624L),
            new PathDefinition(false, 27273042316902L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329617L, -27273042329609L),
            new PathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, 0L, 50000L, -27273042329621L, -27273042329615L),
        },

            new PathCommandList[]{
                new PathCommandList(new byte[]{ 1, 2, 2, 2, 2, 2, 2, 2, 2, 0 },
                                    new long[]{ -27273042329608L, -27273042329624L, 
                                                -27273042329621L, -27273042329624L, 
                                                -27273042329621L, -27273042329615L, 
                                                -27273042329617L, -27273042329615L, 
                                                -27273042329619L, -27273042329609L, 
                                                -27273042329610L, -27273042329615L, 
                                                -27273042329622L, -27273042329615L, 
                                                -27273042329622L, -27273042329611L, 
                                                -27273042329608L, -27273042329611L },
                                    0L, 
                                    0L, 
                                    (byte)1, 
                                    true, 
                                    true)
            },

            new GeometryPoint(-27273042329608L, -27273042329624L), 
            new GeometryPoint(-27273042329622L, -27273042329611L)
        );

        return pg;
    }

}
