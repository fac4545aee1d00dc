/*
 * Builds a new PresetGeometry from fixed data on each call. It has no adjust values, two named
 * guides carrying the integer pairs 1 and 4 and 3 and 4, two geometry paths, and one command list
 * with codes 1 and 2 over four operands; the remaining slots are null. The constants ending in 608
 * to 611 pair 608 with 609 and 610 with 611, where the chord factory pairs them the other way.
 * Nothing else differs between the two.
 */
package com.aspose.slides;

class CircleGeometryFactory
{
    public static PresetGeometry createCircleGeometry()
    {
        // The four command operands are the two paths' first two constants in path order. Changing
        // a path without changing the operand array leaves them out of step.
        PresetGeometry geometry = new PresetGeometry(new AdjustValueEx[]{},
                new ShapeGuide[]
                        {
                                new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                                new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
                        },
                new GeometryPath[]
                        {
                                new GeometryPath(-27273042329608L, -27273042329609L, -27273042329612L),
                                new GeometryPath(-27273042329610L, -27273042329611L, -27273042329613L)
                        },
                null,
                new PathCommandList[]
                        {
                                new PathCommandList(new byte[] {1, 2},
                                        new long[] {-27273042329608L, -27273042329609L, -27273042329610L, -27273042329611L},
                                        0L,
                                        0L,
                                        (byte) 1,
                                        true, true)
                        },
                null,
                null);

        return geometry;
    }
}
