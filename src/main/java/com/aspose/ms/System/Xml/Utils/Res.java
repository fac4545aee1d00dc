/*
 * Holds English message templates for XML, XPath, XSLT, collation and query errors as public
 * string constants, along with two lookup methods. A caller passes one of these constants as the
 * name. The one-argument getString hands the text back untouched, while the varargs overload
 * forwards the text and its arguments to SR.getString and returns whatever that gives. Because
 * each constant already carries the full message, the name parameter is the message itself rather
 * than a key. The only shared state is the final constants, and no order of calls is required.
 */
package com.aspose.ms.System.Xml.Utils;

import com.aspose.ms.System.Xml.SR;

/**
 * Every member is static, and the implicit public constructor is left in place. Constants are
 * grouped under comment headings. Several texts repeat under different names, but each is its own
 * literal, so editing one never changes its twin.
 */
public class Res {
    /**
     * Returns its argument as is, so placeholders such as {0} stay literally in the result; for
     * example getString(Xslt_InvalidPrefix) yields the text with the braces intact. Java prefers
     * this fixed-arity overload to the varargs one whenever exactly one argument is passed, so a
     * single-argument call never reaches SR. A null name comes back as null.
     */
    public static String getString(String name) {
        return name;
    }

    /**
     * Chosen when at least one value follows the name, or when an Object[] is passed explicitly,
     * even an empty one. The name and args array go to SR.getString unchanged and its result is
     * returned directly. Nothing here checks that the number of args matches the placeholders in
     * the text.
     */
    public static String getString(String name, Object... args) {
        return SR.getString(name, args);
    }

    //-------------------------------------------
    // XML
    //-------------------------------------------

    public static final String Xml_UserException = "{0}";
    /**
     * Takes three arguments placed as {0}({1},{2}): a location followed by two values inside
     * parentheses. With a.xsl, 3 and 7 the result reads An error occurred at a.xsl(3,7).
     */
    public static final String Xml_ErrorFilePosition = "An error occurred at {0}({1},{2}).";
    /**
     * Has no placeholders, so the one-argument getString already gives the complete message.
     */
    public static final String Xml_InvalidOperation = "Operation is not valid due to the current state of the object.";
    /**
     * A fixed marker line with no placeholders; the dashes are part of the text.
     */
    public static final String Xml_EndOfInnerExceptionStack = "--- End of inner exception stack trace ---";

    //-------------------------------------------
    // XPath
    //-------------------------------------------

    public static final String XPath_UnclosedString = "String literal was not closed.";
    /**
     * Like the unclosed-string message before it, this takes no arguments.
     */
    public static final String XPath_ScientificNotation = "Scientific notation is not allowed.";
    /**
     * The \' sequences are ordinary Java escapes, so the stored text holds a plain single quote on
     * each side of {0}; the same applies to every quoted name in this class.
     */
    public static final String XPath_UnexpectedToken = "Unexpected token \'{0}\' in the expression.";
    public static final String XPath_NodeTestExpected = "Expected a node test, found \'{0}\'.";
    public static final String XPath_EofExpected = "Expected end of the expression, found \'{0}\'.";
    /**
     * {0} is the expected token and {1} the one found, so arguments must follow that order.
     */
    public static final String XPath_TokenExpected = "Expected token \'{0}\', found \'{1}\'.";
    public static final String XPath_InvalidAxisInPattern = "Only \'child\' and \'attribute\' axes are allowed in a pattern outside predicates.";
    /**
     * Paired with the message for '..' below; the two differ only in the abbreviated step and the
     * axis named in the suggested full form.
     */
    public static final String XPath_PredicateAfterDot = "Abbreviated step \'.\' cannot be followed by a predicate. Use the full form \'self::node()[predicate]\' instead.";
    public static final String XPath_PredicateAfterDotDot = "Abbreviated step \'..\' cannot be followed by a predicate. Use the full form \'parent::node()[predicate]\' instead.";
    /**
     * {0} is the function name, written before the () the text supplies, and {1} is the required
     * count. With count and 2 it reads Function 'count()' must have 2 argument(s).
     */
    public static final String XPath_NArgsExpected = "Function \'{0}()\' must have {1} argument(s).";
    /**
     * Needs three arguments: the function name and then the two allowed counts.
     */
    public static final String XPath_NOrMArgsExpected = "Function \'{0}()\' must have {1} or {2} argument(s).";
    public static final String XPath_AtLeastNArgsExpected = "Function \'{0}()\' must have at least {1} argument(s).";
    /**
     * Refers only to {0} and {2}, so the maximum count goes at the third argument position, where
     * the N-or-M message above puts its second count; {1} does not appear in this text.
     */
    public static final String XPath_AtMostMArgsExpected = "Function \'{0}()\' must have no more than {2} arguments.";
    /**
     * The function name is argument {0} and the argument position is {1}, even though {1} comes
     * first in the sentence.
     */
    public static final String XPath_NodeSetArgumentExpected = "Argument {1} of function \'{0}()\' cannot be converted to a node-set.";
    public static final String XPath_NodeSetExpected = "Expression must evaluate to a node-set.";
    public static final String XPath_RtfInPathExpr = "To use a result tree fragment in a path expression, first convert it to a node-set using the msxsl:node-set() function.";

