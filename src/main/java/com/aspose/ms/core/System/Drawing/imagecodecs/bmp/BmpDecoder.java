/*
 * Decodes an uncompressed BMP stream (1, 4, 8, 24, 32 or 64 bits per pixel) into a BufferedImage.
 * The constructor reads the file header, then the info header, and then, unless only the header is
 * wanted, the palette and pixel rows. Each per-depth reader validates the remaining stream length,
 * builds an image of matching type, and fills rows from the last row upward. The shared read
 * method then flips top-down files. A separate static table and a bounded, synchronized cache
 * convert values in 0..8192 to 8-bit components by nearest-key lookup.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.bmp;

import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.awt.colormodel.BufferedImageFactory;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.imageio.stream.ImageInputStream;

public class BmpDecoder {

    /**
     * Decoded image, or null when the decoder was built with onlyHeader set.
     */
    private final BufferedImage img;
    private final BmpInfoHeader hdr;

    /**
     * Holds 256 ascending keys from 0 to 8192, each mapped to its position 0..255. Key gaps widen
     * as values grow, so inputs between keys are resolved to the nearest key. It is filled once in
     * the static block and only read afterwards.
     */
    static SortedMap<Integer, Integer> map64to8 = new TreeMap<Integer, Integer>();

    /**
     * Remembers nearest-key results for inputs that are not table keys. It is shared by all
     * threads, so it is only touched inside the synchronized static methods.
     */
    static SortedMap<Integer, Integer> map64to8cache = new TreeMap<Integer, Integer>();

    static {
        map64to8.put(0,0);
        map64to8.put(2,1);
        map64to8.put(5,2);
        map64to8.put(7,3);
        map64to8.put(10,4);
        map64to8.put(12,5);
        map64to8.put(15,6);
        map64to8.put(17,7);
        map64to8.put(20,8);
        map64to8.put(22,9);
        map64to8.put(25,10);
        map64to8.put(27,11);
        map64to8.put(30,12);
        map64to8.put(33,13);
        map64to8.put(36,14);
        map64to8.put(39,15);
        map64to8.put(42,16);
        map64to8.put(46,17);
        map64to8.put(50,18);
        map64to8.put(53,19);
        map64to8.put(57,20);
        map64to8.put(61,21);
        map64to8.put(66,22);
        map64to8.put(70,23);
        map64to8.put(75,24);
        map64to8.put(80,25);
        map64to8.put(85,26);
        map64to8.put(90,27);
        map64to8.put(95,28);
        map64to8.put(101,29);
        map64to8.put(106,30);
        map64to8.put(112,31);
        map64to8.put(118,32);
        map64to8.put(125,33);
        map64to8.put(131,34);
        map64to8.put(138,35);
        map64to8.put(145,36);
        map64to8.put(152,37);
        map64to8.put(159,38);
        map64to8.put(166,39);
        map64to8.put(174,40);
        map64to8.put(182,41);
        map64to8.put(190,42);
        map64to8.put(198,43);
        map64to8.put(206,44);
        map64to8.put(215,45);
        map64to8.put(224,46);
        map64to8.put(233,47);
        map64to8.put(242,48);
        map64to8.put(252,49);
        map64to8.put(261,50);
        map64to8.put(271,51);
        map64to8.put(281,52);
        map64to8.put(292,53);
        map64to8.put(302,54);
        map64to8.put(313,55);
        map64to8.put(324,56);
        map64to8.put(335,57);
        map64to8.put(347,58);
        map64to8.put(358,59);
        map64to8.put(370,60);
        map64to8.put(382,61);
        map64to8.put(395,62);
        map64to8.put(407,63);
        map64to8.put(420,64);
        map64to8.put(433,65);
        map64to8.put(446,66);
        map64to8.put(460,67);
        map64to8.put(474,68);
        map64to8.put(488,69);
        map64to8.put(502,70);
        map64to8.put(516,71);
        map64to8.put(531,72);
        map64to8.put(546,73);
        map64to8.put(561,74);
        map64to8.put(576,75);
        map64to8.put(592,76);
        map64to8.put(608,77);
        map64to8.put(624,78);
        map64to8.put(641,79);
        map64to8.put(657,80);
        map64to8.put(674,81);
        map64to8.put(691,82);
        map64to8.put(709,83);
        map64to8.put(726,84);
        map64to8.put(744,85);
        map64to8.put(762,86);
        map64to8.put(781,87);
        map64to8.put(799,88);
        map64to8.put(818,89);
        map64to8.put(838,90);
        map64to8.put(857,91);
        map64to8.put(877,92);
        map64to8.put(897,93);
        map64to8.put(917,94);
        map64to8.put(937,95);
        map64to8.put(958,96);
        map64to8.put(979,97);
        map64to8.put(1001,98);
        map64to8.put(1022,99);
        map64to8.put(1044,100);
        map64to8.put(1066,101);
        map64to8.put(1088,102);
        map64to8.put(1111,103);
        map64to8.put(1134,104);
        map64to8.put(1157,105);
        map64to8.put(1181,106);
        map64to8.put(1204,107);
        map64to8.put(1228,108);
        map64to8.put(1253,109);
        map64to8.put(1277,110);
        map64to8.put(1302,111);
        map64to8.put(1327,112);
        map64to8.put(1353,113);
        map64to8.put(1378,114);
        map64to8.put(1404,115);
        map64to8.put(1431,116);
        map64to8.put(1457,117);
        map64to8.put(1484,118);
        map64to8.put(1511,119);
        map64to8.put(1539,120);
        map64to8.put(1566,121);
        map64to8.put(1594,122);
        map64to8.put(1623,123);
        map64to8.put(1651,124);
        map64to8.put(1680,125);
        map64to8.put(1709,126);
        map64to8.put(1739,127);
        map64to8.put(1768,128);
        map64to8.put(1798,129);
        map64to8.put(1829,130);
        map64to8.put(1859,131);
        map64to8.put(1890,132);
        map64to8.put(1921,133);
        map64to8.put(1953,134);
        map64to8.put(1985,135);
        map64to8.put(2017,136);
        map64to8.put(2049,137);
        map64to8.put(2082,138);
        map64to8.put(2115,139);
        map64to8.put(2148,140);
        map64to8.put(2182,141);
        map64to8.put(2216,142);
        map64to8.put(2250,143);
        map64to8.put(2285,144);
        map64to8.put(2320,145);
        map64to8.put(2355,146);
        map64to8.put(2390,147);
        map64to8.put(2426,148);
        map64to8.put(2462,149);
        map64to8.put(2498,150);
        map64to8.put(2535,151);
        map64to8.put(2572,152);
        map64to8.put(2610,153);
        map64to8.put(2647,154);
        map64to8.put(2685,155);
        map64to8.put(2723,156);
        map64to8.put(2762,157);
        map64to8.put(2801,158);
        map64to8.put(2840,159);
        map64to8.put(2880,160);
        map64to8.put(2920,161);
        map64to8.put(2960,162);
        map64to8.put(3000,163);
        map64to8.put(3041,164);
        map64to8.put(3082,165);
        map64to8.put(3124,166);
        map64to8.put(3166,167);
        map64to8.put(3208,168);
        map64to8.put(3250,169);
        map64to8.put(3293,170);
        map64to8.put(3336,171);
        map64to8.put(3380,172);
        map64to8.put(3423,173);
        map64to8.put(3467,174);
        map64to8.put(3512,175);
        map64to8.put(3557,176);
        map64to8.put(3602,177);
        map64to8.put(3647,178);
        map64to8.put(3693,179);
        map64to8.put(3739,180);
        map64to8.put(3785,181);
        map64to8.put(3832,182);
        map64to8.put(3879,183);
        map64to8.put(3927,184);
        map64to8.put(3974,185);
        map64to8.put(4022,186);
        map64to8.put(4071,187);
        map64to8.put(4120,188);
        map64to8.put(4169,189);
        map64to8.put(4218,190);
        map64to8.put(4268,191);
        map64to8.put(4318,192);
        map64to8.put(4369,193);
        map64to8.put(4419,194);
        map64to8.put(4471,195);
        map64to8.put(4522,196);
        map64to8.put(4574,197);
        map64to8.put(4626,198);
        map64to8.put(4679,199);
        map64to8.put(4732,200);
        map64to8.put(4785,201);
        map64to8.put(4838,202);
        map64to8.put(4892,203);
        map64to8.put(4947,204);
        map64to8.put(5001,205);
        map64to8.put(5056,206);
        map64to8.put(5111,207);
        map64to8.put(5167,208);
        map64to8.put(5223,209);
        map64to8.put(5280,210);
        map64to8.put(5336,211);
        map64to8.put(5393,212);
        map64to8.put(5451,213);
        map64to8.put(5509,214);
        map64to8.put(5567,215);
        map64to8.put(5625,216);
        map64to8.put(5684,217);
        map64to8.put(5743,218);
        map64to8.put(5803,219);
        map64to8.put(5863,220);
        map64to8.put(5923,221);
        map64to8.put(5984,222);
        map64to8.put(6045,223);
        map64to8.put(6106,224);
        map64to8.put(6168,225);
        map64to8.put(6230,226);
        map64to8.put(6293,227);
        map64to8.put(6356,228);
        map64to8.put(6419,229);
        map64to8.put(6482,230);
        map64to8.put(6546,231);
        map64to8.put(6611,232);
        map64to8.put(6675,233);
        map64to8.put(6740,234);
        map64to8.put(6806,235);
        map64to8.put(6871,236);
        map64to8.put(6938,237);
        map64to8.put(7004,238);
        map64to8.put(7071,239);
        map64to8.put(7138,240);
        map64to8.put(7206,241);
        map64to8.put(7274,242);
        map64to8.put(7342,243);
        map64to8.put(7411,244);
        map64to8.put(7480,245);
        map64to8.put(7550,246);
        map64to8.put(7619,247);
        map64to8.put(7690,248);
        map64to8.put(7760,249);
        map64to8.put(7831,250);
        map64to8.put(7903,251);
        map64to8.put(7974,252);
        map64to8.put(8047,253);
        map64to8.put(8119,254);
        map64to8.put(8192,255);
    }

    /**
     * Synchronized on the class, like the other cache methods, because a TreeMap is not safe for
     * concurrent use.
     */
    public static synchronized void clearCache() {
        map64to8cache.clear();
    }

    public static synchronized int getCacheSize() {
        return map64to8cache.size();
    }

    /**
     * Same result as as8BitColorComponent, but memoizes off-table lookups. The result is a signed
     * byte, so 255 comes back as -1; callers wanting 0..255 must mask with 0xFF.
     */
    public static synchronized byte as8BitColorComponentCached(int colorComponent16bit) {
        // Exact table keys are answered before the range check and are never cached, since the
        // table already holds them.
        if (map64to8.containsKey(colorComponent16bit))
            return (byte) map64to8.get(colorComponent16bit).intValue();

        if (colorComponent16bit < 0 || colorComponent16bit > 8192)
            throw new IllegalArgumentException("colorComponent16bit must be in [0..8192] diapason");

        // Inputs that are not keys are looked up in the cache before the linear scan over the 256
        // keys.
        if (map64to8cache.containsKey(colorComponent16bit))
            return (byte) map64to8cache.get(colorComponent16bit).intValue();

        Integer kprev = map64to8.firstKey();
        // Walks keys in ascending order until the first key at or above the input, keeping the
        // previous key in kprev. Input 3 stops at key 5 with kprev 2. Because 5-3=2 exceeds 3-2=1,
        // the lower key wins and the result is 1. Input 1 sits between 0 and 2 at equal distance;
        // the test is strict, so the upper key wins and the result is 1.
        for (Integer k: map64to8.keySet()) {
            if (k >= colorComponent16bit) {
                Integer ret = k - colorComponent16bit > colorComponent16bit - kprev ? map64to8.get(kprev) : map64to8.get(k);

                // Bounds the cache by evicting its smallest key, not the oldest entry, so it holds
                // at most 1025 entries after each insert.
                if (map64to8cache.size() > 1024)
                    map64to8cache.remove(map64to8cache.firstKey());

                map64to8cache.put(colorComponent16bit, ret);  // store to cache
                return (byte) ret.intValue();
            }
            kprev = k;
        }
        // For inputs that pass the range check the loop always returns, because the last key is
        // 8192.
        return -1;
    }

    /**
     * Unsynchronized, uncached variant. It depends only on the table, which is read-only after
     * class initialization. Negative or above-8192 inputs throw IllegalArgumentException.
     */
    public static byte as8BitColorComponent(int colorComponent16bit) {

        if (map64to8.containsKey(colorComponent16bit))
            return (byte) map64to8.get(colorComponent16bit).intValue();

        if (colorComponent16bit < 0 || colorComponent16bit > 8192)
            throw new IllegalArgumentException("colorComponent16bit must be in [0..8192] diapason");

        Integer kprev = map64to8.firstKey();
        for (Integer k: map64to8.keySet()) {
            if (k >= colorComponent16bit) {
                // Same nearest-key choice as the cached variant: ties go to the upper key k.
                // byteValue wraps values above 127 to negative bytes.
                return (k - colorComponent16bit > colorComponent16bit - kprev
                    ? map64to8.get(kprev)
                    : map64to8.get(k)).byteValue();
            }
            kprev = k;
        }
        return -1;
    }

    /**
     * One palette entry. Index 2 is red, 1 is green and 0 is blue, which is the order
     * getColorTable relies on.
     */
    static class ColorEntry {
        // components in file order: blue, green, red, reserved/alpha
        public int[] c = new int[4];

        /**
         * Consumes exactly four bytes from the stream's current position.
         */
        public ColorEntry(ImageInputStream in) throws IOException {
            c[0] = in.readUnsignedByte();
            c[1] = in.readUnsignedByte();
            c[2] = in.readUnsignedByte();
            c[3] = in.readUnsignedByte();
        }

        /**
         * Takes arguments in RGBA order and stores them in file order, so c[2] is red as for
         * entries read from a stream.
         */
        public ColorEntry(int r, int g, int b, int a) {
            c[0] = b;
            c[1] = g;
            c[2] = r;
            c[3] = a;
        }
    }

    /**
     * The file header must be read before the info header, because both are read sequentially from
     * the same stream. is64bpp is a one-element out-parameter set from the info header even when
     * onlyHeader skips pixel decoding.
     */
    public BmpDecoder(ImageInputStream in, boolean hasAlpha, boolean[] is64bpp, boolean onlyHeader) throws IOException {
        BmpFileHeader fileHeader = new BmpFileHeader(in);
        hdr = readInfoHeader(in, fileHeader);
        is64bpp[0] = hdr.bitsPerPixel == 64;
        img = onlyHeader ? null : read(hdr, in, hasAlpha);
    }

    public BmpInfoHeader getInfoHeader() {
        return hdr;
    }

    public BufferedImage getBufferedImage() {
        return img;
    }

    public static BmpInfoHeader readInfoHeader(ImageInputStream lis, BmpFileHeader bmpFileHeader) throws IOException {
        return new BmpInfoHeader(lis, bmpFileHeader);
    }

    /**
     * Splits the palette into the separate red, green and blue arrays that IndexColorModel takes.
     * Each array must be at least colorTable.length long. The casts keep the low 8 bits of each
     * component.
     */
    private static void getColorTable(ColorEntry[] colorTable, byte[] ar, byte[] ag, byte[] ab) {
        for (int i = 0; i < colorTable.length; i++) {
            ar[i] = (byte) colorTable[i].c[2];
            ag[i] = (byte) colorTable[i].c[1];
            ab[i] = (byte) colorTable[i].c[0];
        }
    }

    /**
     * Accepts 0 up to 2^bitsPerPixel entries; for 4 bpp that is at most 16. Anything else throws
     * IOException before any allocation, so a corrupt count cannot size the array. It reads four
     * bytes per entry.
     */
    private static ColorEntry[] readColorTable(BmpInfoHeader infoHeader, ImageInputStream lis) throws IOException {
        if (infoHeader.numColors < 0 || infoHeader.bitsPerPixel < 0
                || infoHeader.numColors > (1 << infoHeader.bitsPerPixel))
            throw new IOException("Invalid palette size: " + infoHeader.numColors);
        ColorEntry[] colorTable = new ColorEntry[infoHeader.numColors];

        for (int i = 0; i < infoHeader.numColors; i++) {
            ColorEntry ce = new ColorEntry(lis);
            colorTable[i] = ce;
        }
        return colorTable;
    }

    /**
     * Computes the padded row size in bytes: width*bpp bits, rounded up to 32 bits. Width 10 at 24
     * bpp gives (240+31)/32*4 = 32 bytes. It uses long math so large headers cannot overflow int.
     */
    private static void checkImageSize(BmpInfoHeader infoHeader, ImageInputStream lis) throws IOException {
        long stride = (((long) infoHeader.width * infoHeader.bitsPerPixel + 31) / 32) * 4;
        // A stream of unknown length reports a negative length. The check is then skipped and
        // short data surfaces later as a read error.
        long length = lis.length();
        // Compares against the bytes left after the current position, which for palettized images
        // is already past the color table.
        if (length >= 0 && stride * infoHeader.height > length - lis.getStreamPosition())
            throw new IOException("Image data exceeds stream length: "
                + infoHeader.width + "x" + infoHeader.height);
    }

    /**
     * Reads the palette only for 8 bpp or lower, then delegates to the dispatching overload.
     * Higher depths pass a null table, which their readers never touch.
     */
    public static BufferedImage read(
            BmpInfoHeader infoHeader,
            ImageInputStream lis,
            boolean hasAlpha
    )
            throws IOException
    {
        ColorEntry[] colorTable = null;

        // palette is only valid for 8bpp or lower
        if( infoHeader.bitsPerPixel <= 8 ) {
            colorTable = readColorTable( infoHeader, lis );
        }

        return read( infoHeader, lis, colorTable, hasAlpha);
    }


    /**
     * Chooses a reader by bit depth and compression. Compression 0 is accepted for every depth; 32
     * bpp also accepts 3. That case is still read as four B,G,R,A bytes per pixel, without using
     * any bit masks. Any other combination throws IOException naming both values.
     */
    public static BufferedImage read(
            BmpInfoHeader infoHeader,
            ImageInputStream lis,
            ColorEntry[] colorTable,
            boolean hasAlpha
    )
            throws IOException
    {
        BufferedImage img = null;

        if( infoHeader.bitsPerPixel == 1 && infoHeader.compression == 0) {
            img = read1bpp( infoHeader, lis, colorTable );
        }
        else if( infoHeader.bitsPerPixel == 4 && infoHeader.compression == 0) {
            img = read4bpp( infoHeader, lis, colorTable );
        }
        else if( infoHeader.bitsPerPixel == 8 && infoHeader.compression == 0) {
            img = read8bpp( infoHeader, lis, colorTable );
        }
        else if( infoHeader.bitsPerPixel == 24 && infoHeader.compression == 0) {
            img = read24bpp( infoHeader, lis );
        } else if (infoHeader.bitsPerPixel == 32 && (infoHeader.compression == 0 || infoHeader.compression == 3)){
            img = read32bpp( infoHeader, lis, hasAlpha );
        }
        else if( infoHeader.bitsPerPixel == 64 && infoHeader.compression == 0) {
            img = read64bpp( infoHeader, lis );
        }
        else
            throw new IOException(
                "Unknown format: bits="+
                infoHeader.bitsPerPixel+", compression="+infoHeader.compression);

        // Each reader fills rows from y=height-1 up to 0, which places bottom-up files correctly.
        // Top-down files therefore come out upside down and are flipped here.
        if( !infoHeader.isBottomUp ) {
            img = JavaImageHelper.verticalFlip(img);
        }

        return img;
    }

    /**
     * The palette must have at least two entries, since the color model is built with exactly two.
     * Rows are one bit per pixel, with the most significant bit first.
     */
    public static BufferedImage read1bpp(
            BmpInfoHeader infoHeader,
            ImageInputStream lis,
            ColorEntry[] colorTable
    )
            throws IOException
    {
        byte[] ar = new byte[colorTable.length];
        byte[] ag = new byte[colorTable.length];
        byte[] ab = new byte[colorTable.length];
        getColorTable(colorTable,ar,ag,ab);
        checkImageSize(infoHeader, lis);
        IndexColorModel icm = new IndexColorModel(1,2,ar,ag,ab);
        BufferedImage img = new BufferedImage(
            infoHeader.width, infoHeader.height,
            BufferedImage.TYPE_BYTE_BINARY,
            icm);
        WritableRaster raster = img.getRaster();

        // Read the bits
        int dataBitsPerLine = infoHeader.width;
        // Pads rows to a multiple of 32 bits. Width 10 gives 32 bits, so 4 bytes are read per row,
        // including padding.
        int bitsPerLine = dataBitsPerLine;
        if( bitsPerLine % 32 != 0) {
            bitsPerLine = (( bitsPerLine / 32) + 1) * 32;
        }
        int padBits = bitsPerLine - dataBitsPerLine;
        int padBytes = padBits / 8;
        int bytesPerLine = bitsPerLine / 8;
        int[] line = new int[bytesPerLine];


        // Reads a whole padded row into line so that the padding bytes are consumed and the next
        // row starts aligned.
        for( int y=infoHeader.height-1; y >=0 ; y--) {
            for( int i=0; i<bytesPerLine; i++) {
                line[i] = lis.readUnsignedByte();
            }
            for( int x=0; x<infoHeader.width; x++) {
                // Pixel x lives in byte x/8 at bit 7-(x%8). For x=3 the sample is bit 4 of byte 0.
                int i = x / 8;
                int v = line[i];
                int b = x % 8;
                int index = (v >> (7-b)) & 0x01;
                raster.setSample(x,y,0,index);
            }
        }

        return img;
    }

    /**
     * The model size comes from numColors, which must be at least 1 and is at most 16 after
     * readColorTable's check. Two pixels are stored per byte, high nibble first.
     */
    public static BufferedImage read4bpp(
            BmpInfoHeader infoHeader,
            ImageInputStream lis,
            ColorEntry[] colorTable
    )
            throws IOException
    {
        byte[] ar = new byte[colorTable.length];
        byte[] ag = new byte[colorTable.length];
        byte[] ab = new byte[colorTable.length];
        getColorTable(colorTable,ar,ag,ab);
        checkImageSize(infoHeader, lis);
        IndexColorModel icm = new IndexColorModel(4,infoHeader.numColors,ar,ag,ab);
        BufferedImage img = new BufferedImage(
            infoHeader.width, infoHeader.height,
            BufferedImage.TYPE_BYTE_BINARY,
            icm);
        WritableRaster raster = img.getRaster();

        // Read the bits
        int bitsPerLine = infoHeader.width * 4;
        // Width 5 needs 20 bits; rounding up to 32 bits gives 4 bytes per row.
        if( bitsPerLine % 32 != 0) {
            bitsPerLine = (( bitsPerLine / 32) + 1) * 32;
        }
        int bytesPerLine = bitsPerLine / 8;
        int[] line = new int[bytesPerLine];


        for( int y=infoHeader.height-1; y >=0 ; y--) {
            for( int i=0; i<bytesPerLine; i++) {
                int b = lis.readUnsignedByte();
                line[i] = b;
            }
            for( int x=0; x<infoHeader.width; x++) {
                // Even x takes the high nibble, shifted right by 4; odd x takes the low nibble. So
                // x=3 reads the low nibble of byte 1.
                int b = x / 2;
                int i = x % 2;
                int n = line[b];
                int index = ((n >> (4*(1-i))) & 0x0F);
                raster.setSample( x, y, 0, index);
            }
        }

        return img;
    }

    /**
     * Uses one byte per pixel as a palette index. Unlike the 1 and 4 bpp readers, it reads pixels
     * straight from the stream and skips padding, without buffering the row.
     */
    public static BufferedImage read8bpp(
            BmpInfoHeader infoHeader,
            ImageInputStream lis,
            ColorEntry[] colorTable
    )
            throws IOException
    {
        byte[] ar = new byte[colorTable.length];
        byte[] ag = new byte[colorTable.length];
        byte[] ab = new byte[colorTable.length];
        getColorTable(colorTable,ar,ag,ab);
        checkImageSize(infoHeader, lis);
        IndexColorModel icm = new IndexColorModel(8,infoHeader.numColors,ar,ag,ab);
        BufferedImage img = new BufferedImage(
            infoHeader.width, infoHeader.height,
            BufferedImage.TYPE_BYTE_INDEXED,
            icm);
        WritableRaster raster = img.getRaster();

        // Read the bits
        int dataPerLine = infoHeader.width;
        int bytesPerLine = dataPerLine;
        // Width 5 rounds up to 8 bytes per row, so 3 padding bytes are skipped after each row.
        if( bytesPerLine % 4 != 0) {
            bytesPerLine = (( bytesPerLine / 4) + 1) * 4;
        }
        int padBytesPerLine = bytesPerLine - dataPerLine;

        for( int y=infoHeader.height-1; y >=0 ; y--) {
            for( int x=0; x<infoHeader.width; x++) {
                int b = lis.readUnsignedByte();
                raster.setSample( x, y, 0, b);
            }
            lis.skipBytes(padBytesPerLine);
        }

        return img;
    }

    /**
     * Reads 3 bytes per pixel in B,G,R order. They are written to raster bands 0..2, which for
     * TYPE_INT_RGB are red, green and blue.
     */
    public static BufferedImage read24bpp(
            BmpInfoHeader infoHeader,
            ImageInputStream lis
    )
            throws IOException
    {
        checkImageSize(infoHeader, lis);
        // create a normal rgb image
        BufferedImage img = new BufferedImage(
            infoHeader.width, infoHeader.height,
            BufferedImage.TYPE_INT_RGB);
        WritableRaster raster = img.getRaster();

        // read the bits
        int dataPerLine = infoHeader.width * 3;
        int bytesPerLine = dataPerLine;
        // Width 5 gives 15 data bytes, padded to 16, so 1 byte is skipped per row.
        if( bytesPerLine % 4 != 0) {
            bytesPerLine = (( bytesPerLine / 4) + 1) * 4;
        }
        int padBytesPerLine = bytesPerLine - dataPerLine;

        for( int y=infoHeader.height-1; y >=0 ; y--) {
            for( int x=0; x<infoHeader.width; x++) {
                int b = lis.readUnsignedByte();
                int g = lis.readUnsignedByte();
                int r = lis.readUnsignedByte();
                raster.setSample( x, y, 0, r);
                raster.setSample( x, y, 1, g);
                raster.setSample( x, y, 2, b);
            }
            lis.skipBytes(padBytesPerLine);
        }

        return img;
    }

    /**
     * Reads 4 bytes per pixel, so rows are already 4-byte aligned and no padding is skipped.
     * hasAlpha only selects the image the factory builds. The fourth byte is always packed into
     * the top 8 bits.
     */
    public static BufferedImage read32bpp(
        BmpInfoHeader header,
        ImageInputStream lis,
        boolean hasAlpha
    )
        throws IOException
    {
        checkImageSize(header, lis);
        // pixel format codes: 32bpp ARGB or 32bpp RGB
        int pixelFormat = hasAlpha ? 2498570 : 139273;
        BufferedImage img = BufferedImageFactory.createBufferedImageByPixelFormat(header.width, header.height,
            pixelFormat);
        WritableRaster raster = img.getRaster();

        // read the bits
        int[] data = new int[]{0};

        for( int y=header.height-1; y >= 0 ; y--) {
            for( int x=0; x<header.width; x++) {
                int b = lis.readUnsignedByte();
                int g = lis.readUnsignedByte();
                int r = lis.readUnsignedByte();
                int a = lis.readUnsignedByte();
                // Packs the bytes as 0xAARRGGBB into a single int element. This relies on the
                // factory's raster using one int per pixel with that layout.
                data[0] = (a << 24) | (r << 16) | (g << 8) | b;
                raster.setDataElements(x,y,data);
            }
        }

        return img;
    }

    /**
     * Reads four 16-bit words per pixel in B,G,R,A order, with no row padding. The byte order
     * follows the stream's current setting.
     */
    public static BufferedImage read64bpp(
            BmpInfoHeader header,
            ImageInputStream lis
    )
            throws IOException
    {
        checkImageSize(header, lis);
        // create a normal rgba image
        BufferedImage img = BufferedImageFactory.create64bppArgbImage(header.width, header.height);
        WritableRaster rgb = img.getRaster();

        for( int y=header.height-1; y >=0 ; y--) {
            for( int x=0; x<header.width; x++) {

                // readShort returns a signed value, so words with the top bit set arrive as
                // negative numbers before setSample.
                int b = lis.readShort();
                int g = lis.readShort();
                int r = lis.readShort();
                int a = lis.readShort();

                rgb.setSample( x, y, 0, r);
                rgb.setSample( x, y ,1 ,g);
                rgb.setSample( x, y, 2, b);
                rgb.setSample( x, y ,3, a);
            }
        }

        return img;
    }

    /**
     * Convenience entry point. It decodes fully and discards the 64 bpp flag.
     */
    public static BufferedImage read( ImageInputStream in, boolean hasAlpha) throws IOException {
        BmpDecoder d = new BmpDecoder(in, hasAlpha, new boolean[]{false}, false);
        return d.getBufferedImage();
    }

    /**
     * Reads only the headers; the stream is left just past them. A caller reusing the stream for
     * decoding must reposition it first.
     */
    public static boolean is64bit(ImageInputStream in) throws IOException {
        boolean[] is64bpp = new boolean[] {false};
        new BmpDecoder(in, false, is64bpp, true);
        return is64bpp[0];
    }
}
