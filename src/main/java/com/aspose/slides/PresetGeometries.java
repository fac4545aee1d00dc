/*
 * One static factory method returns the geometry, and the class holds no state, so each call
 * allocates a new PresetGeometry with new arrays and needs no call order. The literals go straight
 * into the PresetGeometry constructor in argument order: the guides, four GeometryPath entries, a
 * null fourth argument, four PathCommandList entries and two GeometryPoint values. The numeric
 * constants are passed through unchanged, and the shared values tie the paths and points together.
 */
package com.aspose.slides;

/**
 * Builds one fixed preset geometry from hard-coded guides, connection sites and paths.
 */
class PresetGeometries
{
    /**
     * Of the 22 guides, only cd4, cd2 and 3cd4 pass true as their last argument. In each
     * PathCommandList the long array holds two values per non-zero command byte and none per 0.
     * For example, the last list has commands 1, 2, 2, 2, 0, which are four non-zero bytes, and it
     * has eight values, so the two arrays must change together. The first and last lists open with
     * the same eight values, and the two GeometryPoint values reuse its first and second pairs.
     * The second list's twelve values repeat the tail of the first list.
     */
    public static PresetGeometry buildPresetGeometry()
    {
        // Takes no adjust values, so the empty first array is required rather than null.
        return new PresetGeometry(
            new AdjustValueEx[0],
            new ShapeGuide[]
            {
                new ShapeGuide("dx2", (byte) 0, -27273042329604L, 3L, 8L, false),
                new ShapeGuide("g9", (byte) 1, -27273042329607L, 0L, -27273042329612L, false),
                new ShapeGuide("g10", (byte) 1, -27273042329607L, -27273042329612L, 0L, false),
                new ShapeGuide("g11", (byte) 1, -27273042329606L, 0L, -27273042329612L, false),
                new ShapeGuide("g12", (byte) 1, -27273042329606L, -27273042329612L, 0L, false),
                new ShapeGuide("g13", (byte) 0, -27273042329604L, 3L, 4L, false),
                new ShapeGuide("g14", (byte) 0, -27273042329617L, 1L, 8L, false),
                new ShapeGuide("g15", (byte) 0, -27273042329617L, 5L, 16L, false),
                new ShapeGuide("g16", (byte) 0, -27273042329617L, 5L, 8L, false),
                new ShapeGuide("g17", (byte) 0, -27273042329617L, 11L, 16L, false),
                new ShapeGuide("g18", (byte) 0, -27273042329617L, 3L, 4L, false),
                new ShapeGuide("g19", (byte) 0, -27273042329617L, 7L, 8L, false),
                new ShapeGuide("g20", (byte) 1, -27273042329613L, -27273042329618L, 0L, false),
                new ShapeGuide("g21", (byte) 1, -27273042329613L, -27273042329619L, 0L, false),
                new ShapeGuide("g22", (byte) 1, -27273042329613L, -27273042329621L, 0L, false),
                new ShapeGuide("g23", (byte) 1, -27273042329613L, -27273042329623L, 0L, false),
                new ShapeGuide("g24", (byte) 1, -27273042329615L, -27273042329619L, 0L, false),
                new ShapeGuide("g25", (byte) 1, -27273042329615L, -27273042329620L, 0L, false),
                new ShapeGuide("g26", (byte) 1, -27273042329615L, -27273042329622L, 0L, false),
                new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
            }, new GeometryPath[]
            {
                new GeometryPath(-27273042329610L, -27273042329607L, 0L),
                new GeometryPath(-27273042329606L, -27273042329611L, -27273042329631L),
                new GeometryPath(-27273042329608L, -27273042329607L, -27273042329632L),
                new GeometryPath(-27273042329606L, -27273042329609L, -27273042329633L)
            }, null, new PathCommandList[]
            {
                new PathCommandList(
                    new byte[]
                    {
                        1, 2, 2, 2, 0, 1, 2, 2, 2, 2,
                        2, 0
                    }, new long[]
                    {
                        -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L,
                        -27273042329615L, -27273042329625L, -27273042329615L, -27273042329626L, -27273042329628L, -27273042329626L, -27273042329629L, -27273042329614L,
                        -27273042329629L, -27273042329613L, -27273042329628L, -27273042329625L
                    }, 0L, 0L, (byte) 1, false, false),
                new PathCommandList(new byte[] { 1, 2, 2, 2, 2, 2, 0 }, new long[]
                {
                    -27273042329615L, -27273042329625L, -27273042329615L, -27273042329626L, -27273042329628L, -27273042329626L, -27273042329629L, -27273042329614L,
                    -27273042329629L, -27273042329613L, -27273042329628L, -27273042329625L
                }, 0L, 0L, (byte) 4, false, false), new PathCommandList(new byte[]
                {
                    1, 2, 2, 2, 2, 2, 0, 1,
                    2, 1, 2, 1, 2
                }, new long[]
                {
                    -27273042329615L, -27273042329625L, -27273042329628L, -27273042329625L, -27273042329629L, -27273042329613L, -27273042329629L, -27273042329614L,
                    -27273042329628L, -27273042329626L, -27273042329615L, -27273042329626L, -27273042329630L, -27273042329625L, -27273042329616L, -27273042329624L,
                    -27273042329630L, -27273042329607L, -27273042329616L, -27273042329607L, -27273042329630L, -27273042329626L, -27273042329616L, -27273042329627L
                }, 0L, 0L, (byte) 0, true, false), new PathCommandList(new byte[] { 1, 2, 2, 2, 0 }, new long[]
                {
                    -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L
                }, 0L, 0L, (byte) 0, true, true)
            }, new GeometryPoint(-27273042329608L, -27273042329609L), new GeometryPoint(-27273042329610L, -27273042329611L));
    }
}
