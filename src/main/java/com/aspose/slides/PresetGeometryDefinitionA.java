/*
 * Builds one preset shape description as a PresetGeometry from literal tables, with no input and
 * no shared state; each call to createPresetDefinition builds new arrays. The arguments go to the
 * PresetGeometry constructor in a fixed order: adjust values, guides, four GeometryPath entries,
 * PathDefinition entries, one PathCommandList, then two GeometryPoint values. It follows the same
 * layout as PresetGeometryDefinitionB but has four adjust values (adj1 to adj3 default to 18515,
 * adj4 to 48123), thirty guides and four PathDefinition entries.
 */
package com.aspose.slides;

/**
 * <p>Defines the geometry of a preset shape.</p>
 * <p>Contains the adjust values, guides, connection sites, adjust handles and
 * path used to build the shape geometry.</p>
 */
class PresetGeometryDefinitionA
{
    /**
     * <p>Creates the preset definition.</p>
     * <p>Initializes all adjustment values, guides, paths, and rendering
     * parameters required to construct the shape geometry.</p>
     *
     * @return the constructed preset definition
     */
    public static PresetGeometry createPresetDefinition()
    {
        // The guides 3cd4, cd2 and cd4 are the only ones whose trailing flag is true; they share
        // one first operand and take the literal pairs 3/4, 1/2 and 1/4. The x and y guides come
        // in pairs such as x2/x7, x4/x5 and y3/y6 that share a first operand and swap the 0 and
        // the other operand between the second and third slots. In each PathDefinition the first
        // two entries put Long.MAX_VALUE in the last three of the six middle longs, the last two
        // in the first three. The command bytes start with 1, run through 2s and end with 0, and
        // the long array has 64 entries.
        return new PresetGeometry
        (
            new AdjustValueEx[]
            {
                new AdjustValueEx("adj1", 18515L),
                new AdjustValueEx("adj2", 18515L),
                new AdjustValueEx("adj3", 18515L),
                new AdjustValueEx("adj4", 48123L),
            },
            new ShapeGuide[]
            {
                new ShapeGuide("a2", (byte)11, 0L, 27273042316902L, 50000L, false),
                new ShapeGuide("maxAdj1", (byte)0, -27273042329612L, 2L, 1L, false),
                new ShapeGuide("a1", (byte)11, 0L, 27273042316901L, -27273042329613L, false),
                new ShapeGuide("maxAdj3", (byte)1, 50000L, 0L, -27273042329612L, false),
                new ShapeGuide("a3", (byte)11, 0L, 27273042316903L, -27273042329615L, false),
                new ShapeGuide("q2", (byte)0, -27273042329616L, 2L, 1L, false),
                new ShapeGuide("maxAdj4", (byte)1, 100000L, 0L, -27273042329617L, false),
                new ShapeGuide("a4", (byte)11, -27273042329614L, 27273042316904L, -27273042329618L, false),
                new ShapeGuide("dx2", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
                new ShapeGuide("dx3", (byte)0, -27273042329604L, -27273042329614L, 200000L, false),
                new ShapeGuide("ah", (byte)0, -27273042329604L, -27273042329616L, 100000L, false),
                new ShapeGuide("dx1", (byte)0, -27273042329602L, -27273042329619L, 200000L, false),
                new ShapeGuide("dy1", (byte)0, -27273042329603L, -27273042329619L, 200000L, false),
                new ShapeGuide("x8", (byte)1, -27273042329610L, 0L, -27273042329622L, false),
                new ShapeGuide("x2", (byte)1, -27273042329606L, 0L, -27273042329623L, false),
                new ShapeGuide("x7", (byte)1, -27273042329606L, -27273042329623L, 0L, false),
                new ShapeGuide("x3", (byte)1, -27273042329606L, 0L, -27273042329620L, false),
                new ShapeGuide("x6", (byte)1, -27273042329606L, -27273042329620L, 0L, false),
                new ShapeGuide("x4", (byte)1, -27273042329606L, 0L, -27273042329621L, false),
                new ShapeGuide("x5", (byte)1, -27273042329606L, -27273042329621L, 0L, false),
                new ShapeGuide("y8", (byte)1, -27273042329611L, 0L, -27273042329622L, false),
                new ShapeGuide("y2", (byte)1, -27273042329607L, 0L, -27273042329624L, false),
                new ShapeGuide("y7", (byte)1, -27273042329607L, -27273042329624L, 0L, false),
                new ShapeGuide("y3", (byte)1, -27273042329607L, 0L, -27273042329620L, false),
                new ShapeGuide("y6", (byte)1, -27273042329607L, -27273042329620L, 0L, false),
                new ShapeGuide("y4", (byte)1, -27273042329607L, 0L, -27273042329621L, false),
                new ShapeGuide("y5", (byte)1, -27273042329607L, -27273042329621L, 0L, false),
                new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
            },
            new GeometryPath[]
            {
                new GeometryPath(-27273042329606L, -27273042329609L, -27273042329639L),
                new GeometryPath(-27273042329608L, -27273042329607L, -27273042329640L),
                new GeometryPath(-27273042329606L, -27273042329611L, -27273042329641L),
                new GeometryPath(-27273042329610L, -27273042329607L, 0L),
            },
            new PathDefinition[]
            {
                new PathDefinition(false,
                    27273042316901L,
                    0L,
                    -27273042329613L,
                    Long.MAX_VALUE,
                    Long.MAX_VALUE,
                    Long.MAX_VALUE,
                    -27273042329630L,
                    -27273042329622L),
                new PathDefinition(false,
                    27273042316902L,
                    0L,
                    50000L,
                    Long.MAX_VALUE,
                    Long.MAX_VALUE,
                    Long.MAX_VALUE,
                    -27273042329628L,
                    -27273042329609L),
                new PathDefinition(false,
                    Long.MAX_VALUE,
                    Long.MAX_VALUE,
                    Long.MAX_VALUE,
                    27273042316903L,
                    0L,
                    -27273042329615L,
                    -27273042329610L,
                    -27273042329622L),
                new PathDefinition(false,
                    Long.MAX_VALUE,
                    Long.MAX_VALUE,
                    Long.MAX_VALUE,
                    27273042316904L,
                    -27273042329614L,
                    -27273042329618L,
                    -27273042329608L,
                    -27273042329633L),
            },
            new PathCommandList[]
            {
                new PathCommandList(new byte[] {
                        1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
                        2, 2, 2, 2, 2, 2, 0}, new long[] {
                        -27273042329608L,
                        -27273042329607L,
                        -27273042329622L,
                        -27273042329635L,
                        -27273042329622L,
                        -27273042329637L,
                        -27273042329626L,
                        -27273042329637L,
                        -27273042329626L,
                        -27273042329633L,
                        -27273042329630L,
                        -27273042329633L,
                        -27273042329630L,
                        -27273042329622L,
                        -27273042329628L,
                        -27273042329622L,
                        -27273042329606L,
                        -27273042329609L,
                        -27273042329629L,
                        -27273042329622L,
                        -27273042329631L,
                        -27273042329622L,
                        -27273042329631L,
                        -27273042329633L,
                        -27273042329627L,
                        -27273042329633L,
                        -27273042329627L,
                        -27273042329637L,
                        -27273042329625L,
                        -27273042329637L,
                        -27273042329625L,
                        -27273042329635L,
                        -27273042329610L,
                        -27273042329607L,
                        -27273042329625L,
                        -27273042329636L,
                        -27273042329625L,
                        -27273042329638L,
                        -27273042329627L,
                        -27273042329638L,
                        -27273042329627L,
                        -27273042329634L,
                        -27273042329631L,
                        -27273042329634L,
                        -27273042329631L,
                        -27273042329632L,
                        -27273042329629L,
                        -27273042329632L,
                        -27273042329606L,
                        -27273042329611L,
                        -27273042329628L,
                        -27273042329632L,
                        -27273042329630L,
                        -27273042329632L,
                        -27273042329630L,
                        -27273042329634L,
                        -27273042329626L,
                        -27273042329634L,
                        -27273042329626L,
                        -27273042329638L,
                        -27273042329622L,
                        -27273042329638L,
                        -27273042329622L,
                        -27273042329636L, }, 0L, 0L, (byte)1, true, true),
            },
            new GeometryPoint(-27273042329626L, -27273042329633L),
            new GeometryPoint(-27273042329627L, -27273042329634L));
    }
}
