/*
 * Builds a fixed preset geometry from constant tables in the PresetGeometry constructor's order:
 * eight adjust values, eleven guides, four connection sites, four adjust handles, three path
 * command lists and two rectangle corners. It follows PresetShapeGeometryA's layout with one more
 * adjust pair, y/x guide pair, handle and third-path point. Each call constructs a new object.
 */
package com.aspose.slides;

/**
 * Stateless holder for the single static factory below.
 */
class PresetShapeGeometryB
{
    /**
     * The adjust values form four pairs, each with a negative second value: adj1 and adj3 are
     * 0x493e, which is 18750, adj5 is 0x186a0, which is 100000, and adj7 is 0x1b943, which is
     * 112963. Guides y1, x1 to y4, x4 each pass their own second operand with 100000 last. cd4,
     * cd2 and 3cd4 share one first operand with 1,4; 1,2; 3,4 and the final flag set.
     */
    public static PresetGeometry create()
    {
        // Handle n repeats the second operands of guides xn and yn, x first, and ends with the
        // point the third path visits in turn. That path's commands 1, 2, 2, 2 therefore take
        // eight values, two per non-zero command, as the outline's 1, 2, 2, 2, 0 does. The
        // rectangle corners equal the outline's first and third points. The connection sites end
        // in -27273042329620 to -622, where PresetShapeGeometryA uses -618 to -620. The second and
        // third lists pass byte 0 and a true first flag, while the outline passes 1 and false.
        PresetGeometry geo = new PresetGeometry(
            // Adjust values
            new AdjustValueEx[]
            {
                new AdjustValueEx("adj1", 0x493eL),
                new AdjustValueEx("adj2", -8333L),
                new AdjustValueEx("adj3", 0x493eL),
                new AdjustValueEx("adj4", -16667L),
                new AdjustValueEx("adj5", 0x186a0L),
                new AdjustValueEx("adj6", -16667L),
                new AdjustValueEx("adj7", 0x1b943L),
                new AdjustValueEx("adj8", -8333L),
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
                new ShapeGuide("y4", (byte)0, -27273042329603L, 27273042316907L, 100000L, false),
                new ShapeGuide("x4", (byte)0, -27273042329602L, 27273042316908L, 100000L, false),
                new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
            },
            // Connection list
            new GeometryPath[]
            {
                new GeometryPath(-27273042329610L, -27273042329607L, 0L),
                new GeometryPath(-27273042329606L, -27273042329611L, -27273042329620L),
                new GeometryPath(-27273042329608L, -27273042329607L, -27273042329621L),
                new GeometryPath(-27273042329606L, -27273042329609L, -27273042329622L),
            },
            // Adjust handles.
            new PathDefinition[]
            {
                new PathDefinition(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L, -27273042329612L),
                new PathDefinition(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L),
                new PathDefinition(false, 27273042316906L, -2147483647L, 2147483647L, 27273042316905L, -2147483647L, 2147483647L, -27273042329617L, -27273042329616L),
                new PathDefinition(false, 27273042316908L, -2147483647L, 2147483647L, 27273042316907L, -2147483647L, 2147483647L, -27273042329619L, -27273042329618L),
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
                    new byte[] { 1, 2, 2, 2 },
                    new long[]
                    {
                        -27273042329613L,
                        -27273042329612L,
                        -27273042329615L,
                        -27273042329614L,
                        -27273042329617L,
                        -27273042329616L,
                        -27273042329619L,
                        -27273042329618L,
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
