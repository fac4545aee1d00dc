package com.aspose.ms.graphics.metafile;

import java.awt.Point;

/**
 * The text of a text output record and its reference point in logical units.
 */
final class TextPayload {
    String text;
    Point position;
}
