package com.aspose.slides;

/**
 * Every value here is a literal, and each call builds a new aeq, so no two callers share one
 * instance.
 */
class LayoutDefinitionOne
{
    // Builds the geometry: adjust values, guides, connection sites, paths and the text rectangle.
    public static aeq create()
    {
        // The last path repeats the four references passed as the two final aes arguments. The
        // first path opens with those same four points, so changing one of them means changing it
        // in all three places. The fourth path is the third path with the first subpath of the
        // second path in front of it, in both its byte array and its coordinates. Keep those
        // shared parts in step when editing any one of them. Only the last three guides, cd4, cd2
        // and 3cd4, carry true as their final flag. They share one first reference and differ only
        // in the pairs 1/4, 1/2 and 3/4. No adjust values are supplied, so the first argument is
        // an empty array rather than null.
        return new aeq(new AdjustValueEx[0],
        new aey[]
        {
            new aey("dx2", ((byte) 0), (-27273042329604L), 3L, 8L, false),
            new aey("g9", ((byte) 1), (-27273042329607L), 0L, (-27273042329612L), false),
            new aey("g11", ((byte) 1), (-27273042329606L), 0L, (-27273042329612L), false),
            new aey("g13", ((byte) 0), (-27273042329604L), 3L, 4L, false),
            new aey("g14", ((byte) 0), (-27273042329615L), 1L, 32L, false),
            new aey("g17", ((byte) 0), (-27273042329615L), 5L, 16L, false),
            new aey("g18", ((byte) 0), (-27273042329615L), 3L, 8L, false),
            new aey("g19", ((byte) 0), (-27273042329615L), 13L, 32L, false),
            new aey("g20", ((byte) 0), (-27273042329615L), 19L, 32L, false),
            new aey("g22", ((byte) 0), (-27273042329615L), 11L, 16L, false),
            new aey("g23", ((byte) 0), (-27273042329615L), 13L, 16L, false),
            new aey("g24", ((byte) 0), (-27273042329615L), 7L, 8L, false),
            new aey("g25", ((byte) 1), (-27273042329613L), (-27273042329616L), 0L, false),
            new aey("g28", ((byte) 1), (-27273042329613L), (-27273042329617L), 0L, false),
            new aey("g29", ((byte) 1), (-27273042329613L), (-27273042329618L), 0L, false),
            new aey("g30", ((byte) 1), (-27273042329613L), (-27273042329622L), 0L, false),
            new aey("g31", ((byte) 1), (-27273042329613L), (-27273042329623L), 0L, false),
            new aey("g32", ((byte) 1), (-27273042329614L), (-27273042329617L), 0L, false),
            new aey("g34", ((byte) 1), (-27273042329614L), (-27273042329619L), 0L, false),
            new aey("g35", ((byte) 1), (-27273042329614L), (-27273042329620L), 0L, false),
            new aey("g37", ((byte) 1), (-27273042329614L), (-27273042329621L), 0L, false),
            new aey("g38", ((byte) 0), (-27273042329615L), 3L, 32L, false),
            new aey("cd4", ((byte) 0), (-27273042329601L), 1L, 4L, true),
            new aey("cd2", ((byte) 0), (-27273042329601L), 1L, 2L, true),
            new aey("3cd4", ((byte) 0), (-27273042329601L), 3L, 4L, true)
        },
        new aev[]
        {
            new aev((-27273042329610L), (-27273042329607L), 0L),
            new aev((-27273042329606L), (-27273042329611L), (-27273042329634L)),
            new aev((-27273042329608L), (-27273042329607L), (-27273042329635L)),
            new aev((-27273042329606L), (-27273042329609L), (-27273042329636L))
        }, null, new awg[]
        {
            new awg(new byte[]{1, 2, 2, 2, 0, 1, 3, 0},new long[]{(-27273042329608L), (-27273042329609L), (-27273042329610L), (-27273042329609L), (-27273042329610L), (-27273042329611L), (-27273042329608L), (-27273042329611L), (-27273042329606L), (-27273042329613L), (-27273042329612L), (-27273042329612L), (-27273042329636L), 21600000L}, 0L, 0L, ((byte) 1), false, false),
            new awg(new byte[]{1, 3, 0, 1, 3, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},new long[]{(-27273042329606L), (-27273042329613L), (-27273042329612L), (-27273042329612L), (-27273042329636L), 21600000L, (-27273042329606L), (-27273042329624L), (-27273042329633L), (-27273042329633L), (-27273042329636L), 21600000L, (-27273042329629L), (-27273042329625L), (-27273042329629L), (-27273042329626L), (-27273042329630L), (-27273042329626L), (-27273042329630L), (-27273042329627L), (-27273042329629L), (-27273042329627L), (-27273042329629L), (-27273042329628L), (-27273042329632L), (-27273042329628L), (-27273042329632L), (-27273042329627L), (-27273042329631L), (-27273042329627L), (-27273042329631L), (-27273042329625L)}, 0L, 0L, ((byte) 4), false, false),
            new awg(new byte[]{1, 3, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},new long[]{(-27273042329606L), (-27273042329624L), (-27273042329633L), (-27273042329633L), (-27273042329636L), 21600000L, (-27273042329629L), (-27273042329625L), (-27273042329631L), (-27273042329625L), (-27273042329631L), (-27273042329627L), (-27273042329632L), (-27273042329627L), (-27273042329632L), (-27273042329628L), (-27273042329629L), (-27273042329628L), (-27273042329629L), (-27273042329627L), (-27273042329630L), (-27273042329627L), (-27273042329630L), (-27273042329626L), (-27273042329629L), (-27273042329626L)}, 0L, 0L, ((byte) 2), false, false),
            new awg(new byte[]{1, 3, 0, 1, 3, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},new long[]{(-27273042329606L), (-27273042329613L), (-27273042329612L), (-27273042329612L), (-27273042329636L), 21600000L, (-27273042329606L), (-27273042329624L), (-27273042329633L), (-27273042329633L), (-27273042329636L), 21600000L, (-27273042329629L), (-27273042329625L), (-27273042329631L), (-27273042329625L), (-27273042329631L), (-27273042329627L), (-27273042329632L), (-27273042329627L), (-27273042329632L), (-27273042329628L), (-27273042329629L), (-27273042329628L), (-27273042329629L), (-27273042329627L), (-27273042329630L), (-27273042329627L), (-27273042329630L), (-27273042329626L), (-27273042329629L), (-27273042329626L)}, 0L, 0L, ((byte) 0), true, false),
            new awg(new byte[]{1, 2, 2, 2, 0},new long[]{(-27273042329608L), (-27273042329609L), (-27273042329610L), (-27273042329609L), (-27273042329610L), (-27273042329611L), (-27273042329608L), (-27273042329611L)}, 0L, 0L, ((byte) 0), true, true)
        }
        , new aes((-27273042329608L), (-27273042329609L)), new aes((-27273042329610L), (-27273042329611L)));
    }
}
