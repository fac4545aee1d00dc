package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
*Enum describing system standard colors.
*
*/
public final class PresetColorEx extends Enum {
    /**
    *Not defined
    *
    */
    public static final int NotDefined = -1;
    
    /**
    *AliceBlue color.
    *
    */
    public static final int AliceBlue = 0;
    
    /**
    *AntiqueWhite color.
    *
    */
    public static final int AntiqueWhite = 1;
    
    /**
    *Aqua color.
    *
    */
    public static final int Aqua = 2;
    
    /**
    *Aquamarine color.
    *
    */
    public static final int Aquamarine = 3;
    
    /**
    *Azure color.
    *
    */
    public static final int Azure = 4;
    
    /**
    *Beige color.
    *
    */
    public static final int Beige = 5;
    
    /**
    *Bisque color.
    *
    */
    public static final int Bisque = 6;
    
    /**
    *Black color.
    *
    */
    public static final int Black = 7;
    
    /**
    *BlanchedAlmond color.
    *
    */
    public static final int BlanchedAlmond = 8;
    
    /**
    *Blue color.
    *
    */
    public static final int Blue = 9;
    
    /**
    *BlueViolet color.
    *
    */
    public static final int BlueViolet = 10;
    
    /**
    *Brown color.
    *
    */
    public static final int Brown = 11;
    
    /**
    *BurlyWood color.
    *
    */
    public static final int BurlyWood = 12;
    
    /**
    *CadetBlue color.
    *
    */
    public static final int CadetBlue = 13;
    
    /**
    *Chartreuse color.
    *
    */
    public static final int Chartreuse = 14;
    
    /**
    *Chocolate color.
    *
    */
    public static final int Chocolate = 15;
    
    /**
    *Coral color.
    *
    */
    public static final int Coral = 16;
    
    /**
    *CornflowerBlue color.
    *
    */
    public static final int CornflowerBlue = 17;
    
    /**
    *Cornsilk color.
    *
    */
    public static final int Cornsilk = 18;
    
    /**
    *Crimson color.
    *
    */
    public static final int Crimson = 19;
    
    /**
    *Cyan color.
    *
    */
    public static final int Cyan = 20;
    
    /**
    *DarkBlue color.
    *
    */
    public static final int DarkBlue = 21;
    
    /**
    *DarkCyan color.
    *
    */
    public static final int DarkCyan = 22;
    
    /**
    *DarkGoldenrod color.
    *
    */
    public static final int DarkGoldenrod = 23;
    
    /**
    *DarkGray color.
    *
    */
    public static final int DarkGray = 24;
    
    /**
    *DarkGreen color.
    *
    */
    public static final int DarkGreen = 25;
    
    /**
    *DarkKhaki color.
    *
    */
    public static final int DarkKhaki = 26;
    
    /**
    *DarkMagenta color.
    *
    */
    public static final int DarkMagenta = 27;
    
    /**
    *DarkOliveGreen color.
    *
    */
    public static final int DarkOliveGreen = 28;
    
    /**
    *DarkOrange color.
    *
    */
    public static final int DarkOrange = 29;
    
    /**
    *DarkOrchid color.
    *
    */
    public static final int DarkOrchid = 30;
    
    /**
    *DarkRed color.
    *
    */
    public static final int DarkRed = 31;
    
    /**
    *DarkSalmon color.
    *
    */
    public static final int DarkSalmon = 32;
    
    /**
    *DarkSeaGreen color.
    *
    */
    public static final int DarkSeaGreen = 33;
    
    /**
    *DarkSlateBlue color.
    *
    */
    public static final int DarkSlateBlue = 34;
    
    /**
    *DarkSlateGray color.
    *
    */
    public static final int DarkSlateGray = 35;
    
    /**
    *DarkTurquoise color.
    *
    */
    public static final int DarkTurquoise = 36;
    
    /**
    *DarkViolet color.
    *
    */
    public static final int DarkViolet = 37;
    
    /**
    *DeepPink color.
    *
    */
    public static final int DeepPink = 38;
    
    /**
    *DeepSkyBlue color.
    *
    */
    public static final int DeepSkyBlue = 39;
    
    /**
    *DimGray color.
    *
    */
    public static final int DimGray = 40;
    
    /**
    *DodgerBlue color.
    *
    */
    public static final int DodgerBlue = 41;
    
    /**
    *Firebrick color.
    *
    */
    public static final int Firebrick = 42;
    
    /**
    *FloralWhite color.
    *
    */
    public static final int FloralWhite = 43;
    
    /**
    *ForestGreen color.
    *
    */
    public static final int ForestGreen = 44;
    
    /**
    *Fuchsia color.
    *
    */
    public static final int Fuchsia = 45;
    
    /**
    *Gainsboro color.
    *
    */
    public static final int Gainsboro = 46;
    
