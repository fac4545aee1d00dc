package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

/**
 * Implements Ansi ExtText Record.
 */
public final class EmfExtTextOutARecord extends EmfTextOutBaseRecord {

    /**
     * Uses the single-byte text encoding; it shares id 84 with the Unicode form.
     */
    @Override
    protected boolean isUnicode() {
        return false;
    }

    @Override
    public int getId() {
        return 84;
    }

}
