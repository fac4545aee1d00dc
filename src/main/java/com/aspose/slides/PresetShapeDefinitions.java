/*
 * Builds one preset geometry entirely from constant tables: one adjust value, adj, with default
 * 12500, seven shape guides, eight geometry paths, one path definition, six path command lists and
 * two geometry points. The result is a single constructor expression, so each call gets new
 * objects and nothing is kept between calls.
 */
package com.aspose.slides;

/**
 * Has no fields or state; it only hosts the factory method below.
 */
class PresetShapeDefinitions
{

    /**
     * Guide a, of kind byte 11, holds the constant 27273042316901 with the bounds 0 and 50000. The
     * one path definition repeats that constant and range in its first triple, and Long.MAX_VALUE
     * fills its second.
     */
    public static PresetGeometry createPresetGeometry()
    {
        // Each command list pairs command bytes with coordinate values. The first five use bytes
        // 1,2,2,2,0 with eight values each, and the last uses 18 bytes with 32 values, so each
        // nonzero byte here takes one pair and 0 takes none. Before the flags the lists carry the
        // distinct bytes 1,3,5,2,4,0, and only the last list sets its first flag true. Among the
        // guides, only cd4, cd2 and 3cd4 set the final flag; they share one operand and differ in
        // the pairs 1,4; 1,2; 3,4.
        return new PresetGeometry(new AdjustValueEx[] { new AdjustValueEx("adj", 12500L) },
            new ShapeGuide[] { new ShapeGuide("a", (byte)11, 0L, 27273042316901L, 50000L, false),
                new ShapeGuide("x1", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
                new ShapeGuide("x2", (byte)1, -27273042329610L, 0L, -27273042329613L, false),
                new ShapeGuide("y2", (byte)1, -27273042329611L, 0L, -27273042329613L, false),
                new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true) },
            new GeometryPath[] { new GeometryPath(-27273042329610L, -27273042329607L, 0L),
                new GeometryPath(-27273042329614L, -27273042329607L, 0L),
                new GeometryPath(-27273042329606L, -27273042329611L, -27273042329616L),
                new GeometryPath(-27273042329606L, -27273042329615L, -27273042329616L),
                new GeometryPath(-27273042329608L, -27273042329607L, -27273042329617L),
                new GeometryPath(-27273042329613L, -27273042329607L, -27273042329617L),
                new GeometryPath(-27273042329606L, -27273042329609L, -27273042329618L),
                new GeometryPath(-27273042329606L, -27273042329613L, -27273042329618L) },
            new PathDefinition[] { new PathDefinition(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE,
                -27273042329613L, -27273042329609L) },
            new PathCommandList[] { 
                new PathCommandList(new byte[] { 1, 2, 2, 2, 0 }, new long[] { -27273042329613L, -27273042329613L, -27273042329614L, -27273042329613L, -27273042329614L, 
-27273042329615L, -27273042329613L, -27273042329615L }, 0L, 0L, (byte)1, false, false), 
                new PathCommandList(new byte[] { 1, 2, 2, 2, 0 }, new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329614L, 
-27273042329613L, -27273042329613L, -27273042329613L }, 0L, 0L, (byte)3, false, false), 
                new PathCommandList(new byte[] { 1, 2, 2, 2, 0 }, new long[] { -27273042329608L, -27273042329611L, -27273042329613L, -27273042329615L, -27273042329614L, 
-27273042329615L, -27273042329610L, -27273042329611L }, 0L, 0L, (byte)5, false, false), 
                new PathCommandList(new byte[] { 1, 2, 2, 2, 0 }, new long[] { -27273042329608L, -27273042329609L, -27273042329613L, -27273042329613L, -27273042329613L, 
-27273042329615L, -27273042329608L, -27273042329611L }, 0L, 0L, (byte)2, false, false), 
                new PathCommandList(new byte[] { 1, 2, 2, 2, 0 }, new long[] { -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329614L, 
-27273042329615L, -27273042329614L, -27273042329613L }, 0L, 0L, (byte)4, false, false), 
                new PathCommandList(new byte[] { 1, 2, 2, 2, 0, 1, 2, 2, 2, 0, 1, 2, 1, 2, 1, 2, 1, 2 }, new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, 
-27273042329611L, -27273042329608L, -27273042329611L, -27273042329613L, -27273042329613L, 
-27273042329614L, -27273042329613L, -27273042329614L, -27273042329615L, -27273042329613L, 
-27273042329615L, -27273042329608L, -27273042329609L, -27273042329613L, -27273042329613L, 
-27273042329608L, -27273042329611L, -27273042329613L, -27273042329615L, -27273042329610L, 
-27273042329609L, -27273042329614L, -27273042329613L, -27273042329610L, -27273042329611L, 
-27273042329614L, -27273042329615L }, 0L, 0L, (byte)0, true, false) },
            new GeometryPoint(-27273042329613L, -27273042329613L), new GeometryPoint(-27273042329614L, -27273042329615L));
    }
}
