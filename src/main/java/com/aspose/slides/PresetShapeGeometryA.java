/*
 * Builds a fixed preset geometry by passing constant tables to the PresetGeometry constructor in
 * its order: adjust values, guides, connection sites, adjust handles, three path command lists and
 * two rectangle corners. The large long constants recur across these tables and tie them together.
 * Each create call constructs a new object from the same literals.
 */
package com.aspose.slides;

/**
 * Has no fields, and PresetShapeGeometryB repeats this layout with one more of each pair.
 */
class PresetShapeGeometryA
{
    /**
     * The six adjust values form three pairs: adj1 and adj3 are 0x493e, which is 18750, and adj5
     * is 0x1b774, which is 112500. Guides y1, x1 to y3, x3 alternate a y and an x first operand,
     * each with its own second operand and 100000 last. cd4, cd2 and 3cd4 share one first operand,
     * pass 1,4; 1,2; 3,4 and set the final flag.
     */
    public static PresetGeometry create()
    {
        // Handle n repeats the second operands of guides xn and yn, x first, and ends with the
        // point the third path visits in turn. Each long array holds two values per non-zero
        // command, so 1, 2, 2, 2, 0 takes eight and 1, 2, 2 takes six. The rectangle corners equal
        // the outline's first and third points. The second and third lists pass byte 0 and a true
        // first flag, where the outline passes 1 and false.
        PresetGeometry geo = new PresetGeometry(
            // Adjust values
            new AdjustValueEx[]
            {
                new AdjustValueEx("adj1", 0x493eL),
                new AdjustValueEx("adj2", -8333L),
                new AdjustValueEx("adj3", 0x493eL),
                new AdjustValueEx("adj4", -16667L),
                new AdjustValueEx("adj5", 0x1b774L),
                new AdjustValueEx("adj6", -46667L),
            },
            // Guide list
            new ShapeGuide[]
            {
                new ShapeGuide("y1", (byte)0, -27273042329603L, 27273042316901L, 100000L, false),
                new ShapeGuide("x1", (byte)0, -27273042329602L, 27273042316902L, 100000L, false),
                new ShapeGuide("y2", (byte)0, -27273042329603L, 27273042316903L, 100000L, false),
                new ShapeGuide("x2", (byte)0, -27273042329602L, 27273042316904L, 100000L, false),
                new ShapeGuide("y3", (byte)0, -27273042329603L, 27273042316905L, 100000L, false),
                new ShapeGuide("x3", (byte)0, -27273042329602L, 27273042316906L, 100000L, false),
                new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
            },
            // Connection list
            new GeometryPath[]
            {
                new GeometryPath(-27273042329610L, -27273042329607L, 0L),
                new GeometryPath(-27273042329606L, -27273042329611L, -27273042329618L),
                new GeometryPath(-27273042329608L, -27273042329607L, -27273042329619L),
                new GeometryPath(-27273042329606L, -27273042329609L, -27273042329620L),
            },
            // Adjust handles.
            new PathDefinition[]
            {
                new PathDefinition(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L, -27273042329612L),
                new PathDefinition(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L),
                new PathDefinition(false, 27273042316906L, -2147483647L, 2147483647L, 27273042316905L, -2147483647L, 2147483647L, -27273042329617L, -27273042329616L),
            },
            // Path geometry
            new PathCommandList[]
            {
                new PathCommandList(
                    new byte[] { 1, 2, 2, 2, 0 },
                    new long[]
                    {
                        -27273042329608L,
                        -27273042329609L,
                        -27273042329610L,
                        -27273042329609L,
                        -27273042329610L,
                        -27273042329611L,
                        -27273042329608L,
                        -27273042329611L,
                    },
                    0, 0,
                    (byte)1, false, false),
                new PathCommandList(
                    new byte[] { 1, 2 },
                    new long[]
                    {
                        -27273042329613L,
                        -27273042329609L,
                        -27273042329613L,
                        -27273042329611L,
                    },
                    0, 0,
                    (byte)0, true, false),
                new PathCommandList(
                    new byte[] { 1, 2, 2 },
                    new long[]
                    {
                        -27273042329613L,
                        -27273042329612L,
                        -27273042329615L,
                        -27273042329614L,
                        -27273042329617L,
                        -27273042329616L,
                    },
                    0, 0,
                    (byte)0, true, false),
            },
            // Rectangle.
            new GeometryPoint(-27273042329608L, -27273042329609L),
            new GeometryPoint(-27273042329610L, -27273042329611L)
            );

        return geo;
    }
}