    //-------------------------------------------
    // XSLT
    //-------------------------------------------

    public static final String Xslt_WarningAsError = "Warning as Error: {0}";
    public static final String Xslt_InputTooComplex = "The stylesheet is too complex.";
    /**
     * {0} is the URI that was resolved and {1} the type name of what the resolver returned; the
     * list of expected types is fixed text.
     */
    public static final String Xslt_CannotLoadStylesheet = "Cannot load the stylesheet object referenced by URI \'{0}\', because the provided XmlResolver returned an object of type \'{1}\'. One of Stream, XmlReader, and IXPathNavigable types was expected.";
    /**
     * A single literal with no placeholders; the namespace URI inside it is part of the wording,
     * not a value filled in.
     */
    public static final String Xslt_WrongStylesheetElement = "Stylesheet must start either with an \'Xsl:stylesheet\' or an \'Xsl:transform\' element, or with a literal result element that has an \'Xsl:version\' attribute, where prefix \'Xsl\' denotes the \'http://www.w3.org/1999/XSL/Transform\' namespace.";
    public static final String Xslt_WdXslNamespace = "The \'http://www.w3.org/TR/WD-Xsl\' namespace is no longer supported.";
    /**
     * {0} names the child elements that must come first and {1} the parent element.
     */
    public static final String Xslt_NotAtTop = "\'{0}\' element children must precede all other children of the \'{1}\' element.";
    /**
     * Same wording and argument order as Xslt_UnexpectedKeyword further down, kept as a separate
     * literal.
     */
    public static final String Xslt_UnexpectedElement = "\'{0}\' cannot be a child of the \'{1}\' element.";
    public static final String Xslt_NullNsAtTopLevel = "Top-level element \'{0}\' may not have a null namespace URI.";
    public static final String Xslt_TextNodesNotAllowed = "\'{0}\' element cannot have text node children.";
    public static final String Xslt_NotEmptyContents = "The contents of \'{0}\' must be empty.";
    /**
     * {0} is the attribute and {1} the element it appeared on.
     */
    public static final String Xslt_InvalidAttribute = "\'{0}\' is an invalid attribute for the \'{1}\' element.";
    public static final String Xslt_MissingAttribute = "Missing mandatory attribute \'{0}\'.";
    /**
     * The placeholders appear in reverse order: the attribute name is argument {0} but is printed
     * second, after the value at {1}.
     */
    public static final String Xslt_InvalidAttrValue = "\'{1}\' is an invalid value for the \'{0}\' attribute.";
    /**
     * Needs three arguments: the attribute name, then the two allowed values.
     */
    public static final String Xslt_BistateAttribute = "The value of the \'{0}\' attribute must be \'{1}\' or \'{2}\'.";
    public static final String Xslt_CharAttribute = "The value of the \'{0}\' attribute must be a single character.";
    public static final String Xslt_CircularInclude = "Stylesheet \'{0}\' cannot directly or indirectly include or import itself.";
    /**
     * Close in meaning to Xslt_SingleRightAvt in the compile section; both take the attribute
     * value template as {0}.
     */
    public static final String Xslt_SingleRightBraceInAvt = "The right curly brace in an attribute value template \'{0}\' outside an expression must be doubled.";
    /**
     * Takes only the variable name. Xslt_VariableCntSel at the end of the class covers the same
     * case but also takes the select value as {1}.
     */
    public static final String Xslt_VariableCntSel2 = "The variable or parameter \'{0}\' cannot have both a \'select\' attribute and non-empty content.";
    /**
     * States both halves of the rule in one message and takes no arguments, so the text does not
     * say which half failed.
     */
    public static final String Xslt_KeyCntUse = "\'Xsl:key\' has a \'use\' attribute and has non-empty content, or it has empty content and no \'use\' attribute.";
    public static final String Xslt_DupTemplateName = "\'{0}\' is a duplicate template name.";
    /**
     * Same rule as Xslt_TemplateNoAttrib in the compile section, worded differently.
     */
    public static final String Xslt_BothMatchNameAbsent = "\'Xsl:template\' must have either a \'match\' attribute or a \'name\' attribute, or both.";
    public static final String Xslt_InvalidVariable = "The variable or parameter \'{0}\' is either not defined or it is out of scope.";
    public static final String Xslt_DupGlobalVariable = "The variable or parameter \'{0}\' was duplicated with the same import precedence.";
    /**
     * Nearly identical to Xslt_DupVarName below; only the opening words differ.
     */
    public static final String Xslt_DupLocalVariable = "The variable or parameter \'{0}\' was duplicated within the same scope.";
    public static final String Xslt_DupNsAlias = "Namespace URI \'{0}\' is declared to be an alias for multiple different namespace URIs with the same import precedence.";
    public static final String Xslt_EmptyAttrValue = "The value of the \'{0}\' attribute cannot be empty.";
    /**
     * Differs from Xslt_EmptyAttrValue above only by the hint about #default; both take the
     * attribute name as {0}.
     */
    public static final String Xslt_EmptyNsAlias = "The value of the \'{0}\' attribute cannot be empty. Use \'#default\' to specify the default namespace.";
    public static final String Xslt_UnknownXsltFunction = "\'{0}()\' is an unknown XSLT function.";
    /**
     * Identical text to Xslt_UnsuppFunction in the compile section.
     */
    public static final String Xslt_UnsupportedXsltFunction = "\'{0}()\' is an unsupported XSLT function.";
    public static final String Xslt_NoAttributeSet = "A reference to attribute set \'{0}\' cannot be resolved. An \'Xsl:attribute-set\' of this name must be declared at the top level of the stylesheet.";
    public static final String Xslt_UndefinedKey = "A reference to key \'{0}\' cannot be resolved. An \'Xsl:key\' of this name must be declared at the top level of the stylesheet.";
    public static final String Xslt_CircularAttributeSet = "Circular reference in the definition of attribute set \'{0}\'.";
    public static final String Xslt_InvalidCallTemplate = "The named template \'{0}\' does not exist.";
    public static final String Xslt_InvalidPrefix = "Prefix \'{0}\' is not defined.";

