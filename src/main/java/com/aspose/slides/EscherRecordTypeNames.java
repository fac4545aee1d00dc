/*
 * Registers a name for Escher record type numbers as long values, the same numbers
 * EscherRecordFactory switches on and the ConnectorRule and ArcRule constructors pass to their
 * base.
 */
package com.aspose.slides;

final class EscherRecordTypeNames extends com.aspose.ms.System.Enum.SimpleEnum
{
    EscherRecordTypeNames(Class enumType, Class valueType)
    {
        super(enumType, valueType);
        // Entries run in ascending order of value; 61459, 61463 and 61464 have names here but no
        // dedicated class in EscherRecordFactory, while gaps such as 61452 and 61454 have neither
        // a name nor a case.
        addValue("msofbtDggContainer", 61440L);
        addValue("msofbtBstoreContainer", 61441L);
        addValue("msofbtDgContainer", 61442L);
        addValue("msofbtSpgrContainer", 61443L);
        addValue("msofbtSpContainer", 61444L);
        addValue("msofbtSolverContainer", 61445L);
        addValue("msofbtDgg", 61446L);
        addValue("msofbtBSE", 61447L);
        addValue("msofbtDg", 61448L);
        addValue("msofbtSpgr", 61449L);
        addValue("msofbtSp", 61450L);
        addValue("msofbtOpt", 61451L);
        addValue("msofbtClientTextbox", 61453L);
        addValue("msofbtChildAnchor", 61455L);
        addValue("msofbtClientAnchor", 61456L);
        addValue("msofbtClientData", 61457L);
        addValue("msofbtConnectorRule", 61458L);
        addValue("msofbtAlignRule", 61459L);
        addValue("msofbtArcRule", 61460L);
        addValue("msofbtCalloutRule", 61463L);
        addValue("msofbtBlipFirst", 61464L);
        addValue("msofbtBlipEmf", 61466L);
        addValue("msofbtBlipWmf", 61467L);
        addValue("msofbtBlipPict", 61468L);
        addValue("msofbtBlipJpeg", 61469L);
        addValue("msofbtBlipPng", 61470L);
        addValue("msofbtBlipDib", 61471L);
        addValue("msofbtRegroupItems", 61720L);
        addValue("msofbtTableInformation", 61730L);
    }

}
