/*
 * Builds one PresetGeometry from fixed tables: four named adjust values with defaults, seven shape
 * guides, four geometry paths, two path definitions, three command lists and two points. Each call
 * constructs a new geometry and new arrays. The long codes go to the helper constructors
 * unchanged, and how they resolve is up to those types.
 */
package com.aspose.slides;

class GeometryPresetBuilderA {

    public static PresetGeometry createGeometry()
    {
        // Arguments are positional, so each table must stay in its slot. The first command list
        // pairs four non-zero codes with eight values, two per code, ends with code 0 and has flag
        // byte 1. The other two lists pair codes 1 and 2 with four values and have flag 0. The
        // third list visits the same coordinate pairs that end the two path definitions, and the
        // two closing points repeat the first and third pairs of the first list. Guides y2 and x2
        // repeat y1 and x1 except for their middle code.
        PresetGeometry pg = new PresetGeometry(new AdjustValueEx[]{
            new AdjustValueEx("adj1", 18750L),
            new AdjustValueEx("adj2", -8333L),
            new AdjustValueEx("adj3", 112500L),
            new AdjustValueEx("adj4", -38333L),
        },

            new ShapeGuide[]{
            new ShapeGuide("y1", (byte)0, -27273042329603L, 27273042316901L, 100000L, false),
            new ShapeGuide("x1", (byte)0, -27273042329602L, 27273042316902L, 100000L, false),
            new ShapeGuide("y2", (byte)0, -27273042329603L, 27273042316903L, 100000L, false),
            new ShapeGuide("x2", (byte)0, -27273042329602L, 27273042316904L, 100000L, false),
            new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
            new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
            new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
        },

            new GeometryPath[]{
            new GeometryPath(-27273042329610L, -27273042329607L, 0L),
            new GeometryPath(-27273042329606L, -27273042329611L, -27273042329616L),
            new GeometryPath(-27273042329608L, -27273042329607L, -27273042329617L),
            new GeometryPath(-27273042329606L, -27273042329609L, -27273042329618L),
        },

            new PathDefinition[]{
            new PathDefinition(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L, -27273042329612L),
            new PathDefinition(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L),
        },

            new PathCommandList[]{
                new PathCommandList(new byte[]{ 1, 2, 2, 2, 0 },
                                    new long[]{ -27273042329608L, -27273042329609L, 
                                                -27273042329610L, -27273042329609L, 
                                                -27273042329610L, -27273042329611L, 
                                                -27273042329608L, -27273042329611L },
                                    0L, 
                                    0L, 
                                    (byte)1, 
                                    true, 
                                    false),
                new PathCommandList(new byte[]{ 1, 2 },
                                    new long[]{ -27273042329613L, -27273042329609L, 
                                                -27273042329613L, -27273042329611L },
                                    0L, 
                                    0L, 
                                    (byte)0, 
                                    true, 
                                    false),
                new PathCommandList(new byte[]{ 1, 2 },
                                    new long[]{ -27273042329613L, -27273042329612L, 
                                                -27273042329615L, -27273042329614L },
                                    0L, 
                                    0L, 
                                    (byte)0, 
                                    true, 
                                    false)
            },

            new GeometryPoint(-27273042329608L, -27273042329609L), 
            new GeometryPoint(-27273042329610L, -27273042329611L)
        );

        // The geometry is returned as built; nothing else is configured on it.
        return pg;
    }

}