    // scripting:
    public static final String Xslt_ScriptXsltNamespace = "Script block cannot implement the XSLT namespace.";
    /**
     * {0} is the language name as given; Xslt_ScriptInvalidLang below carries the same meaning in
     * other words.
     */
    public static final String Xslt_ScriptInvalidLanguage = "Scripting language \'{0}\' is not supported.";
    /**
     * Names the namespace as {0}, unlike Xslt_ScriptMixLang further down, which takes no
     * arguments.
     */
    public static final String Xslt_ScriptMixedLanguages = "All script blocks implementing the namespace \'{0}\' must use the same language.";
    public static final String Xslt_ScriptCompileException = "Error occurred while compiling the script: {0}";
    public static final String Xslt_ScriptNotAtTop = "Element \'{0}\' must precede script code.";
    /**
     * No placeholders; the either-or rule is fixed in the text.
     */
    public static final String Xslt_AssemblyNameHref = "\'msxsl:assembly\' must have either a \'name\' attribute or an \'href\' attribute, but not both.";
    public static final String Xslt_ScriptAndExtensionClash = "Cannot have both an extension object and a script implementing the same namespace \'{0}\'.";

    // end scripting.

    public static final String Xslt_NoDecimalFormat = "Decimal format \'{0}\' is not defined.";
    /**
     * Both placeholders are attribute names, and both are required.
     */
    public static final String Xslt_DecimalFormatSignsNotDistinct = "The \'{0}\' and \'{1}\' attributes of \'Xsl:decimal-format\' must have distinct values.";
    /**
     * {0} is the attribute and {1} the value it was given again.
     */
    public static final String Xslt_DecimalFormatRedefined = "The \'{0}\' attribute of \'Xsl:decimal-format\' cannot be redefined with a value of \'{1}\'.";

