package com.aspose.imaging.internal.dwgmodel;

/**
 * Base of the DWG model's records (the file header, boxes, block records).
 */
public abstract class DwgRecord {
}
