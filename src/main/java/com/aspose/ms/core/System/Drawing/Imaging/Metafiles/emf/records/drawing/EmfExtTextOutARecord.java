package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

/**
 * Implements Ansi ExtText Record.
 */
public final class EmfExtTextOutARecord extends EmfTextOutBaseRecord {

    /**
     * Uses the single-byte text encoding; its id 83 differs from the Unicode form's 84.
     */
    @Override
    protected boolean isUnicode() {
        return false;
    }

    @Override
    public int getId() {
        return 83;
    }

}
