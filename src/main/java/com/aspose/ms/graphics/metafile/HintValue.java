package com.aspose.ms.graphics.metafile;

import java.awt.Color;

/**
 * One color replacement for playback: records that name {@code from} draw with {@code to}. It
 * can be given alone as the value of {@link HintMap#KEY}.
 */
final class HintValue {
    final Color from;
    final Color to;

    HintValue(Color from, Color to) {
        this.from = from;
        this.to = to;
    }
}