    /**
    *GhostWhite color.
    *
    */
    public static final int GhostWhite = 47;
    
    /**
    *Gold color.
    *
    */
    public static final int Gold = 48;
    
    /**
    *Goldenrod color.
    *
    */
    public static final int Goldenrod = 49;
    
    /**
    *Gray color.
    *
    */
    public static final int Gray = 50;
    
    /**
    *Green color.
    *
    */
    public static final int Green = 51;
    
    /**
    *GreenYellow color.
    *
    */
    public static final int GreenYellow = 52;
    
    /**
    *Honeydew color.
    *
    */
    public static final int Honeydew = 53;
    
    /**
    *HotPink color.
    *
    */
    public static final int HotPink = 54;
    
    /**
    *IndianRed color.
    *
    */
    public static final int IndianRed = 55;
    
    /**
    *Indigo color.
    *
    */
    public static final int Indigo = 56;
    
    /**
    *Ivory color.
    *
    */
    public static final int Ivory = 57;
    
    /**
    *Khaki color.
    *
    */
    public static final int Khaki = 58;
    
    /**
    *Lavender color.
    *
    */
    public static final int Lavender = 59;
    
    /**
    *LavenderBlush color.
    *
    */
    public static final int LavenderBlush = 60;
    
    /**
    *LawnGreen color.
    *
    */
    public static final int LawnGreen = 61;
    
    /**
    *LemonChiffon color.
    *
    */
    public static final int LemonChiffon = 62;
    
    /**
    *LightBlue color.
    *
    */
    public static final int LightBlue = 63;
    
    /**
    *LightCoral color.
    *
    */
    public static final int LightCoral = 64;
    
    /**
    *LightCyan color.
    *
    */
    public static final int LightCyan = 65;
    
    /**
    *LightGoldenrodYellow color.
    *
    */
    public static final int LightGoldenrodYellow = 66;
    
    /**
    *LightGray color.
    *
    */
    public static final int LightGray = 67;
    
    /**
    *LightGreen color.
    *
    */
    public static final int LightGreen = 68;
    
    /**
    *LightPink color.
    *
    */
    public static final int LightPink = 69;
    
    /**
    *LightSalmon color.
    *
    */
    public static final int LightSalmon = 70;
    
    /**
    *LightSeaGreen color.
    *
    */
    public static final int LightSeaGreen = 71;
    
    /**
    *LightSkyBlue color.
    *
    */
    public static final int LightSkyBlue = 72;
    
    /**
    *LightSlateGray color.
    *
    */
    public static final int LightSlateGray = 73;
    
    /**
    *LightSteelBlue color.
    *
    */
    public static final int LightSteelBlue = 74;
    
    /**
    *LightYellow color.
    *
    */
    public static final int LightYellow = 75;
    
    /**
    *Lime color.
    *
    */
    public static final int Lime = 76;
    
    /**
    *LimeGreen color.
    *
    */
    public static final int LimeGreen = 77;
    
    /**
    *Linen color.
    *
    */
    public static final int Linen = 78;
    
    /**
    *Magenta color.
    *
    */
    public static final int Magenta = 79;
    
    /**
    *Maroon color.
    *
    */
    public static final int Maroon = 80;
    
    /**
    *MediumAquamarine color.
    *
    */
    public static final int MediumAquamarine = 81;
    
    /**
    *MediumBlue color.
    *
    */
    public static final int MediumBlue = 82;
    
    /**
    *MediumOrchid color.
    *
    */
    public static final int MediumOrchid = 83;
    
    /**
    *MediumPurple color.
    *
    */
    public static final int MediumPurple = 84;
    
    /**
    *MediumSeaGreen color.
    *
    */
    public static final int MediumSeaGreen = 85;
    
    /**
    *MediumSlateBlue color.
    *
    */
    public static final int MediumSlateBlue = 86;
    
    /**
    *MediumSpringGreen color.
    *
    */
    public static final int MediumSpringGreen = 87;
    
    /**
    *MediumTurquoise color.
    *
    */
    public static final int MediumTurquoise = 88;
    
    /**
    *MediumVioletRed color.
    *
    */
    public static final int MediumVioletRed = 89;
    
    /**
    *MidnightBlue color.
    *
    */
    public static final int MidnightBlue = 90;
    
    /**
    *MintCream color.
    *
    */
    public static final int MintCream = 91;
    
    /**
    *MistyRose color.
    *
    */
    public static final int MistyRose = 92;
    
    /**
    *Moccasin color.
    *
    */
    public static final int Moccasin = 93;
    
    /**
    *NavajoWhite color.
    *
    */
    public static final int NavajoWhite = 94;
    
    /**
    *Navy color.
    *
    */
    public static final int Navy = 95;
    
    /**
    *OldLace color.
    *
    */
    public static final int OldLace = 96;
    
