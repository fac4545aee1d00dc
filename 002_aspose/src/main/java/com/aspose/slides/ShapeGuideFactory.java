package com.aspose.slides;

class ShapeGuideFactory {

    /**
     * Each call builds a new definition from literal data: one adjust value named adj starting at
     * 100000, the guide list, the aev, aer and awg arrays, and two aes values.
     */
    public static aeq create() {
        return new aeq(
                new AdjustValueEx[] { new AdjustValueEx("adj", 100000L) },
                new aey[] { new aey("a", (byte) 0xB, 0L, 27273042316901L, 200000L, false), new aey("r2", (byte) 0xE, 2L, 0L, 0L, false), new aey("tw", (byte) 0, -27273042329630L, -27273042329613L, 1L, false), new aey("th", (byte) 0, -27273042329631L, -27273042329613L, 1L, false), new aey("sw", (byte) 0, -27273042329614L, -27273042329612L, 100000L, false), new aey("sh", (byte) 0, -27273042329615L, -27273042329612L, 100000L, false), new aey("dx1", (byte) 7, -27273042329616L, 2700000L, 0L, false), new aey("dy1", (byte) 0xD, -27273042329617L, 2700000L, 0L, false), new aey("x1", (byte) 1, -27273042329606L, -27273042329618L, 0L, false), new aey("y1", (byte) 1, -27273042329607L, 0L, -27273042329619L, false), new aey("x2", (byte) 2, -27273042329606L, -27273042329620L, 2L, false), new aey("y2", (byte) 2, -27273042329607L, -27273042329621L, 2L, false), new aey("idx", (byte) 7, -27273042329630L, 2700000L, 0L, false), new aey("idy", (byte) 0xD, -27273042329631L, 2700000L, 0L, false), new aey("il", (byte) 1, -27273042329606L, 0L, -27273042329624L, false), new aey("ir", (byte) 1, -27273042329606L, -27273042329624L, 0L, false), new aey("it", (byte) 1, -27273042329607L, 0L, -27273042329625L, false), new aey("ib", (byte) 1, -27273042329607L, -27273042329625L, 0L, false), new aey("wd2", (byte) 0, -27273042329602L, 1L, 2L, true), new aey("hd2", (byte) 0, -27273042329603L, 1L, 2L, true), new aey("cd4", (byte) 0, -27273042329601L, 1L, 4L, true), new aey("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new aey("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true) },
                new aev[] {
                        new aev(-27273042329610L, -27273042329607L, 0L),
                        new aev(-27273042329627L, -27273042329629L, -27273042329632L),
                        new aev(-27273042329606L, -27273042329611L, -27273042329632L),
                        new aev(-27273042329626L, -27273042329629L, -27273042329632L),
                        new aev(-27273042329608L, -27273042329607L, -27273042329633L),
                        new aev(-27273042329626L, -27273042329628L, -27273042329634L),
                        new aev(-27273042329606L, -27273042329609L, -27273042329634L),
                        new aev(-27273042329620L, -27273042329621L, -27273042329634L)
                },
                new aer[] { new aer(false, 27273042316901L, 0L, 200000L, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, -27273042329620L, -27273042329609L) },
                new awg[] { new awg(new byte[] { 1, 3, 4, 4, 3, 3, 0 }, new long[] { -27273042329608L, -27273042329607L, -27273042329630L, -27273042329631L, -27273042329633L, -27273042329632L, -27273042329622L, -27273042329609L, -27273042329620L, -27273042329621L, -27273042329610L, -27273042329623L, -27273042329610L, -27273042329607L, -27273042329630L, -27273042329631L, 0L, -27273042329632L, -27273042329630L, -27273042329631L, -27273042329632L, -27273042329632L }, 0L, 0L, (byte) 1, true, true) },
                new aes(-27273042329626L, -27273042329628L), new aes(-27273042329627L, -27273042329629L));
    }

}
