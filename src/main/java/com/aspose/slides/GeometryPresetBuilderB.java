/*
 * Builds one PresetGeometry with four adjust values, twenty-six shape guides, four geometry paths,
 * four path definitions, a single command list and two points, returning a new instance on each
 * call. The guides use operation bytes 0, 1, 8, 9 and 11. Their order differs from the adjust
 * order, with a2 placed before maxAdj1 and a1. The codes inside the tables go to the helper
 * constructors unchanged.
 */
package com.aspose.slides;

class GeometryPresetBuilderB {

    /**
     * Only the last three guides, 3cd4, cd4 and cd2, pass true as their final argument. The
     * command list ends with code 0, has flag byte 1 and passes true as its last argument, while
     * the lists of GeometryPresetBuilderA pass false there.
     */
    public static PresetGeometry createGeometry()
    {
        // Each path definition fills only one of its two three-value groups and sets the other to
        // Long.MAX_VALUE; the first, third and fourth fill the first group, and the second fills
        // the second. The command list has twelve codes, including two code 3 entries and a
        // closing 0, against twenty-six values. It therefore does not follow the
        // two-values-per-code layout of the simple lists in GeometryPresetBuilderA. One of those
        // values is the plain literal -5400000 rather than a reference code, so codes and values
        // must be edited together.
        PresetGeometry pg = new PresetGeometry(new AdjustValueEx[]{
            new AdjustValueEx("adj1", 25000L),
            new AdjustValueEx("adj2", 25000L),
            new AdjustValueEx("adj3", 25000L),
            new AdjustValueEx("adj4", 43750L),
        },

            new ShapeGuide[]{
            new ShapeGuide("a2", (byte)11, 0L, 27273042316902L, 50000L, false),
            new ShapeGuide("maxAdj1", (byte)0, -27273042329612L, 2L, 1L, false),
            new ShapeGuide("a1", (byte)11, 0L, 27273042316901L, -27273042329613L, false),
            new ShapeGuide("a3", (byte)11, 0L, 27273042316903L, 50000L, false),
            new ShapeGuide("th", (byte)0, -27273042329604L, -27273042329614L, 100000L, false),
            new ShapeGuide("aw2", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
            new ShapeGuide("th2", (byte)0, -27273042329616L, 1L, 2L, false),
            new ShapeGuide("dh2", (byte)1, -27273042329617L, 0L, -27273042329618L, false),
            new ShapeGuide("ah", (byte)0, -27273042329604L, -27273042329615L, 100000L, false),
            new ShapeGuide("bw", (byte)1, -27273042329610L, 0L, -27273042329620L, false),
            new ShapeGuide("bh", (byte)1, -27273042329611L, 0L, -27273042329619L, false),
            new ShapeGuide("bs", (byte)9, -27273042329621L, -27273042329622L, 0L, false),
            new ShapeGuide("maxAdj4", (byte)0, 100000L, -27273042329623L, -27273042329604L, false),
            new ShapeGuide("a4", (byte)11, 0L, 27273042316904L, -27273042329624L, false),
            new ShapeGuide("bd", (byte)0, -27273042329604L, -27273042329625L, 100000L, false),
            new ShapeGuide("bd3", (byte)1, -27273042329626L, 0L, -27273042329616L, false),
            new ShapeGuide("bd2", (byte)8, -27273042329627L, 0L, 0L, false),
            new ShapeGuide("x3", (byte)1, -27273042329616L, -27273042329628L, 0L, false),
            new ShapeGuide("x4", (byte)1, -27273042329610L, 0L, -27273042329620L, false),
            new ShapeGuide("y3", (byte)1, -27273042329619L, -27273042329616L, 0L, false),
            new ShapeGuide("y4", (byte)1, -27273042329631L, -27273042329619L, 0L, false),
            new ShapeGuide("y5", (byte)1, -27273042329619L, -27273042329626L, 0L, false),
            new ShapeGuide("y6", (byte)1, -27273042329631L, -27273042329628L, 0L, false),
            new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
            new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
            new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
        },

            new GeometryPath[]{
            new GeometryPath(-27273042329630L, -27273042329609L, -27273042329635L),
            new GeometryPath(-27273042329630L, -27273042329632L, -27273042329636L),
            new GeometryPath(-27273042329618L, -27273042329611L, -27273042329636L),
            new GeometryPath(-27273042329610L, -27273042329617L, 0L),
        },

            new PathDefinition[]{
            new PathDefinition(false, 27273042316901L, 0L, -27273042329613L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329616L, -27273042329611L),
            new PathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, 50000L, -27273042329610L, -27273042329632L),
            new PathDefinition(false, 27273042316903L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329630L, -27273042329609L),
            new PathDefinition(false, 27273042316904L, 0L, -27273042329624L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329626L, -27273042329609L),
        },

            new PathCommandList[]{
                new PathCommandList(new byte[]{ 1, 2, 3, 2, 2, 2, 2, 2, 2, 3, 2, 0 },
                                    new long[]{ -27273042329608L, -27273042329611L, 
                                                -27273042329608L, -27273042329633L, 
                                                -27273042329626L, -27273042329626L, 
                                                -27273042329637L, -27273042329636L, 
                                                -27273042329630L, -27273042329619L, 
                                                -27273042329630L, -27273042329609L, 
                                                -27273042329610L, -27273042329617L, 
                                                -27273042329630L, -27273042329632L, 
                                                -27273042329630L, -27273042329631L, 
                                                -27273042329629L, -27273042329631L, 
                                                -27273042329628L, -27273042329628L, 
                                                -27273042329635L, -5400000L, 
                                                -27273042329616L, -27273042329611L },
                                    0L, 
                                    0L, 
                                    (byte)1, 
                                    true, 
                                    true)
            },

            new GeometryPoint(-27273042329608L, -27273042329609L), 
            new GeometryPoint(-27273042329610L, -27273042329611L)
        );

        // Returned as built, with no further setup.
        return pg;
    }

}