    /**
    *Olive color.
    *
    */
    public static final int Olive = 97;
    
    /**
    *OliveDrab color.
    *
    */
    public static final int OliveDrab = 98;
    
    /**
    *Orange color.
    *
    */
    public static final int Orange = 99;
    
    /**
    *OrangeRed color.
    *
    */
    public static final int OrangeRed = 100;
    
    /**
    *Orchid color.
    *
    */
    public static final int Orchid = 101;
    
    /**
    *PaleGoldenrod color.
    *
    */
    public static final int PaleGoldenrod = 102;
    
    /**
    *PaleGreen color.
    *
    */
    public static final int PaleGreen = 103;
    
    /**
    *PaleTurquoise color.
    *
    */
    public static final int PaleTurquoise = 104;
    
    /**
    *PaleVioletRed color.
    *
    */
    public static final int PaleVioletRed = 105;
    
    /**
    *PapayaWhip color.
    *
    */
    public static final int PapayaWhip = 106;
    
    /**
    *PeachPuff color.
    *
    */
    public static final int PeachPuff = 107;
    
    /**
    *Peru color.
    *
    */
    public static final int Peru = 108;
    
    /**
    *Pink color.
    *
    */
    public static final int Pink = 109;
    
    /**
    *Plum color.
    *
    */
    public static final int Plum = 110;
    
    /**
    *PowderBlue color.
    *
    */
    public static final int PowderBlue = 111;
    
    /**
    *Purple color.
    *
    */
    public static final int Purple = 112;
    
    /**
    *Red color.
    *
    */
    public static final int Red = 113;
    
    /**
    *RosyBrown color.
    *
    */
    public static final int RosyBrown = 114;
    
    /**
    *RoyalBlue color.
    *
    */
    public static final int RoyalBlue = 115;
    
    /**
    *SaddleBrown color.
    *
    */
    public static final int SaddleBrown = 116;
    
    /**
    *Salmon color.
    *
    */
    public static final int Salmon = 117;
    
    /**
    *SandyBrown color.
    *
    */
    public static final int SandyBrown = 118;
    
    /**
    *SeaGreen color.
    *
    */
    public static final int SeaGreen = 119;
    
    /**
    *SeaShell color.
    *
    */
    public static final int SeaShell = 120;
    
    /**
    *Sienna color.
    *
    */
    public static final int Sienna = 121;
    
    /**
    *Silver color.
    *
    */
    public static final int Silver = 122;
    
    /**
    *SkyBlue color.
    *
    */
    public static final int SkyBlue = 123;
    
    /**
    *SlateBlue color.
    *
    */
    public static final int SlateBlue = 124;
    
    /**
    *SlateGray color.
    *
    */
    public static final int SlateGray = 125;
    
    /**
    *Snow color.
    *
    */
    public static final int Snow = 126;
    
    /**
    *SpringGreen color.
    *
    */
    public static final int SpringGreen = 127;
    
    /**
    *SteelBlue color.
    *
    */
    public static final int SteelBlue = 128;
    
    /**
    *Tan color.
    *
    */
    public static final int Tan = 129;
    
    /**
    *Teal color.
    *
    */
    public static final int Teal = 130;
    
    /**
    *Thistle color.
    *
    */
    public static final int Thistle = 131;
    
    /**
    *Tomato color.
    *
    */
    public static final int Tomato = 132;
    
    /**
    *Turquoise color.
    *
    */
    public static final int Turquoise = 133;
    
    /**
    *Violet color.
    *
    */
    public static final int Violet = 134;
    
    /**
    *Wheat color.
    *
    */
    public static final int Wheat = 135;
    
    /**
    *White color.
    *
    */
    public static final int White = 136;
    
    /**
    *WhiteSmoke color.
    *
    */
    public static final int WhiteSmoke = 137;
    
    /**
    *Yellow color.
    *
    */
    public static final int Yellow = 138;
    
    /**
    *YellowGreen color.
    *
    */
    public static final int YellowGreen = 139;

    static {
        // Runs once, when the class is first initialized, and hands Enum a PresetColorTable
        // built for this class with Integer as the value type. The constants above are explicit
        // literals: NotDefined is -1 and the colors run without gaps from 0 (AliceBlue) to 139
        // (YellowGreen), numbered in alphabetical order of their names. Because each value is
        // written out rather than derived from position, reordering the declarations changes
        // nothing. Adding a color in its alphabetical place, however, would mean renumbering every
        // later constant, and that changes the int any caller already holds for those colors. Any
        // new member must also be of type int, to match the Integer type given here.
        Enum.register(new PresetColorTable(PresetColorEx.class, Integer.class));
    }
    
    /**
     * The private constructor means no instance can be made. The class only carries int constants
     * and the registration above.
     */
    private PresetColorEx() {
    }
}
