package com.aspose.slides;

class PresetGeometryData
{
    /**
     * Builds a new aeq on every call, so callers never share the returned object. The six adjust
     * values adj1 to adj6 carry their defaults here. The same long constants recur across the
     * guide, aev, aer and awg arrays and the two aes values, so a value changed in one place must
     * change wherever else it appears.
     */
    public static aeq presetValues() {
        return new aeq(new AdjustValueEx[] { new AdjustValueEx("adj1", 18750L), new AdjustValueEx("adj2", -8333L), new AdjustValueEx("adj3", 18750L), new AdjustValueEx("adj4", -16667L), new AdjustValueEx("adj5", 112500L), new AdjustValueEx("adj6", -46667L) }, new aey[] { new aey("y1", (byte)0, -27273042329603L, 27273042316901L, 100000L, false), new aey("x1", (byte)0, -27273042329602L, 27273042316902L, 100000L, false), new aey("y2", (byte)0, -27273042329603L, 27273042316903L, 100000L, false), new aey("x2", (byte)0, -27273042329602L, 27273042316904L, 100000L, false), new aey("y3", (byte)0, -27273042329603L, 27273042316905L, 100000L, false), new aey("x3", (byte)0, -27273042329602L, 27273042316906L, 100000L, false), new aey("cd4", (byte)0, -27273042329601L, 1L, 4L, true), new aey("cd2", (byte)0, -27273042329601L, 1L, 2L, true), new aey("3cd4", (byte)0, -27273042329601L, 3L, 4L, true) }, new aev[] { new aev(-27273042329610L, -27273042329607L, 0L), new aev(-27273042329606L, -27273042329611L, -27273042329618L), new aev(-27273042329608L, -27273042329607L, -27273042329619L), new aev(-27273042329606L, -27273042329609L, -27273042329620L) }, new aer[] { new aer(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L, -27273042329612L), new aer(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L), new aer(false, 27273042316906L, -2147483647L, 2147483647L, 27273042316905L, -2147483647L, 2147483647L, -27273042329617L, -27273042329616L) }, new awg[] { new awg(new byte[] { 1, 2, 2, 2, 0 }, new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L }, 0L, 0L, (byte)1, false, false), new awg(new byte[] { 1, 2 }, new long[] { -27273042329613L, -27273042329609L, -27273042329613L, -27273042329611L }, 0L, 0L, (byte)0, true, false), new awg(new byte[] { 1, 2, 2 }, new long[] { -27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L, -27273042329617L, -27273042329616L }, 0L, 0L, (byte)0, true, false) }, new aes(-27273042329608L, -27273042329609L), new aes(-27273042329610L, -27273042329611L));
    }
}