    // start of XSLT 2.0 errors.
    public static final String Xslt_UnknownExtensionElement = "\'{0}\' is not a recognized extension element.";
    /**
     * Identical text to Xslt_InvalidModeAttribute in the compile section.
     */
    public static final String Xslt_ModeWithoutMatch = "An \'Xsl:template\' element without a \'match\' attribute cannot have a \'mode\' attribute.";
    public static final String Xslt_ModeListEmpty = "List of modes in \'Xsl:template\' element can't be empty.";
    /**
     * {0} carries the mode that appears more than once.
     */
    public static final String Xslt_ModeListDup = "List of modes in \'Xsl:template\' element can't contain duplicates (\'{0}\').";
    public static final String Xslt_ModeListAll = "List of modes in \'Xsl:template\' element can't contain token \'#all\' together with any other value.";
    public static final String Xslt_PriorityWithoutMatch = "An \'Xsl:template\' element without a \'match\' attribute cannot have a \'priority\' attribute.";
    public static final String Xslt_InvalidApplyImports = "An \'Xsl:apply-imports\' element can only occur within an \'Xsl:template\' element with a \'match\' attribute, and cannot occur within an \'Xsl:for-each\' element.";
    public static final String Xslt_DuplicateWithParam = "Value of parameter \'{0}\' cannot be specified more than once within a single \'Xsl:call-template\' or \'Xsl:apply-templates\' element.";
    public static final String Xslt_ReservedNS = "Elements and attributes cannot belong to the reserved namespace \'{0}\'.";
    public static final String Xslt_XmlnsAttr = "An attribute with a local name \'xmlns\' and a null namespace URI cannot be created.";
    public static final String Xslt_NoWhen = "An \'Xsl:choose\' element must have at least one \'Xsl:when\' child.";
    public static final String Xslt_WhenAfterOtherwise = "\'Xsl:when\' must precede the \'Xsl:otherwise\' element.";
    public static final String Xslt_DupOtherwise = "An \'Xsl:choose\' element can have only one \'Xsl:otherwise\' child.";
    public static final String Xslt_AttributeRedefinition = "Attribute \'{0}\' of \'Xsl:output\' cannot be defined more than once with the same import precedence.";
    /**
     * The list of supported methods is fixed text and is not built from any other value.
     */
    public static final String Xslt_InvalidMethod = "\'{0}\' is not a supported output method. Supported methods are \'xml\', \'html\', and \'text\'.";
    public static final String Xslt_InvalidEncoding = "\'{0}\' is not a supported encoding name.";
    public static final String Xslt_InvalidLanguage = "\'{0}\' is not a supported language identifier.";
    public static final String Xslt_InvalidCompareOption = "String comparison option(s) \'{0}\' are either invalid or cannot be used together.";
    public static final String Xslt_KeyNotAllowed = "The \'key()\' function cannot be used in \'use\' and \'match\' attributes of \'Xsl:key\' element.";
    public static final String Xslt_VariablesNotAllowed = "Variables cannot be used within this expression.";
    public static final String Xslt_CurrentNotAllowed = "The \'current()\' function cannot be used in a pattern.";
    /**
     * The property named in the text is literal wording; renaming that property does not update
     * this message.
     */
    public static final String Xslt_DocumentFuncProhibited = "Execution of the \'document()\' function was prohibited. Use the XsltSettings.EnableDocumentFunction property to enable it.";
    public static final String Xslt_ScriptsProhibited = "Execution of scripts was prohibited. Use the XsltSettings.EnableScript property to enable it.";
    public static final String Xslt_ItemNull = "Extension functions cannot return null values.";

