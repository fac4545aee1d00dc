/*
 * Holds integer codes for EMF comment record kinds as constants, one marked private and the rest
 * grouped as public kinds.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.enumerations;

/**
 * SS-PRIVATE-DEFINE
 */
public class EmrComment {
    /**
     * The high bit is set, so this value is negative as a Java int and compares as a signed
     * number.
     */
    public final static int EMR_COMMENT_WINDOWS_METAFILE = 0x80000001;

    //*
    //* EMF PUBLIC DEFINES
    //*
    public final static int EMR_COMMENT_BEGINGROUP = 0x00000002;
    public final static int EMR_COMMENT_ENDGROUP = 0x00000003;
    public final static int EMR_COMMENT_MULTIFORMATS = 0x40000004;
    public final static int EMR_COMMENT_UNICODE_STRING = 0x00000040;
    public final static int EMR_COMMENT_UNICODE_END = 0x00000080;
}
