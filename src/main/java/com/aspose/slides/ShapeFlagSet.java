/*
 * Declares the shape flag bits as powers of two so they combine with bitwise OR, and registers a
 * ShapeFlags descriptor for them with the Enum base when the class loads.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ShapeFlagSet extends Enum { 

    /**
     * The private constructor leaves the class with only static members.
     */
    private ShapeFlagSet() { 
        
    } 

    public final static int GROUP = 1; 
    public final static int CHILD = 2; 
    public final static int PATRIARCH = 4; 
    public final static int DELETED = 8; 
    public final static int OLE_SHAPE = 16; 
    public final static int HAVE_MASTER = 32; 
    public final static int FLIP_H = 64; 
    public final static int FLIP_V = 128; 
    public final static int CONNECTOR = 256; 
    public final static int HAVE_ANCHOR = 512; 
    public final static int BACKGROUND = 1024; 
    public final static int HAVE_SPT = 2048; 

    static java.lang.Class arrayClassA;
    static java.lang.Class arrayClassB;

    static { 
        // The array-class lookups give ShapeFlagSet.class and Integer.class, cached in the static
        // fields, which ShapeFlags receives as enumClass and descriptor.
        java.lang.Class ac;
        ac = arrayClassA;
        if (ac == null) { 
            ac = new ShapeFlagSet[0].getClass().getComponentType();
            arrayClassA = ac;
        } 
        java.lang.Class bc = arrayClassB;
        if (bc == null) { 
            bc = new Integer[0].getClass().getComponentType();
            arrayClassB = bc;
        } 
        register(new ShapeFlags(ac, bc)); 
    } 

}
