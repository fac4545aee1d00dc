package com.aspose.slides;

class PresetGeometryB 
{
    /**
     * Same layout as PresetGeometryA, with default adj 50000, eight guides, six aev entries, one
     * aer entry and one path.
     */
    public static aeq create()
    {
        // In the path, the 1 command and each 2 command have two values in the long array and 0
        // has none: three such commands, so six values.
        aeq g = new aeq(new AdjustValueEx[] {
            new AdjustValueEx("adj", 50000)}, new aey[] {
            new aey("a", (byte) 11, 0, 27273042316901L, 100000L, false),
            new aey("x1", (byte) 0, -27273042329602L, -27273042329612L, 200000L, false),
            new aey("x2", (byte) 0, -27273042329602L, -27273042329612L, 100000L, false),
            new aey("x3", (byte) 1, -27273042329613L, -27273042329616L, 0L, false),
            new aey("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
            new aey("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
            new aey("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
            new aey("cd4", (byte) 0, -27273042329601L, 1L, 4L, true)}, new aev[] {
            new aev(-27273042329614L, -27273042329609L, -27273042329617L),
            new aev(-27273042329613L, -27273042329607L, -27273042329618L),
            new aev(-27273042329608L, -27273042329611L, -27273042329619L),
            new aev(-27273042329614L, -27273042329611L, -27273042329619L),
            new aev(-27273042329610L, -27273042329611L, -27273042329619L),
            new aev(-27273042329615L, -27273042329607L, 0L)}, new aer[] {
            new aer(false, 27273042316901L, 0L, 100000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329614L, -27273042329609L)}, new awg[] {
            new awg(new byte[] {
                (byte) 1, (byte) 2, (byte) 2, (byte) 0}, new long[] {
                -27273042329608L, -27273042329611L, -27273042329614L, -27273042329609L, -27273042329610L, -27273042329611L}, 0L, 0L, (byte) 1, true, true)}, new aes(-27273042329613L, -27273042329607L), new aes(-27273042329615L, -27273042329611L));
        return g;
    }

}