    // Xslt 2.0 CLR extension functions errors:
    public static final String Xslt_NodeSetNotNode = "Cannot convert a node-set which contains zero nodes or more than one node to a single node.";
    public static final String Xslt_UnsupportedClrType = "Extension function parameters or return values which have Clr type \'{0}\' are not supported.";

    public static final String Xslt_NotYetImplemented = "\'{0}\' is not yet implemented.";
    public static final String Xslt_SchemaDeclaration = "\'{0}\' declaration is not permitted in non-Schema aware processor.";
    public static final String Xslt_SchemaAttribute = "Attribute \'{0}\' is not permitted in basic XSLT processor (http://www.w3.org/TR/xslt20/#dt-basic-Xslt-processor).";
    /**
     * {0} is the attribute and {1} its value, again printed value first. The address in
     * parentheses is part of the text, as in the message above.
     */
    public static final String Xslt_SchemaAttributeValue = "Value \'{1}\' of attribute \'{0}\' is not permitted in basic XSLT processor (http://www.w3.org/TR/xslt20/#dt-basic-Xslt-processor).";

    public static final String Xslt_ElementCntSel = "The element \'{0}\' cannot have both a \'select\' attribute and non-empty content.";
    /**
     * The element name is part of the text, so this takes no arguments, unlike Xslt_ElementCntSel
     * above.
     */
    public static final String Xslt_PerformSortCntSel = "The element \'Xsl:perform-sort\' cannot have \'select\' attribute any content other than \'Xsl:sort\' and \'Xsl:fallback\' instructions.";
    public static final String Xslt_RequiredAndSelect = "Mandatory parameter \'{0}\' must be empty and must not have a \'select\' attribute.";
    public static final String Xslt_NoSelectNoContent = "Element \'{0}\' must have either \'select\' attribute or non-empty content.";
    public static final String Xslt_NonTemplateTunnel = "Stylesheet or function parameter \'{0}\' cannot have attribute \'tunnel\'.";
    public static final String Xslt_RequiredOnFunction = "The \'required\' attribute must not be specified for parameter \'{0}\'. Function parameters are always mandatory.";
    public static final String Xslt_ExcludeDefault = "Value \'#default\' is used within the \'exclude-result-prefixes\' attribute and the parent element of this attribute has no default namespace.";
    public static final String Xslt_CollationSyntax = "The value of an \'default-collation\' attribute contains no recognized collation URI.";
    public static final String Xslt_AnalyzeStringDupChild = "\'Xsl:analyze-string\' cannot have second child with name \'{0}\'.";
    public static final String Xslt_AnalyzeStringChildOrder = "When both \'Xsl:matching-string\' and \'Xsl:non-matching-string\' elements are present, \'Xsl:matching-string\' element must come first.";
    public static final String Xslt_AnalyzeStringEmpty = "\'Xsl:analyze-string\' must contain either \'Xsl:matching-string\' or \'Xsl:non-matching-string\' elements or both.";
    public static final String Xslt_SortStable = "Only the first \'Xsl:sort\' element may have \'stable\' attribute.";
    /**
     * Holds escaped double quotes around strip and preserve, and has no placeholders.
     */
    public static final String Xslt_InputTypeAnnotations = "It is an error if there is a stylesheet module in the stylesheet that specifies \'input-type-annotations\'=\"strip\" and another stylesheet module that specifies \'input-type-annotations\'=\"preserve\".";

