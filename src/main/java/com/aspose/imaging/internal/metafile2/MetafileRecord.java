/*
 * Base for parsed metafile records. It declares the record type codes and the parse, size and skip
 * contract, and gives an empty default for playing a record against a render target.
 */
package com.aspose.imaging.internal.metafile2;

import java.io.IOException;

abstract class MetafileRecord implements MetafileEntry {
    /**
     * The header bytes that getSize adds to the payload size of each record.
     */
    final static int RECORD_HEADER_SIZE = 8;
    /**
     * The suffix of each constant's name is its value in decimal; RECORD_TYPE_68, for instance, is
     * 0x0044.
     */
    public static final int RECORD_TYPE_68 = 0x0044;
    public static final int RECORD_TYPE_41 = 0x0029;
    public static final int RECORD_TYPE_45 = 0x002D;
    public static final int RECORD_TYPE_55 = 0x0037;
    public static final int RECORD_TYPE_59 = 0x003B;
    public static final int RECORD_TYPE_76 = 0x004C;
    public static final int RECORD_TYPE_46 = 0x002E;
    public static final int RECORD_TYPE_61 = 0x003D;
    public static final int RECORD_TYPE_39 = 0x0027;
    public static final int RECORD_TYPE_94 = 0x005E;
    public static final int RECORD_TYPE_93 = 0x005D;
    public static final int RECORD_TYPE_49 = 0x0031;
    public static final int RECORD_TYPE_38 = 0x0026;
    public static final int RECORD_TYPE_40 = 0x0028;
    public static final int RECORD_TYPE_42 = 0x002A;
    public static final int RECORD_TYPE_60 = 0x003C;
    public static final int RECORD_TYPE_14 = 0x000E;
    public static final int RECORD_TYPE_29 = 0x001D;
    public static final int RECORD_TYPE_82 = 0x0052;
    public static final int RECORD_TYPE_95 = 0x005F;
    public static final int RECORD_TYPE_53 = 0x0035;
    public static final int RECORD_TYPE_75 = 0x004B;
    public static final int RECORD_TYPE_83 = 0x0053;
    public static final int RECORD_TYPE_84 = 0x0054;
    public static final int RECORD_TYPE_62 = 0x003E;
    public static final int RECORD_TYPE_71 = 0x0047;
    public static final int RECORD_TYPE_65 = 0x0041;
    public static final int RECORD_TYPE_72 = 0x0048;
    public static final int RECORD_TYPE_70 = 0x0046;
    public static final int RECORD_TYPE_1 = 0x0001;
    public static final int RECORD_TYPE_30 = 0x001E;
    public static final int RECORD_TYPE_73 = 0x0049;
    public static final int RECORD_TYPE_54 = 0x0036;
    public static final int RECORD_TYPE_78 = 0x004E;
    public static final int RECORD_TYPE_36 = 0x0024;
    public static final int RECORD_TYPE_27 = 0x001B;
    public static final int RECORD_TYPE_26 = 0x001A;
    public static final int RECORD_TYPE_74 = 0x004A;
    public static final int RECORD_TYPE_47 = 0x002F;
    public static final int RECORD_TYPE_79 = 0x004F;
    public static final int RECORD_TYPE_2 = 0x0002;
    public static final int RECORD_TYPE_85 = 0x0055;
    public static final int RECORD_TYPE_5 = 0x0005;
    public static final int RECORD_TYPE_88 = 0x0058;
    public static final int RECORD_TYPE_56 = 0x0038;
    public static final int RECORD_TYPE_92 = 0x005C;
    public static final int RECORD_TYPE_3 = 0x0003;
    public static final int RECORD_TYPE_86 = 0x0056;
    public static final int RECORD_TYPE_4 = 0x0004;
    public static final int RECORD_TYPE_87 = 0x0057;
    public static final int RECORD_TYPE_6 = 0x0006;
    public static final int RECORD_TYPE_89 = 0x0059;
    public static final int RECORD_TYPE_8 = 0x0008;
    public static final int RECORD_TYPE_91 = 0x005B;
    public static final int RECORD_TYPE_7 = 0x0007;
    public static final int RECORD_TYPE_90 = 0x005A;
    public static final int RECORD_TYPE_96 = 0x0060;
    public static final int RECORD_TYPE_97 = 0x0061;
    public static final int RECORD_TYPE_52 = 0x0034;
    public static final int RECORD_TYPE_43 = 0x002B;
    public static final int RECORD_TYPE_51 = 0x0033;
    public static final int RECORD_TYPE_34 = 0x0022;
    public static final int RECORD_TYPE_44 = 0x002C;
    public static final int RECORD_TYPE_33 = 0x0021;
    public static final int RECORD_TYPE_31 = 0x001F;
    public static final int RECORD_TYPE_32 = 0x0020;
    public static final int RECORD_TYPE_67 = 0x0043;
    public static final int RECORD_TYPE_37 = 0x0025;
    public static final int RECORD_TYPE_48 = 0x0030;
    public static final int RECORD_TYPE_57 = 0x0039;
    public static final int RECORD_TYPE_25 = 0x0019;
    public static final int RECORD_TYPE_18 = 0x0012;
    public static final int RECORD_TYPE_13 = 0x000D;
    public static final int RECORD_TYPE_23 = 0x0017;
    public static final int RECORD_TYPE_80 = 0x0050;
    public static final int RECORD_TYPE_17 = 0x0011;
    public static final int RECORD_TYPE_16 = 0x0010;
    public static final int RECORD_TYPE_28 = 0x001C;
    public static final int RECORD_TYPE_58 = 0x003A;
    public static final int RECORD_TYPE_50 = 0x0032;
    public static final int RECORD_TYPE_15 = 0x000F;
    public static final int RECORD_TYPE_19 = 0x0013;
    public static final int RECORD_TYPE_20 = 0x0014;
    public static final int RECORD_TYPE_21 = 0x0015;
    public static final int RECORD_TYPE_22 = 0x0016;
    public static final int RECORD_TYPE_24 = 0x0018;
    public static final int RECORD_TYPE_11 = 0x000B;
    public static final int RECORD_TYPE_12 = 0x000C;
    public static final int RECORD_TYPE_9 = 0x0009;
    public static final int RECORD_TYPE_10 = 0x000A;
    public static final int RECORD_TYPE_35 = 0x0023;
    public static final int RECORD_TYPE_77 = 0x004D;
    public static final int RECORD_TYPE_81 = 0x0051;
    public static final int RECORD_TYPE_63 = 0x003F;
    public static final int RECORD_TYPE_64 = 0x0040;
    public static final int RECORD_TYPE_66 = 0x0042;
    public static final int RECORD_TYPE_98 = 0x0062;
    public static final int RECORD_TYPE_99 = 0x0063;
    public static final int RECORD_TYPE_100 = 0x0064;
    public static final int RECORD_TYPE_101 = 0x0065;
    public static final int RECORD_TYPE_102 = 0x0066;
    public static final int RECORD_TYPE_103 = 0x0067;
    public static final int RECORD_TYPE_104 = 0x0068;
    public static final int RECORD_TYPE_105 = 0x0069;
    public static final int RECORD_TYPE_106 = 0x006A;
    public static final int RECORD_TYPE_107 = 0x006B;
    public static final int RECORD_TYPE_108 = 0x006C;
    public static final int RECORD_TYPE_109 = 0x006D;
    public static final int RECORD_TYPE_110 = 0x006E;
    public static final int RECORD_TYPE_111 = 0x006F;
    public static final int RECORD_TYPE_112 = 0x0070;
    public static final int RECORD_TYPE_113 = 0x0071;
    public static final int RECORD_TYPE_114 = 0x0072;
    public static final int RECORD_TYPE_115 = 0x0073;
    public static final int RECORD_TYPE_116 = 0x0074;
    public static final int RECORD_TYPE_117 = 0x0075;
    public static final int RECORD_TYPE_118 = 0x0076;
    public static final int RECORD_TYPE_119 = 0x0077;
    public static final int RECORD_TYPE_120 = 0x0078;
    public static final int RECORD_TYPE_121 = 0x0079;
    public static final int RECORD_TYPE_122 = 0x007A;

    /**
     * Reads the record's parameters from data starting at firstParameterOffset. Subclasses throw
     * MetafileException or IOException when the bytes cannot be read.
     */
    public abstract void parse(byte[] data, int firstParameterOffset, int length) throws MetafileException, IOException;

    public abstract int getType();

    public abstract int getRecordSize();

    /**
     * A record whose payload is 80 bytes reports 88.
     */
    public int getSize() {
        return RECORD_HEADER_SIZE + getRecordSize();
    }

    public abstract void skipData(byte[] data, int offset);

    /**
     * Does nothing by default; records that draw or change state override this overload.
     */
    public void play(RenderState state, RenderTarget image, int dataOffset) throws MetafileException {
        // override me
    }

    /**
     * Forwards to the RenderTarget overload, so subclasses need to override only that one.
     */
    public void play(RenderState state, MetafileImage2 image, int dataOffset) throws MetafileException {
        this.play(state, (RenderTarget) image, dataOffset);
    }
}
