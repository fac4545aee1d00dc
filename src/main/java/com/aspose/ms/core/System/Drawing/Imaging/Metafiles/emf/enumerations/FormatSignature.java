/*
 * Holds three 32-bit signature constants that identify embedded data formats; nothing here reads
 * or checks them.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.enumerations;

/**
 * Format signatures
 */
public class FormatSignature {
    public final static int ENHMETA_SIGNATURE = 0x464D4520;
    public final static int EPS_SIGNATURE = 0x46535045;
    public final static int PDF_SIGNATURE = 0x50444620;
}