    //-------------------------------------------
    // Collation
    //-------------------------------------------

    public static final String Coll_BadOptFormat = "Collation option \'{0}\' is invalid. Options must have the following format: <option-name>=<option-value>.";
    /**
     * Each collation message takes the offending name or option as {0}.
     */
    public static final String Coll_Unsupported = "The collation \'{0}\' is not supported.";
    public static final String Coll_UnsupportedLanguage = "Collation language \'{0}\' is not supported.";
    public static final String Coll_UnsupportedOpt = "Unsupported option \'{0}\' in collation.";
    /**
     * {0} is the option and {1} the rejected value.
     */
    public static final String Coll_UnsupportedOptVal = "Collation option \'{0}\' cannot have the value \'{1}\'.";
    public static final String Coll_UnsupportedSortOpt = "Unsupported sort option \'{0}\' in collation.";

    //-------------------------------------------
    // Query
    //-------------------------------------------

    public static final String Qil_Validation = "QIL Validation Error! \'{0}\'.";
    /**
     * The limit appears only in the wording; nothing in this class enforces it.
     */
    public static final String XmlIl_TooManyParameters = "Functions may not have more than 65535 parameters.";
    /**
     * {0} is the type of item being built and {1} the type of the enclosing node.
     */
    public static final String XmlIl_BadXmlState = "An item of type \'{0}\' cannot be constructed within a node of type \'{1}\'.";
    public static final String XmlIl_BadXmlStateAttr = "Attribute and namespace nodes cannot be added to the parent element after a text, comment, pi, or sub-element node has already been added.";
    public static final String XmlIl_NmspAfterAttr = "Namespace nodes cannot be added to the parent element after an attribute node has already been added.";
    /**
     * Uses four arguments and repeats {1}. {0} and {1} are joined straight after xmlns with
     * nothing between them, so any separator must come from the arguments. {2} is the namespace
     * being declared and {3} the one the prefix already maps to.
     */
    public static final String XmlIl_NmspConflict = "Cannot construct namespace declaration xmlns{0}{1}=\'{2}\'. Prefix \'{1}\' is already mapped to namespace \'{3}\'.";
    /**
     * Same two arguments as Xslt_CannotLoadStylesheet: the URI first, then the returned type name.
     */
    public static final String XmlIl_CantResolveEntity = "Cannot query the data source object referenced by URI \'{0}\', because the provided XmlResolver returned an object of type \'{1}\'. Only Stream, XmlReader, and IXPathNavigable data source objects are currently supported.";
    public static final String XmlIl_NoDefaultDocument = "Query requires a default data source, but no default was supplied to the query engine.";
    public static final String XmlIl_UnknownDocument = "Data source \'{0}\' cannot be located.";
    /**
     * {0} is the local name and {1} the namespace.
     */
    public static final String XmlIl_UnknownParam = "Supplied XsltArgumentList does not contain a parameter with local name \'{0}\' and namespace \'{1}\'.";
    public static final String XmlIl_UnknownExtObj = "Cannot find a script or an extension object associated with namespace \'{0}\'.";
    public static final String XmlIl_CantStripNav = "White space cannot be stripped from input documents that have already been loaded. Provide the input document as an XmlReader instead.";
    public static final String XmlIl_ExtensionError = "An error occurred during a call to extension function \'{0}\'. See InnerException for a complete description of the error.";
    public static final String XmlIl_TopLevelAttrNmsp = "XmlWriter cannot process the sequence returned by the query, because it contains an attribute or namespace node.";

