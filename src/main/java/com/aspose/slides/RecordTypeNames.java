/*
 * Builds the name table for the Escher record type ids. The constructor passes its two class
 * objects to the SimpleEnum base, then pairs each msofbt name with its RecordTypes constant
 * through do__2. RecordTypes creates one instance in its static initializer and registers it, so
 * the table is filled once, when RecordTypes loads.
 */
package com.aspose.slides;

/**
 * Name table for RecordTypes, with one entry per constant. Constants missing here get no name.
 */
final class RecordTypeNames extends com.aspose.ms.System.Enum.SimpleEnum
{
    /**
     * tk and tv are the class objects RecordTypes passes in: its own class and Integer's.
     */
    RecordTypeNames(Class tk, Class tv)
    {
        // Java runs the base constructor first, so the base is set up before any name is added
        // below.
        super(tk, tv);
        // Each value is widened to long to match the do__2 parameter.
        do__2("msofbtDggContainer", (long) RecordTypes.DGG_CONTAINER);
        do__2("msofbtBstoreContainer", (long) RecordTypes.BSTORE_CONTAINER);
        do__2("msofbtDgContainer", (long) RecordTypes.DG_CONTAINER);
        do__2("msofbtSpgrContainer", (long) RecordTypes.SPGR_CONTAINER);
        do__2("msofbtSpContainer", (long) RecordTypes.SP_CONTAINER);
        do__2("msofbtSolverContainer", (long) RecordTypes.SOLVER_CONTAINER);
        do__2("msofbtDgg", (long) RecordTypes.DGG);
        do__2("msofbtBSE", (long) RecordTypes.BSE);
        do__2("msofbtDg", (long) RecordTypes.DG);
        do__2("msofbtSpgr", (long) RecordTypes.SPGR);
        do__2("msofbtSp", (long) RecordTypes.SP);
        do__2("msofbtOpt", (long) RecordTypes.OPT);
        do__2("msofbtClientTextbox", (long) RecordTypes.CLIENT_TEXTBOX);
        do__2("msofbtChildAnchor", (long) RecordTypes.CHILD_ANCHOR);
        do__2("msofbtClientAnchor", (long) RecordTypes.CLIENT_ANCHOR);
        do__2("msofbtClientData", (long) RecordTypes.CLIENT_DATA);
        do__2("msofbtConnectorRule", (long) RecordTypes.CONNECTOR_RULE);
        // ALIGN_RULE is named here even though RecordFactory has no case for it and builds a
        // default record.
        do__2("msofbtAlignRule", (long) RecordTypes.ALIGN_RULE);
        do__2("msofbtArcRule", (long) RecordTypes.ARC_RULE);
        do__2("msofbtCalloutRule", (long) RecordTypes.CALLOUT_RULE);
        do__2("msofbtBlipFirst", (long) RecordTypes.BLIP_FIRST);
        do__2("msofbtBlipEmf", (long) RecordTypes.BLIP_EMF);
        do__2("msofbtBlipWmf", (long) RecordTypes.BLIP_WMF);
        do__2("msofbtBlipPict", (long) RecordTypes.BLIP_PICT);
        do__2("msofbtBlipJpeg", (long) RecordTypes.BLIP_JPEG);
        do__2("msofbtBlipPng", (long) RecordTypes.BLIP_PNG);
        do__2("msofbtBlipDib", (long) RecordTypes.BLIP_DIB);
        // REGROUP_ITEMS and TABLE_INFORMATION sit well above the blip range, at 0xF118 and 0xF122.
        do__2("msofbtRegroupItems", (long) RecordTypes.REGROUP_ITEMS);
        do__2("msofbtTableInformation", (long) RecordTypes.TABLE_INFORMATION);
    }
}
