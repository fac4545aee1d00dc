package com.aspose.slides;

/**
 * What the records hand themselves to when a caller walks a record tree: containers pass it on to
 * each child.
 */
interface ajp {
}