    /**
     * Three arguments in order: extension object, method name, parameter count. The
     * ambiguous-method message below uses the same order.
     */
    public static final String XmlIl_NoExtensionMethod = "Extension object \'{0}\' does not contain a matching \'{1}\' method that has {2} parameter(s).";
    public static final String XmlIl_AmbiguousExtensionMethod = "Ambiguous method call. Extension object \'{0}\' contains multiple \'{1}\' methods that have {2} parameter(s).";
    /**
     * {1} is printed before {0}, but callers still pass the object first and the method second;
     * the next two messages share that order.
     */
    public static final String XmlIl_NonPublicExtensionMethod = "Method \'{1}\' of extension object \'{0}\' cannot be called because it is not public.";
    public static final String XmlIl_GenericExtensionMethod = "Method \'{1}\' of extension object \'{0}\' cannot be called because it is generic.";
    public static final String XmlIl_ByRefType = "Method \'{1}\' of extension object \'{0}\' cannot be called because it has one or more ByRef parameters.";
    public static final String XmlIl_DocumentLoadError = "An error occurred while loading document \'{0}\'. See InnerException for a complete description of the error.";

    //-------------------------------------------
    // Compile
    //-------------------------------------------

    public static final String Xslt_CompileError = "XSLT compile error at {0}({1},{2}). See InnerException for details.";
    /**
     * Same opening as Xslt_CompileError but with no position arguments; Xslt_CompileError takes a
     * location and two values, placed like Xml_ErrorFilePosition.
     */
    public static final String Xslt_CompileError2 = "XSLT compile error.";
    public static final String Xslt_UnsuppFunction = "\'{0}()\' is an unsupported XSLT function.";
    public static final String Xslt_NotFirstImport = "\'Xsl:import\' instructions must precede all other element children of an \'Xsl:stylesheet\' element.";
    /**
     * Identical to Xslt_UnexpectedElement, with the child as {0} and the parent as {1}.
     */
    public static final String Xslt_UnexpectedKeyword = "\'{0}\' cannot be a child of the \'{1}\' element.";
    public static final String Xslt_InvalidContents = "The contents of \'{0}\' are invalid.";
    public static final String Xslt_CantResolve = "Cannot resolve the referenced document \'{0}\'.";
    public static final String Xslt_SingleRightAvt = "Right curly brace in the attribute value template \'{0}\' must be doubled.";
    /**
     * This and the next three AVT parse messages each take the attribute value template text as
     * {0}.
     */
    public static final String Xslt_OpenBracesAvt = "The braces are not closed in AVT expression \'{0}\'.";
    public static final String Xslt_OpenLiteralAvt = "The literal in AVT expression is not correctly closed \'{0}\'.";
    public static final String Xslt_NestedAvt = "AVT cannot be nested in AVT \'{0}\'.";
    public static final String Xslt_EmptyAvtExpr = "XPath Expression in AVT cannot be empty: \'{0}\'.";
    public static final String Xslt_InvalidXPath = "\'{0}\' is an invalid XPath expression.";
    public static final String Xslt_InvalidQName = "\'{0}\' is an invalid QName.";
    public static final String Xslt_NoStylesheetLoaded = "No stylesheet was loaded.";
    public static final String Xslt_TemplateNoAttrib = "The \'Xsl:template\' instruction must have the \'match\' and/or \'name\' attribute present.";
    /**
     * Close to Xslt_DupLocalVariable above; both take the name as {0}.
     */
    public static final String Xslt_DupVarName = "Variable or parameter \'{0}\' was duplicated within the same scope.";
    public static final String Xslt_WrongNumberArgs = "XSLT function \'{0}()\' has the wrong number of arguments.";
    public static final String Xslt_NoNodeSetConversion = "Cannot convert the operand to a node-set.";
    public static final String Xslt_NoNavigatorConversion = "Cannot convert the operand to \'Result tree fragment\'.";
    public static final String Xslt_FunctionFailed = "Function \'{0}()\' has failed.";

