/*
 * Builds one PresetGeometry with three adjust values defaulting to 50000, six guides, no
 * geometry-path array, three path definitions, one command list and two points, creating new
 * objects on each call.
 */
package com.aspose.slides;

class GeometryPresetBuilderD {

    public static PresetGeometry createGeometry()
    {
        // The third constructor argument is null rather than an empty array, and the guides use
        // only operation bytes 0 and 2. Each path definition fills one three-value group and
        // leaves the other at Long.MAX_VALUE: the first and third set the first group, and the
        // second sets the second. The command list pairs six non-zero codes with twelve values,
        // has no closing 0, uses flag byte 0 and passes true last. The two points repeat its first
        // and last coordinate pairs.
        PresetGeometry pg = new PresetGeometry(new AdjustValueEx[]{
            new AdjustValueEx("adj1", 50000L),
            new AdjustValueEx("adj2", 50000L),
            new AdjustValueEx("adj3", 50000L),
        },

            new ShapeGuide[]{
            new ShapeGuide("x1", (byte)0, -27273042329602L, 27273042316901L, 100000L, false),
            new ShapeGuide("x3", (byte)0, -27273042329602L, 27273042316903L, 100000L, false),
            new ShapeGuide("x2", (byte)2, -27273042329612L, -27273042329613L, 2L, false),
            new ShapeGuide("y2", (byte)0, -27273042329603L, 27273042316902L, 100000L, false),
            new ShapeGuide("y1", (byte)2, -27273042329609L, -27273042329615L, 2L, false),
            new ShapeGuide("y3", (byte)2, -27273042329611L, -27273042329615L, 2L, false),
        },

            null,

            new PathDefinition[]{
            new PathDefinition(false, 27273042316901L, -2147483647L, 2147483647L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329612L, -27273042329616L),
            new PathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, -2147483647L, 2147483647L, -27273042329614L, -27273042329615L),
            new PathDefinition(false, 27273042316903L, -2147483647L, 2147483647L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329617L),
        },

            new PathCommandList[]{
                new PathCommandList(new byte[]{ 1, 2, 2, 2, 2, 2 },
                                    new long[]{ -27273042329608L, -27273042329609L, 
                                                -27273042329612L, -27273042329609L, 
                                                -27273042329612L, -27273042329615L, 
                                                -27273042329613L, -27273042329615L, 
                                                -27273042329613L, -27273042329611L, 
                                                -27273042329610L, -27273042329611L },
                                    0L, 
                                    0L, 
                                    (byte)0, 
                                    true, 
                                    true)
            },

            new GeometryPoint(-27273042329608L, -27273042329609L), 
            new GeometryPoint(-27273042329610L, -27273042329611L)
        );

        return pg;
    }

}
