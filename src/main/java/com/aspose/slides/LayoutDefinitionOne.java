package com.aspose.slides;

/**
 * Every value here is a literal, and each call builds a new PresetGeometry, so no two callers share one
 * instance.
 */
class LayoutDefinitionOne
{
    // Builds the geometry: adjust values, guides, connection sites, paths and the text rectangle.
    public static PresetGeometry create()
    {
        // The last path repeats the four references passed as the two final GeometryPoint arguments. The
        // first path opens with those same four points, so changing one of them means changing it
        // in all three places. The fourth path is the third path with the first subpath of the
        // second path in front of it, in both its byte array and its coordinates. Keep those
        // shared parts in step when editing any one of them. Only the last three guides, cd4, cd2
        // and 3cd4, carry true as their final flag. They share one first reference and differ only
        // in the pairs 1/4, 1/2 and 3/4. No adjust values are supplied, so the first argument is
        // an empty array rather than null.
        return new PresetGeometry(new AdjustValueEx[0],
        new ShapeGuide[]
        {
            new ShapeGuide("dx2", ((byte) 0), (-27273042329604L), 3L, 8L, false),
            new ShapeGuide("g9", ((byte) 1), (-27273042329607L), 0L, (-27273042329612L), false),
            new ShapeGuide("g11", ((byte) 1), (-27273042329606L), 0L, (-27273042329612L), false),
            new ShapeGuide("g13", ((byte) 0), (-27273042329604L), 3L, 4L, false),
            new ShapeGuide("g14", ((byte) 0), (-27273042329615L), 1L, 32L, false),
            new ShapeGuide("g17", ((byte) 0), (-27273042329615L), 5L, 16L, false),
            new ShapeGuide("g18", ((byte) 0), (-27273042329615L), 3L, 8L, false),
            new ShapeGuide("g19", ((byte) 0), (-27273042329615L), 13L, 32L, false),
            new ShapeGuide("g20", ((byte) 0), (-27273042329615L), 19L, 32L, false),
            new ShapeGuide("g22", ((byte) 0), (-27273042329615L), 11L, 16L, false),
            new ShapeGuide("g23", ((byte) 0), (-27273042329615L), 13L, 16L, false),
            new ShapeGuide("g24", ((byte) 0), (-27273042329615L), 7L, 8L, false),
            new ShapeGuide("g25", ((byte) 1), (-27273042329613L), (-27273042329616L), 0L, false),
            new ShapeGuide("g28", ((byte) 1), (-27273042329613L), (-27273042329617L), 0L, false),
            new ShapeGuide("g29", ((byte) 1), (-27273042329613L), (-27273042329618L), 0L, false),
            new ShapeGuide("g30", ((byte) 1), (-27273042329613L), (-27273042329622L), 0L, false),
            new ShapeGuide("g31", ((byte) 1), (-27273042329613L), (-27273042329623L), 0L, false),
            new ShapeGuide("g32", ((byte) 1), (-27273042329614L), (-27273042329617L), 0L, false),
            new ShapeGuide("g34", ((byte) 1), (-27273042329614L), (-27273042329619L), 0L, false),
            new ShapeGuide("g35", ((byte) 1), (-27273042329614L), (-27273042329620L), 0L, false),
            new ShapeGuide("g37", ((byte) 1), (-27273042329614L), (-27273042329621L), 0L, false),
            new ShapeGuide("g38", ((byte) 0), (-27273042329615L), 3L, 32L, false),
            new ShapeGuide("cd4", ((byte) 0), (-27273042329601L), 1L, 4L, true),
            new ShapeGuide("cd2", ((byte) 0), (-27273042329601L), 1L, 2L, true),
            new ShapeGuide("3cd4", ((byte) 0), (-27273042329601L), 3L, 4L, true)
        },
        new GeometryPath[]
        {
            new GeometryPath((-27273042329610L), (-27273042329607L), 0L),
            new GeometryPath((-27273042329606L), (-27273042329611L), (-27273042329634L)),
            new GeometryPath((-27273042329608L), (-27273042329607L), (-27273042329635L)),
            new GeometryPath((-27273042329606L), (-27273042329609L), (-27273042329636L))
        }, null, new PathCommandList[]
        {
            new PathCommandList(new byte[]{1, 2, 2, 2, 0, 1, 3, 0},new long[]{(-27273042329608L), (-27273042329609L), (-27273042329610L), (-27273042329609L), (-27273042329610L), (-27273042329611L), (-27273042329608L), (-27273042329611L), (-27273042329606L), (-27273042329613L), (-27273042329612L), (-27273042329612L), (-27273042329636L), 21600000L}, 0L, 0L, ((byte) 1), false, false),
            new PathCommandList(new byte[]{1, 3, 0, 1, 3, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},new long[]{(-27273042329606L), (-27273042329613L), (-27273042329612L), (-27273042329612L), (-27273042329636L), 21600000L, (-27273042329606L), (-27273042329624L), (-27273042329633L), (-27273042329633L), (-27273042329636L), 21600000L, (-27273042329629L), (-27273042329625L), (-27273042329629L), (-27273042329626L), (-27273042329630L), (-27273042329626L), (-27273042329630L), (-27273042329627L), (-27273042329629L), (-27273042329627L), (-27273042329629L), (-27273042329628L), (-27273042329632L), (-27273042329628L), (-27273042329632L), (-27273042329627L), (-27273042329631L), (-27273042329627L), (-27273042329631L), (-27273042329625L)}, 0L, 0L, ((byte) 4), false, false),
            new PathCommandList(new byte[]{1, 3, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},new long[]{(-27273042329606L), (-27273042329624L), (-27273042329633L), (-27273042329633L), (-27273042329636L), 21600000L, (-27273042329629L), (-27273042329625L), (-27273042329631L), (-27273042329625L), (-27273042329631L), (-27273042329627L), (-27273042329632L), (-27273042329627L), (-27273042329632L), (-27273042329628L), (-27273042329629L), (-27273042329628L), (-27273042329629L), (-27273042329627L), (-27273042329630L), (-27273042329627L), (-27273042329630L), (-27273042329626L), (-27273042329629L), (-27273042329626L)}, 0L, 0L, ((byte) 2), false, false),
            new PathCommandList(new byte[]{1, 3, 0, 1, 3, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},new long[]{(-27273042329606L), (-27273042329613L), (-27273042329612L), (-27273042329612L), (-27273042329636L), 21600000L, (-27273042329606L), (-27273042329624L), (-27273042329633L), (-27273042329633L), (-27273042329636L), 21600000L, (-27273042329629L), (-27273042329625L), (-27273042329631L), (-27273042329625L), (-27273042329631L), (-27273042329627L), (-27273042329632L), (-27273042329627L), (-27273042329632L), (-27273042329628L), (-27273042329629L), (-27273042329628L), (-27273042329629L), (-27273042329627L), (-27273042329630L), (-27273042329627L), (-27273042329630L), (-27273042329626L), (-27273042329629L), (-27273042329626L)}, 0L, 0L, ((byte) 0), true, false),
            new PathCommandList(new byte[]{1, 2, 2, 2, 0},new long[]{(-27273042329608L), (-27273042329609L), (-27273042329610L), (-27273042329609L), (-27273042329610L), (-27273042329611L), (-27273042329608L), (-27273042329611L)}, 0L, 0L, ((byte) 0), true, true)
        }
        , new GeometryPoint((-27273042329608L), (-27273042329609L)), new GeometryPoint((-27273042329610L), (-27273042329611L)));
    }
}