    // Format-number errors
    public static final String Xslt_InvalidFormat = "Format cannot be empty.";
    /**
     * The format messages are numbered 1 to 8 across two sections, with 6 and 7 placed under the
     * compiler errors below. Numbers 1 to 7 take the format string as {0}, and 7 also takes {1};
     * the unnumbered message and number 8 take no arguments.
     */
    public static final String Xslt_InvalidFormat1 = "Format \'{0}\' cannot have digit symbol after zero digit symbol before a decimal point.";
    public static final String Xslt_InvalidFormat2 = "Format \'{0}\' cannot have zero digit symbol after digit symbol after decimal point.";
    public static final String Xslt_InvalidFormat3 = "Format \'{0}\' has two pattern separators.";
    public static final String Xslt_InvalidFormat4 = "Format \'{0}\' cannot end with a pattern separator.";
    public static final String Xslt_InvalidFormat5 = "Format \'{0}\' cannot have two decimal separators.";
    public static final String Xslt_InvalidFormat8 = "Format string should have at least one digit or zero digit.";

    /**
     * The \n puts a line break after the heading, so the list passed as {0} starts on its own
     * line.
     */
    public static final String Xslt_ScriptCompileErrors = "Script compile errors:\n{0}";
    public static final String Xslt_ScriptInvalidPrefix = "Cannot find the script or external object that implements prefix \'{0}\'.";
    public static final String Xslt_ScriptDub = "Namespace \'{0}\' has a duplicate implementation.";
    public static final String Xslt_ScriptEmpty = "The \'msxsl:script\' element cannot be empty.";
    public static final String Xslt_DupDecimalFormat = "Decimal format \'{0}\' has a duplicate declaration.";
    /**
     * Worded like Xslt_CircularAttributeSet but names a variable as {0}.
     */
    public static final String Xslt_CircularReference = "Circular reference in the definition of variable \'{0}\'.";
    public static final String Xslt_InvalidExtensionNamespace = "Extension namespace cannot be \'null\' or an XSLT namespace URI.";
    public static final String Xslt_InvalidModeAttribute = "An \'Xsl:template\' element without a \'match\' attribute cannot have a \'mode\' attribute.";
    public static final String Xslt_MultipleRoots = "There are multiple root elements in the output XML.";
    public static final String Xslt_ApplyImports = "The \'Xsl:apply-imports\' instruction cannot be included within the content of an \'Xsl:for-each\' instruction or within an \'Xsl:template\' instruction without the \'match\' attribute.";
    /**
     * {0} is placed inside quotes after the fixed prefix.
     */
    public static final String Xslt_Terminate = "Transform terminated: \'{0}\'.";
    public static final String Xslt_InvalidPattern = "\'{0}\' is an invalid XSLT pattern.";
    public static final String Xslt_EmptyTagRequired = "The tag \'{0}\' must be empty.";

    //Compiler Errors
    public static final String Xslt_WrongNamespace = "The wrong namespace was used for XSL. Use \'http://www.w3.org/1999/XSL/Transform\'.";
    public static final String Xslt_InvalidFormat6 = "Format \'{0}\' has both  \'*\' and \'_\' which is invalid.";
    /**
     * {0} is the format string and {1} the part of it that is rejected.
     */
    public static final String Xslt_InvalidFormat7 = "Format \'{0}\' has \'{1}\' which is invalid.";
    /**
     * Takes no arguments, unlike Xslt_ScriptMixedLanguages, which names the namespace.
     */
    public static final String Xslt_ScriptMixLang = "Multiple scripting languages for the same namespace is not supported.";
    public static final String Xslt_ScriptInvalidLang = "The scripting language \'{0}\' is not supported.";
    public static final String Xslt_InvalidExtensionPermitions = "Extension object should not have wider permissions than the caller of the AddExtensionObject(). If wider permissions are needed, wrap the extension object.";

    // Transform Errors
    public static final String Xslt_InvalidParamNamespace = "Parameter cannot belong to XSLT namespace.";
    public static final String Xslt_DuplicateParametr = "Duplicate parameter: \'{0}\'.";
    /**
     * Two arguments: the variable name, then its select value.
     */
    public static final String Xslt_VariableCntSel = "The \'{0}\' variable has both a select attribute of \'{1}\' and non-empty contents.";
}
