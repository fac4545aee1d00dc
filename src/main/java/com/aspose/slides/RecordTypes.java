/*
 * Record type ids used by RecordFactory and printed in hex by EscherRecord.dumpHeader. They are
 * registered at class initialization through the Enum base class's register method, with a
 * RecordTypeNames built from this class and Integer.
 */
package com.aspose.slides;

final class RecordTypes extends com.aspose.ms.System.Enum {
    /**
     * The ids count up from 61440, which is 0xF000; e.g. OPT, 61451, prints as 0xf00b.
     */
    public static final int DGG_CONTAINER = 61440;
    public static final int BSTORE_CONTAINER = 61441;
    public static final int DG_CONTAINER = 61442;
    public static final int SPGR_CONTAINER = 61443;
    public static final int SP_CONTAINER = 61444;
    public static final int SOLVER_CONTAINER = 61445;
    public static final int DGG = 61446;
    public static final int BSE = 61447;
    public static final int DG = 61448;
    public static final int SPGR = 61449;
    public static final int SP = 61450;
    public static final int OPT = 61451;
    public static final int CLIENT_TEXTBOX = 61453;
    public static final int CHILD_ANCHOR = 61455;
    public static final int CLIENT_ANCHOR = 61456;
    public static final int CLIENT_DATA = 61457;
    public static final int CONNECTOR_RULE = 61458;
    /**
     * ALIGN_RULE, CALLOUT_RULE and BLIP_FIRST have no case in RecordFactory.createRecord and fall
     * to its fallback.
     */
    public static final int ALIGN_RULE = 61459;
    public static final int ARC_RULE = 61460;
    public static final int CALLOUT_RULE = 61463;
    public static final int BLIP_FIRST = 61464;
    public static final int BLIP_EMF = 61466;
    public static final int BLIP_WMF = 61467;
    public static final int BLIP_PICT = 61468;
    public static final int BLIP_JPEG = 61469;
    public static final int BLIP_PNG = 61470;
    public static final int BLIP_DIB = 61471;
    public static final int REGROUP_ITEMS = 61720;
    public static final int TABLE_INFORMATION = 61730;
    static Class recordTypesClass;
    static Class integerClass;

    private RecordTypes() {
    }

    static
    {
        Class tempVar2 = recordTypesClass;
        if (tempVar2 == null)
        {
            // This expression evaluates to RecordTypes.class, as the one below does to
            // Integer.class.
            tempVar2 = new RecordTypes[0].getClass().getComponentType();
            recordTypesClass = tempVar2;
        }
        Class tempVar3 = integerClass;
        if (tempVar3 == null)
        {
            tempVar3 = new Integer[0].getClass().getComponentType();
            integerClass = tempVar3;
        }
        // The ids are compile-time constants, so reading them does not initialize the class; this
        // registration runs on first use of another member.
        com.aspose.ms.System.Enum.register(new RecordTypeNames(tempVar2, tempVar3));
    }
}
