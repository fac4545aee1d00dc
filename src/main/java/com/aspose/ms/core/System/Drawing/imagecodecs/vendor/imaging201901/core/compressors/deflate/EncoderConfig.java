/*
 * Holds per-level tuning numbers for a deflate encoder in a fixed ten-entry table, built once in a
 * static block and indexed by compression level 0 to 9. lookup returns the shared table entry
 * itself, and its fields are public and writable. A change made through one lookup is therefore
 * seen by every later lookup of that level.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors.deflate;

public class EncoderConfig {
    public int GoodLength;
    public int MaxLazy;

    public int NiceLength;
    public int MaxChainLength;
    public int Flavor;

    private EncoderConfig(int goodLength, int maxLazy, int niceLength, int maxChainLength, int flavor) {
        GoodLength = goodLength;
        MaxLazy = maxLazy;
        NiceLength = niceLength;
        MaxChainLength = maxChainLength;
        Flavor = flavor;
    }

    /**
     * Only levels 0 to 9 are valid; any other level throws ArrayIndexOutOfBoundsException.
     */
    public static EncoderConfig lookup(int level) {
        return Table[level];
    }

    private static final EncoderConfig Table[];

    /**
     * Integer mode codes stored in Flavor, also registered with the platform Enum helper under
     * their names.
     */
    public final static class DeflateMode extends com.aspose.ms.System.Enum {
        public static final int Store = 0;
        public static final int Fast = 1;
        public static final int Slow = 2;

        private DeflateMode() {
        }

        static {
            register(new SimpleEnum(DeflateMode.class, Integer.class) {
                {
                    addConstant("Store", 0x0000);
                    addConstant("Fast", 0x0001);
                    addConstant("Slow", 0x0002);
                }
            });
        }
    }

    // configuration per compression level, indexed by level
    static {
        // Level 0 is Store with all limits zero, levels 1 to 3 are Fast, and 4 to 9 are Slow.
        // NiceLength and MaxChainLength grow to 258 and 4096 at level 9.
        Table = new EncoderConfig[]{
                new EncoderConfig(0, 0, 0, 0, DeflateMode.Store),
                new EncoderConfig(4, 4, 8, 4, DeflateMode.Fast),
                new EncoderConfig(4, 5, 16, 8, DeflateMode.Fast),
                new EncoderConfig(4, 6, 32, 32, DeflateMode.Fast),

                new EncoderConfig(4, 4, 16, 16, DeflateMode.Slow),
                new EncoderConfig(8, 16, 32, 32, DeflateMode.Slow),
                new EncoderConfig(8, 16, 128, 128, DeflateMode.Slow),
                new EncoderConfig(8, 32, 128, 256, DeflateMode.Slow),
                new EncoderConfig(32, 128, 258, 1024, DeflateMode.Slow),
                new EncoderConfig(32, 258, 258, 4096, DeflateMode.Slow)
        };
    }
}
