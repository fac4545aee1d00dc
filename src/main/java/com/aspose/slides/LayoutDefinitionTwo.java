package com.aspose.slides;

/**
 * Every value here is a literal, and each call builds a new PresetGeometry, so callers never share an
 * instance.
 */
class LayoutDefinitionTwo
{
    // Builds the geometry: adjust values, guides, connection sites, paths and the text rectangle.
    public static PresetGeometry create()
    {
        // The first path is the four-point subpath shared with the last path and the two final GeometryPoint
        // arguments. It is followed by the 19-point outline that the second path holds on its own.
        // The third path walks those same 19 points in reverse order, starting from the same pair.
        // Any point moved in one of these three paths must be moved in the other two. Guides g14
        // to g30 share one first reference and the last value 21600, and differ only in the middle
        // value. g31 to g38 and g39 to g48 each pair one fixed first reference with a run of
        // consecutive values. g10 and g12 repeat g9 and g11 with their last two arguments swapped.
        // Only cd4, cd2 and 3cd4 carry true as their final flag.
        return new PresetGeometry(new AdjustValueEx[0],
        new ShapeGuide[]
        {
            new ShapeGuide("dx2", ((byte) 0), (-27273042329604L), 3L, 8L, false),
            new ShapeGuide("g9", ((byte) 1), (-27273042329607L), 0L, (-27273042329612L), false),
            new ShapeGuide("g10", ((byte) 1), (-27273042329607L), (-27273042329612L), 0L, false),
            new ShapeGuide("g11", ((byte) 1), (-27273042329606L), 0L, (-27273042329612L), false),
            new ShapeGuide("g12", ((byte) 1), (-27273042329606L), (-27273042329612L), 0L, false),
            new ShapeGuide("g13", ((byte) 0), (-27273042329604L), 3L, 4L, false),
            new ShapeGuide("g14", ((byte) 0), (-27273042329617L), 1455L, 21600L, false),
            new ShapeGuide("g15", ((byte) 0), (-27273042329617L), 1905L, 21600L, false),
            new ShapeGuide("g16", ((byte) 0), (-27273042329617L), 2325L, 21600L, false),
            new ShapeGuide("g17", ((byte) 0), (-27273042329617L), 16155L, 21600L, false),
            new ShapeGuide("g18", ((byte) 0), (-27273042329617L), 17010L, 21600L, false),
            new ShapeGuide("g19", ((byte) 0), (-27273042329617L), 19335L, 21600L, false),
            new ShapeGuide("g20", ((byte) 0), (-27273042329617L), 19725L, 21600L, false),
            new ShapeGuide("g21", ((byte) 0), (-27273042329617L), 20595L, 21600L, false),
            new ShapeGuide("g22", ((byte) 0), (-27273042329617L), 5280L, 21600L, false),
            new ShapeGuide("g23", ((byte) 0), (-27273042329617L), 5730L, 21600L, false),
            new ShapeGuide("g24", ((byte) 0), (-27273042329617L), 6630L, 21600L, false),
            new ShapeGuide("g25", ((byte) 0), (-27273042329617L), 7492L, 21600L, false),
            new ShapeGuide("g26", ((byte) 0), (-27273042329617L), 9067L, 21600L, false),
            new ShapeGuide("g27", ((byte) 0), (-27273042329617L), 9555L, 21600L, false),
            new ShapeGuide("g28", ((byte) 0), (-27273042329617L), 13342L, 21600L, false),
            new ShapeGuide("g29", ((byte) 0), (-27273042329617L), 14580L, 21600L, false),
            new ShapeGuide("g30", ((byte) 0), (-27273042329617L), 15592L, 21600L, false),
            new ShapeGuide("g31", ((byte) 1), (-27273042329615L), (-27273042329618L), 0L, false),
            new ShapeGuide("g32", ((byte) 1), (-27273042329615L), (-27273042329619L), 0L, false),
            new ShapeGuide("g33", ((byte) 1), (-27273042329615L), (-27273042329620L), 0L, false),
            new ShapeGuide("g34", ((byte) 1), (-27273042329615L), (-27273042329621L), 0L, false),
            new ShapeGuide("g35", ((byte) 1), (-27273042329615L), (-27273042329622L), 0L, false),
            new ShapeGuide("g36", ((byte) 1), (-27273042329615L), (-27273042329623L), 0L, false),
            new ShapeGuide("g37", ((byte) 1), (-27273042329615L), (-27273042329624L), 0L, false),
            new ShapeGuide("g38", ((byte) 1), (-27273042329615L), (-27273042329625L), 0L, false),
            new ShapeGuide("g39", ((byte) 1), (-27273042329613L), (-27273042329626L), 0L, false),
            new ShapeGuide("g40", ((byte) 1), (-27273042329613L), (-27273042329627L), 0L, false),
            new ShapeGuide("g41", ((byte) 1), (-27273042329613L), (-27273042329628L), 0L, false),
            new ShapeGuide("g42", ((byte) 1), (-27273042329613L), (-27273042329629L), 0L, false),
            new ShapeGuide("g43", ((byte) 1), (-27273042329613L), (-27273042329630L), 0L, false),
            new ShapeGuide("g44", ((byte) 1), (-27273042329613L), (-27273042329631L), 0L, false),
            new ShapeGuide("g45", ((byte) 1), (-27273042329613L), (-27273042329632L), 0L, false),
            new ShapeGuide("g46", ((byte) 1), (-27273042329613L), (-27273042329633L), 0L, false),
            new ShapeGuide("g47", ((byte) 1), (-27273042329613L), (-27273042329634L), 0L, false),
            new ShapeGuide("g48", ((byte) 1), (-27273042329613L), (-27273042329635L), 0L, false),
            new ShapeGuide("cd4", ((byte) 0), (-27273042329601L), 1L, 4L, true),
            new ShapeGuide("cd2", ((byte) 0), (-27273042329601L), 1L, 2L, true),
            new ShapeGuide("3cd4", ((byte) 0), (-27273042329601L), 3L, 4L, true)
        },
        new GeometryPath[]
        {
            new GeometryPath((-27273042329610L), (-27273042329607L), 0L),
            new GeometryPath((-27273042329606L), (-27273042329611L), (-27273042329653L)),
            new GeometryPath((-27273042329608L), (-27273042329607L), (-27273042329654L)),
            new GeometryPath((-27273042329606L), (-27273042329609L), (-27273042329655L))
        }, null, new PathCommandList[]
        {
            new PathCommandList(new byte[]{1, 2, 2, 2, 0, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},new long[]{(-27273042329608L), (-27273042329609L), (-27273042329610L), (-27273042329609L), (-27273042329610L), (-27273042329611L), (-27273042329608L), (-27273042329611L), (-27273042329615L), (-27273042329643L), (-27273042329615L), (-27273042329648L), (-27273042329635L), (-27273042329648L), (-27273042329636L), (-27273042329647L), (-27273042329637L), (-27273042329647L), (-27273042329637L), (-27273042329651L), (-27273042329639L), (-27273042329651L), (-27273042329639L), (-27273042329649L), (-27273042329640L), (-27273042329649L), (-27273042329642L), (-27273042329650L), (-27273042329616L), (-27273042329650L), (-27273042329616L), (-27273042329645L), (-27273042329642L), (-27273042329645L), (-27273042329641L), (-27273042329646L), (-27273042329639L), (-27273042329646L), (-27273042329639L), (-27273042329645L), (-27273042329638L), (-27273042329644L), (-27273042329636L), (-27273042329644L), (-27273042329635L), (-27273042329643L)}, 0L, 0L, ((byte) 1), false, false),
            new PathCommandList(new byte[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},new long[]{(-27273042329615L), (-27273042329643L), (-27273042329615L), (-27273042329648L), (-27273042329635L), (-27273042329648L), (-27273042329636L), (-27273042329647L), (-27273042329637L), (-27273042329647L), (-27273042329637L), (-27273042329651L), (-27273042329639L), (-27273042329651L), (-27273042329639L), (-27273042329649L), (-27273042329640L), (-27273042329649L), (-27273042329642L), (-27273042329650L), (-27273042329616L), (-27273042329650L), (-27273042329616L), (-27273042329645L), (-27273042329642L), (-27273042329645L), (-27273042329641L), (-27273042329646L), (-27273042329639L), (-27273042329646L), (-27273042329639L), (-27273042329645L), (-27273042329638L), (-27273042329644L), (-27273042329636L), (-27273042329644L), (-27273042329635L), (-27273042329643L)}, 0L, 0L, ((byte) 4), false, false),
            new PathCommandList(new byte[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0},new long[]{(-27273042329615L), (-27273042329643L), (-27273042329635L), (-27273042329643L), (-27273042329636L), (-27273042329644L), (-27273042329638L), (-27273042329644L), (-27273042329639L), (-27273042329645L), (-27273042329639L), (-27273042329646L), (-27273042329641L), (-27273042329646L), (-27273042329642L), (-27273042329645L), (-27273042329616L), (-27273042329645L), (-27273042329616L), (-27273042329650L), (-27273042329642L), (-27273042329650L), (-27273042329640L), (-27273042329649L), (-27273042329639L), (-27273042329649L), (-27273042329639L), (-27273042329651L), (-27273042329637L), (-27273042329651L), (-27273042329637L), (-27273042329647L), (-27273042329636L), (-27273042329647L), (-27273042329635L), (-27273042329648L), (-27273042329615L), (-27273042329648L)}, 0L, 0L, ((byte) 0), true, false),
            new PathCommandList(new byte[]{1, 2, 2, 2, 0},new long[]{(-27273042329608L), (-27273042329609L), (-27273042329610L), (-27273042329609L), (-27273042329610L), (-27273042329611L), (-27273042329608L), (-27273042329611L)}, 0L, 0L, ((byte) 0), true, true)
        }
        , new GeometryPoint((-27273042329608L), (-27273042329609L)), new GeometryPoint((-27273042329610L), (-27273042329611L)));
    }
}
