/*
 * Groups five int constants, 0 through 4, as an enum type and registers it with Enum at class
 * load, pairing the att class with Integer as its value type.
 */
package com.aspose.slides;

final class att extends com.aspose.ms.System.Enum
{
    public static final int VALUE_0 = 0;
    
    public static final int VALUE_1 = 1;
    
    public static final int VALUE_2 = 2;
    
    public static final int VALUE_3 = 3;
    
    public static final int VALUE_4 = 4;
    
    /**
     * The constructor is private, so no instances exist.
     */
    private att()
    {
        ;
    }
    
    static Class attClass;
    
    static Class integerClass;
    
    static
    {
        com.aspose.ms.System.Enum.register(new atu(
            attClass != null ? attClass : (attClass = new att[0].getClass().getComponentType()),
            integerClass != null ? integerClass : (integerClass = new Integer[0].getClass().getComponentType())));
    }
    
}
