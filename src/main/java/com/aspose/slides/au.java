/*
 * Supplies one preset shape geometry as fixed data: the single static method build assembles a
 * PresetGeometry from literal adjust values, shape guides, geometry paths, path definitions, path
 * command lists and two geometry points. The class has no fields, so every call starts from the
 * same literals and shares nothing with earlier results. Editing any literal changes every
 * geometry built afterwards.
 */
package com.aspose.slides;

/**
 * Only static members are used; nothing here needs an instance.
 */
class au
{


    /**
     * Builds a new geometry description on every call, so no arrays are shared between the
     * returned objects.
     */
    public static PresetGeometry build()
    {
        // Holds two adjust values (adj1 starting at 16200000, adj2 at 0), then the guide list,
        // three GeometryPath entries, two PathDefinition entries, two PathCommandList paths and two GeometryPoint values. The negative longs
        // are encoded references and must be copied exactly as they stand. Only the last five
        // guides (wd2, hd2, cd4, cd2 and 3cd4) pass true as their final flag. The cd4, cd2 and
        // 3cd4 guides share one reference and differ only in the pairs 1/4, 1/2 and 3/4. Both PathDefinition
        // entries use 0 and 21599999 as their bounds, the same values the stAng and enAng guides
        // use. The first PathCommandList has four flag bytes and eight longs; the second has two flag bytes
        // and six longs with both trailing flags true.
        return new PresetGeometry(
                new AdjustValueEx[] {
                        new AdjustValueEx("adj1", 16200000),
                        new AdjustValueEx("adj2", 0),
                },
                new ShapeGuide[] {
                        new ShapeGuide("stAng", (byte) 11, 0, 27273042316901L, 21599999, false),
                        new ShapeGuide("enAng", (byte) 11, 0, 27273042316902L, 21599999, false),
                        new ShapeGuide("sw11", (byte) 1, -27273042329613L, 0, -27273042329612L, false),
                        new ShapeGuide("sw12", (byte) 1, -27273042329614L, 21600000, 0, false),
                        new ShapeGuide("swAng", (byte) 3, -27273042329614L, -27273042329614L, -27273042329615L, false),
                        new ShapeGuide("wt1", (byte) 13, -27273042329654L, -27273042329612L, 0, false),
                        new ShapeGuide("ht1", (byte) 7, -27273042329655L, -27273042329612L, 0, false),
                        new ShapeGuide("dx1", (byte) 6, -27273042329654L, -27273042329618L, -27273042329617L, false),
                        new ShapeGuide("dy1", (byte) 12, -27273042329655L, -27273042329618L, -27273042329617L, false),
                        new ShapeGuide("wt2", (byte) 13, -27273042329654L, -27273042329613L, 0, false),
                        new ShapeGuide("ht2", (byte) 7, -27273042329655L, -27273042329613L, 0, false),
                        new ShapeGuide("dx2", (byte) 6, -27273042329654L, -27273042329622L, -27273042329621L, false),
                        new ShapeGuide("dy2", (byte) 12, -27273042329655L, -27273042329622L, -27273042329621L, false),
                        new ShapeGuide("x1", (byte) 1, -27273042329606L, -27273042329619L, 0, false),
                        new ShapeGuide("y1", (byte) 1, -27273042329607L, -27273042329620L, 0, false),
                        new ShapeGuide("x2", (byte) 1, -27273042329606L, -27273042329623L, 0, false),
                        new ShapeGuide("y2", (byte) 1, -27273042329607L, -27273042329624L, 0, false),
                        new ShapeGuide("sw0", (byte) 1, 21600000, 0, -27273042329612L, false),
                        new ShapeGuide("da1", (byte) 1, -27273042329616L, 0, -27273042329629L, false),
                        new ShapeGuide("g1", (byte) 8, -27273042329625L, -27273042329627L, 0, false),
                        new ShapeGuide("ir", (byte) 3, -27273042329630L, -27273042329610L, -27273042329631L, false),
                        new ShapeGuide("sw1", (byte) 1, -27273042329656L, 0, -27273042329612L, false),
                        new ShapeGuide("sw2", (byte) 1, 27000000, 0, -27273042329612L, false),
                        new ShapeGuide("sw3", (byte) 3, -27273042329633L, -27273042329633L, -27273042329634L, false),
                        new ShapeGuide("da2", (byte) 1, -27273042329616L, 0, -27273042329635L, false),
                        new ShapeGuide("g5", (byte) 8, -27273042329626L, -27273042329628L, 0, false),
                        new ShapeGuide("ib", (byte) 3, -27273042329636L, -27273042329611L, -27273042329637L, false),
                        new ShapeGuide("sw4", (byte) 1, -27273042329657L, 0, -27273042329612L, false),
                        new ShapeGuide("sw5", (byte) 1, 32400000, 0, -27273042329612L, false),
                        new ShapeGuide("sw6", (byte) 3, -27273042329639L, -27273042329639L, -27273042329640L, false),
                        new ShapeGuide("da3", (byte) 1, -27273042329616L, 0, -27273042329641L, false),
                        new ShapeGuide("g9", (byte) 9, -27273042329625L, -27273042329627L, 0, false),
                        new ShapeGuide("il", (byte) 3, -27273042329642L, -27273042329608L, -27273042329643L, false),
                        new ShapeGuide("sw7", (byte) 1, -27273042329658L, 0, -27273042329612L, false),
                        new ShapeGuide("sw8", (byte) 1, 37800000, 0, -27273042329612L, false),
                        new ShapeGuide("sw9", (byte) 3, -27273042329645L, -27273042329645L, -27273042329646L, false),
                        new ShapeGuide("da4", (byte) 1, -27273042329616L, 0, -27273042329647L, false),
                        new ShapeGuide("g13", (byte) 9, -27273042329626L, -27273042329628L, 0, false),
                        new ShapeGuide("it", (byte) 3, -27273042329648L, -27273042329609L, -27273042329649L, false),
                        new ShapeGuide("cang1", (byte) 1, -27273042329612L, 0, -27273042329656L, false),
                        new ShapeGuide("cang2", (byte) 1, -27273042329613L, -27273042329656L, 0, false),
                        new ShapeGuide("cang3", (byte) 2, -27273042329651L, -27273042329652L, 2, false),
                        new ShapeGuide("wd2", (byte) 0, -27273042329602L, 1, 2, true),
                        new ShapeGuide("hd2", (byte) 0, -27273042329603L, 1, 2, true),
                        new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1, 4, true),
                        new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1, 2, true),
                        new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
                },
                new GeometryPath[] {
                        new GeometryPath(-27273042329625L, -27273042329626L, -27273042329651L),
                        new GeometryPath(-27273042329606L, -27273042329607L, -27273042329653L),
                        new GeometryPath(-27273042329627L, -27273042329628L, -27273042329652L),
                },
                new PathDefinition[] {
                        new PathDefinition(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0, 21599999, -27273042329625L, -27273042329626L),
                        new PathDefinition(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0, 21599999, -27273042329627L, -27273042329628L),
                },
                new PathCommandList[] {
                        new PathCommandList(new byte[] { 1, 3, 2, 0 }, new long[] { -27273042329625L, -27273042329626L, -27273042329654L, -27273042329655L, -27273042329612L, -27273042329616L, -27273042329606L, -27273042329607L }, 0, 0, (byte) 1, false, false),
                        new PathCommandList(new byte[] { 1, 3 }, new long[] { -27273042329625L, -27273042329626L, -27273042329654L, -27273042329655L, -27273042329612L, -27273042329616L }, 0, 0, (byte) 0, true, true),
                },
                new GeometryPoint(-27273042329644L, -27273042329650L),
                new GeometryPoint(-27273042329632L, -27273042329638L)
                );
    }


}
