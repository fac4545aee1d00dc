/*
 * Lists the gradient fill modes as plain int codes 0, 1 and 2 for horizontal rectangle, vertical
 * rectangle and triangle fills.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.enumerations;

/**
 * The type of gradient fill
 */
public class GradientFill {
    public final static int GRADIENT_FILL_RECT_H = 0x00000000;
    public final static int GRADIENT_FILL_RECT_V = 0x00000001;
    public final static int GRADIENT_FILL_TRIANGLE = 0x00000002;
}
