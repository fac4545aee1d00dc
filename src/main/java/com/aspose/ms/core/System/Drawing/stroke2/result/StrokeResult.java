/*
 * Collects the stroke result of each sub-path in the order added; the getter hands back the live
 * list, not a copy.
 */
package com.aspose.ms.core.System.Drawing.stroke2.result;

import java.util.ArrayList;
import java.util.List;

public class StrokeResult {
    private final List<SubPathStrokeResult> subPathsResult = new ArrayList<>();

    public void addSubPathResult(final SubPathStrokeResult subPathStrokeResult) {
        this.subPathsResult.add(subPathStrokeResult);
    }

    public List<SubPathStrokeResult> getSubPathsResult() {
        return this.subPathsResult;
    }
}
