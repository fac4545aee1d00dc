package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
*Enum describing shadow presets
*
*/
public final class PresetShadowTypeEx extends Enum {
    /**
     * The private constructor means no instance can be made; the class only carries int constants.
     */
    private PresetShadowTypeEx() {
    }
    
    /**
    *TopLeftDropShadow = 0,
    *
    */
    public static final int TopLeftDropShadow = 0;
    
    /**
    *TopLeftLargeDropShadow = 1,
    *
    */
    public static final int TopLeftLargeDropShadow = 1;
    
    /**
    *BackLeftLongPerspectiveShadow = 2,
    *
    */
    public static final int BackLeftLongPerspectiveShadow = 2;
    
    /**
    *BackRightLongPerspectiveShadow = 3,
    *
    */
    public static final int BackRightLongPerspectiveShadow = 3;
    
    /**
    *TopLeftDoubleDropShadow = 4,
    *
    */
    public static final int TopLeftDoubleDropShadow = 4;
    
    /**
    *BottomRightSmallDropShadow = 5,
    *
    */
    public static final int BottomRightSmallDropShadow = 5;
    
    /**
    *FrontLeftLongPerspectiveShadow = 6,
    *
    */
    public static final int FrontLeftLongPerspectiveShadow = 6;
    
    /**
    *FrontRightLongPerspectiveShadow = 7,
    *
    */
    public static final int FrontRightLongPerspectiveShadow = 7;
    
    /**
    *OuterBoxShadow3D = 8,
    *
    */
    public static final int OuterBoxShadow3D = 8;
    
    /**
    *InnerBoxShadow3D = 9,
    *
    */
    public static final int InnerBoxShadow3D = 9;
    
    /**
    *BackCenterPerspectiveShadow = 10,
    *
    */
    public static final int BackCenterPerspectiveShadow = 10;
    
    /**
    *TopRightDropShadow = 11,
    *
    */
    public static final int TopRightDropShadow = 11;
    
    /**
    *FrontBottomShadow = 12,
    *
    */
    public static final int FrontBottomShadow = 12;
    
    /**
    *BackLeftPerspectiveShadow = 13,
    *
    */
    public static final int BackLeftPerspectiveShadow = 13;
    
    /**
    *BackRightPerspectiveShadow = 14,
    *
    */
    public static final int BackRightPerspectiveShadow = 14;
    
    /**
    *BottomLeftDropShadow = 15,
    *
    */
    public static final int BottomLeftDropShadow = 15;
    
    /**
    *BottomRightDropShadow = 16,
    *
    */
    public static final int BottomRightDropShadow = 16;
    
    /**
    *FrontLeftPerspectiveShadow = 17,
    *
    */
    public static final int FrontLeftPerspectiveShadow = 17;
    
    /**
    *FrontRightPerspectiveShadow = 18,
    *
    */
    public static final int FrontRightPerspectiveShadow = 18;
    
    /**
    *TopLeftSmallDropShadow = 19
    *
    */
    public static final int TopLeftSmallDropShadow = 19;
    
    static {
        // Runs once, when the class is initialized, and hands Enum a ShadowPresetTable for
        // this class with Integer values. The presets run without gaps from 0 to 19. Unlike most
        // enums here, there is no NotDefined member, so -1 has no name in this class.
        Enum.register(new ShadowPresetTable(PresetShadowTypeEx.class, Integer.class));
    }
}
