/*
 * Builds a new PresetGeometry from fixed data on each call. It has seventeen guides, seven
 * geometry paths, one command list, and two GeometryPoints in the last two slots, where the circle
 * and chord factories pass null. Fourteen guides are numerators over 21600: the x-named ones share
 * one reference constant and the y-named ones another. The last three guides carry the pairs 3 and
 * 4, 1 and 2, and 1 and 4. The command list passes 21600 twice after its operands, matching that
 * same denominator.
 */
package com.aspose.slides;

class ShapeGeometryFactory
{
    public static PresetGeometry createShapeGeometry()
    {
        // The twelve command codes are a 1, ten 2s and a closing 0, and the 22 operands split into
        // eleven pairs, one per nonzero code. Ten operand values equal guide numerators, for
        // example 8472 with guide x3, 12860 with x8 and 3890 with y1. Editing a guide therefore
        // leaves the literal operands as they were unless they are edited too. Five geometry paths
        // end in a constant and two end in 0L.
        PresetGeometry geometry = new PresetGeometry(new AdjustValueEx[]{},
                new ShapeGuide[]
                        {
                                new ShapeGuide("x1", (byte) 0, -27273042329602L, 5022L, 21600L, false),
                                new ShapeGuide("x3", (byte) 0, -27273042329602L, 8472L, 21600L, false),
                                new ShapeGuide("x4", (byte) 0, -27273042329602L, 8757L, 21600L, false),
                                new ShapeGuide("x5", (byte) 0, -27273042329602L, 10012L, 21600L, false),
                                new ShapeGuide("x8", (byte) 0, -27273042329602L, 12860L, 21600L, false),
                                new ShapeGuide("x9", (byte) 0, -27273042329602L, 13917L, 21600L, false),
                                new ShapeGuide("x11", (byte) 0, -27273042329602L, 16577L, 21600L, false),
                                new ShapeGuide("y1", (byte) 0, -27273042329603L, 3890L, 21600L, false),
                                new ShapeGuide("y2", (byte) 0, -27273042329603L, 6080L, 21600L, false),
                                new ShapeGuide("y4", (byte) 0, -27273042329603L, 7437L, 21600L, false),
                                new ShapeGuide("y6", (byte) 0, -27273042329603L, 9705L, 21600L, false),
                                new ShapeGuide("y7", (byte) 0, -27273042329603L, 12007L, 21600L, false),
                                new ShapeGuide("y10", (byte) 0, -27273042329603L, 14277L, 21600L, false),
                                new ShapeGuide("y11", (byte) 0, -27273042329603L, 14915L, 21600L, false),
                                new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
                                new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                                new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)
                        },
                new GeometryPath[]
                        {
                                new GeometryPath(-27273042329613L, -27273042329609L, -27273042329626L),
                                new GeometryPath(-27273042329608L, -27273042329619L, -27273042329626L),
                                new GeometryPath(-27273042329612L, -27273042329622L, -27273042329627L),
                                new GeometryPath(-27273042329615L, -27273042329625L, -27273042329627L),
                                new GeometryPath(-27273042329610L, -27273042329611L, -27273042329628L),
                                new GeometryPath(-27273042329618L, -27273042329623L, 0L),
                                new GeometryPath(-27273042329616L, -27273042329620L, 0L)
                        },
                null,
                new PathCommandList[]
                        {
                                new PathCommandList(new byte[] {1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},
                                        new long[] {8472L, 0L, 12860L, 6080L, 11050L, 6797L, 16577L, 12007L, 14767L, 12877L, 21600L, 21600L, 10012L, 14915L, 12222L, 13987L, 5022L, 9705L, 7602L, 8382L, 0L, 3890L},
                                        21600L,
                                        21600L,
                                        (byte) 1,
                                        true, true)
                        },
                new GeometryPoint(-27273042329614L, -27273042329621L),
                new GeometryPoint(-27273042329617L, -27273042329624L));

        return geometry;
    }
}
