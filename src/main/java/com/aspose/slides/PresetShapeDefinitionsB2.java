/*
 * Builds a second preset geometry, entirely from constant tables: adjust values adj1 = 10800000,
 * adj2 = 0 and adj3 = 25000, then 76 shape guides, three geometry paths, two path definitions, one
 * path command list and two geometry points. The guides run in named groups whose kind bytes
 * repeat by role. wt and ht guides use 13 and 7, and dx and dy use 6 and 12. x1 to y4 use 1, while
 * x5 to y6 use 2. Only the last five guides, wd2, hd2, cd4, cd2 and 3cd4, set the final flag true.
 * Every call builds all of it anew.
 */
package com.aspose.slides;

/**
 * Holds no state and only hosts createPresetDefinition. That method feeds the PresetGeometry
 * constructor in the same order PresetShapeDefinitions uses: adjust values, guides, geometry
 * paths, path definitions, command lists, then two points.
 */
class PresetShapeDefinitionsB2
{

    /**
     * Four guide blocks follow one pattern with different constants. Each block starts with kind-1
     * guides whose first operand may be a constant, and these constants run 21600000 in sw0, then
     * 27000000 in sw2, 32400000 in sw5 and 37800000 in sw8, rising by 5400000 each time. The later
     * three blocks also have a kind-3 guide naming one operand twice (sw3, sw6, sw9). Every block
     * then has a da guide and three g guides, of kind 8 in the first two blocks and kind 9 in the
     * last two. The blocks end with ir, ib, il and it, all of kind 3.
     */
    public static PresetGeometry createPresetDefinition()
    {
        // The kind-11 guides stAng, istAng and a3 each pair one constant, 27273042316901,
        // 27273042316902 or 27273042316903, with the bounds 0 to 21599999, 0 to 21599999 and 0 to
        // 50000. The two path definitions reuse exactly these triples. The first has
        // Long.MAX_VALUE in its first triple and the stAng triple second. The second has the a3
        // triple first and the istAng triple second. The command list's bytes 1,3,2,3,0 come with
        // twelve values, which fits two values for each 1 or 2, four for each 3 and none for 0.
        // That list sets both flags true.
        return new PresetGeometry(new AdjustValueEx[] { new AdjustValueEx("adj1", 10800000L), new AdjustValueEx("adj2", 0L),
                new AdjustValueEx("adj3", 25000L) },
            new ShapeGuide[] { new ShapeGuide("stAng", (byte)11, 0L, 27273042316901L, 21599999L, false),
                new ShapeGuide("istAng", (byte)11, 0L, 27273042316902L, 21599999L, false),
                new ShapeGuide("a3", (byte)11, 0L, 27273042316903L, 50000L, false),
                new ShapeGuide("sw11", (byte)1, -27273042329613L, 0L, -27273042329612L, false),
                new ShapeGuide("sw12", (byte)1, -27273042329615L, 21600000L, 0L, false),
                new ShapeGuide("swAng", (byte)3, -27273042329615L, -27273042329615L, -27273042329616L, false),
                new ShapeGuide("iswAng", (byte)1, 0L, 0L, -27273042329617L, false),
                new ShapeGuide("wt1", (byte)13, -27273042329683L, -27273042329612L, 0L, false),
                new ShapeGuide("ht1", (byte)7, -27273042329684L, -27273042329612L, 0L, false),
                new ShapeGuide("wt3", (byte)13, -27273042329683L, -27273042329613L, 0L, false),
                new ShapeGuide("ht3", (byte)7, -27273042329684L, -27273042329613L, 0L, false),
                new ShapeGuide("dx1", (byte)6, -27273042329683L, -27273042329620L, -27273042329619L, false),
                new ShapeGuide("dy1", (byte)12, -27273042329684L, -27273042329620L, -27273042329619L, false),
                new ShapeGuide("dx3", (byte)6, -27273042329683L, -27273042329622L, -27273042329621L, false),
                new ShapeGuide("dy3", (byte)12, -27273042329684L, -27273042329622L, -27273042329621L, false),
                new ShapeGuide("x1", (byte)1, -27273042329606L, -27273042329623L, 0L, false),
                new ShapeGuide("y1", (byte)1, -27273042329607L, -27273042329624L, 0L, false),
                new ShapeGuide("x3", (byte)1, -27273042329606L, -27273042329625L, 0L, false),
                new ShapeGuide("y3", (byte)1, -27273042329607L, -27273042329626L, 0L, false),
                new ShapeGuide("dr", (byte)0, -27273042329604L, -27273042329614L, 100000L, false),
                new ShapeGuide("iwd2", (byte)1, -27273042329683L, 0L, -27273042329631L, false),
                new ShapeGuide("ihd2", (byte)1, -27273042329684L, 0L, -27273042329631L, false),
                new ShapeGuide("wt2", (byte)13, -27273042329632L, -27273042329613L, 0L, false),
                new ShapeGuide("ht2", (byte)7, -27273042329633L, -27273042329613L, 0L, false),
                new ShapeGuide("wt4", (byte)13, -27273042329632L, -27273042329612L, 0L, false),
                new ShapeGuide("ht4", (byte)7, -27273042329633L, -27273042329612L, 0L, false),
                new ShapeGuide("dx2", (byte)6, -27273042329632L, -27273042329635L, -27273042329634L, false),
                new ShapeGuide("dy2", (byte)12, -27273042329633L, -27273042329635L, -27273042329634L, false),
                new ShapeGuide("dx4", (byte)6, -27273042329632L, -27273042329637L, -27273042329636L, false),
                new ShapeGuide("dy4", (byte)12, -27273042329633L, -27273042329637L, -27273042329636L, false),
                new ShapeGuide("x2", (byte)1, -27273042329606L, -27273042329638L, 0L, false),
                new ShapeGuide("y2", (byte)1, -27273042329607L, -27273042329639L, 0L, false),
                new ShapeGuide("x4", (byte)1, -27273042329606L, -27273042329640L, 0L, false),
                new ShapeGuide("y4", (byte)1, -27273042329607L, -27273042329641L, 0L, false),
                new ShapeGuide("sw0", (byte)1, 21600000L, 0L, -27273042329612L, false),
                new ShapeGuide("da1", (byte)1, -27273042329617L, 0L, -27273042329646L, false),
                new ShapeGuide("g1", (byte)8, -27273042329627L, -27273042329642L, 0L, false),
                new ShapeGuide("g2", (byte)8, -27273042329629L, -27273042329644L, 0L, false),
                new ShapeGuide("g3", (byte)8, -27273042329648L, -27273042329649L, 0L, false),
                new ShapeGuide("ir", (byte)3, -27273042329647L, -27273042329610L, -27273042329650L, false),
                new ShapeGuide("sw1", (byte)1, -27273042329685L, 0L, -27273042329612L, false),
                new ShapeGuide("sw2", (byte)1, 27000000L, 0L, -27273042329612L, false),
                new ShapeGuide("sw3", (byte)3, -27273042329652L, -27273042329652L, -27273042329653L, false),
                new ShapeGuide("da2", (byte)1, -27273042329617L, 0L, -27273042329654L, false),
                new ShapeGuide("g5", (byte)8, -27273042329628L, -27273042329643L, 0L, false),
                new ShapeGuide("g6", (byte)8, -27273042329630L, -27273042329645L, 0L, false),
                new ShapeGuide("g7", (byte)8, -27273042329656L, -27273042329657L, 0L, false),
                new ShapeGuide("ib", (byte)3, -27273042329655L, -27273042329611L, -27273042329658L, false),
                new ShapeGuide("sw4", (byte)1, -27273042329686L, 0L, -27273042329612L, false),
                new ShapeGuide("sw5", (byte)1, 32400000L, 0L, -27273042329612L, false),
                new ShapeGuide("sw6", (byte)3, -27273042329660L, -27273042329660L, -27273042329661L, false),
                new ShapeGuide("da3", (byte)1, -27273042329617L, 0L, -27273042329662L, false),
                new ShapeGuide("g9", (byte)9, -27273042329627L, -27273042329642L, 0L, false),
                new ShapeGuide("g10", (byte)9, -27273042329629L, -27273042329644L, 0L, false),
                new ShapeGuide("g11", (byte)9, -27273042329664L, -27273042329665L, 0L, false),
                new ShapeGuide("il", (byte)3, -27273042329663L, -27273042329608L, -27273042329666L, false),
                new ShapeGuide("sw7", (byte)1, -27273042329687L, 0L, -27273042329612L, false),
                new ShapeGuide("sw8", (byte)1, 37800000L, 0L, -27273042329612L, false),
                new ShapeGuide("sw9", (byte)3, -27273042329668L, -27273042329668L, -27273042329669L, false),
                new ShapeGuide("da4", (byte)1, -27273042329617L, 0L, -27273042329670L, false),
                new ShapeGuide("g13", (byte)9, -27273042329628L, -27273042329643L, 0L, false),
                new ShapeGuide("g14", (byte)9, -27273042329630L, -27273042329645L, 0L, false),
                new ShapeGuide("g15", (byte)9, -27273042329672L, -27273042329673L, 0L, false),
                new ShapeGuide("it", (byte)3, -27273042329671L, -27273042329609L, -27273042329674L, false),
                new ShapeGuide("x5", (byte)2, -27273042329627L, -27273042329644L, 2L, false),
                new ShapeGuide("y5", (byte)2, -27273042329628L, -27273042329645L, 2L, false),
                new ShapeGuide("x6", (byte)2, -27273042329629L, -27273042329642L, 2L, false),
                new ShapeGuide("y6", (byte)2, -27273042329630L, -27273042329643L, 2L, false),
                new ShapeGuide("cang1", (byte)1, -27273042329612L, 0L, -27273042329685L, false),
                new ShapeGuide("cang2", (byte)1, -27273042329613L, -27273042329685L, 0L, false),
                new ShapeGuide("cang3", (byte)2, -27273042329680L, -27273042329681L, 2L, false),
                new ShapeGuide("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
                new ShapeGuide("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
                new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true) },
            new GeometryPath[] { new GeometryPath(-27273042329676L, -27273042329677L, -27273042329680L),
                new GeometryPath(-27273042329678L, -27273042329679L, -27273042329681L),
                new GeometryPath(-27273042329606L, -27273042329607L, -27273042329682L) },
            new PathDefinition[] { 
                new PathDefinition(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 21599999L,
                    -27273042329627L, -27273042329628L), 
                new PathDefinition(true, 27273042316903L, 0L, 50000L, 27273042316902L, 0L, 21599999L, -27273042329642L,
                    -27273042329643L) },
            new PathCommandList[] { new PathCommandList(new byte[] { 1, 3, 2, 3, 0 }, new long[] { -27273042329627L, -27273042329628L, -27273042329683L, -27273042329684L, -27273042329612L, 
-27273042329617L, -27273042329642L, -27273042329643L, -27273042329632L, -27273042329633L, 
-27273042329613L, -27273042329618L }, 0L, 0L, (byte)1, true, true) },
            new GeometryPoint(-27273042329667L, -27273042329675L), new GeometryPoint(-27273042329651L, -27273042329659L));
    }
}
