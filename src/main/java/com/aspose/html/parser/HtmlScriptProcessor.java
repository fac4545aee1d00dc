/*
 * Rewrites an HTML string by parsing its inline scripts into statement trees, running them and
 * rendering the element tree back into the same string. parseDocument strips comments, normalizes
 * markup, wraps script bodies in CDATA and builds the tree; processScriptNodes passes each
 * script's text to parseStatements, which splits it into lines and routes each line through
 * parseLine by ParsedLine.kind. Handlers build Expression nodes and store them with emitStatement
 * in a container node or in the script's statement table, sharing state through one-element arrays
 * such as the line cursor. executeScripts then runs each table in order and calls onload
 * functions.
 */
package com.aspose.html.parser;

import aspose.pdf.html.HtmlWeb;

import com.aspose.html.HtmlDocument;
import com.aspose.html.parser.output.DocumentWriteNode;
import com.aspose.html.parser.statements.BranchNode;
import com.aspose.html.parser.statements.SwitchLabelNode;
import com.aspose.html.parser.statements.TryNode;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.System.NumericConverter;
import com.aspose.ms.System.PlatformInfo;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.Collections.DictionaryEntry;
import com.aspose.ms.System.Collections.HashTable;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Reflection.MemberInfo;
import com.aspose.ms.System.Threading.CultureContext;
import com.aspose.ms.lang.TagValueCast;

/**
 * The document field is read only when parseDocument creates the root element. The parsing methods
 * that recurse into parseLine are instance methods, while the helpers that build or register a
 * single node are static.
 */
public final class HtmlScriptProcessor {
    private static String[] arithmeticOperators;
    private HtmlDocument document;
    /**
     * Comma-delimited list of event attribute names. A lowercased attribute key matches when
     * ",key," occurs in it, so only onload and onloadstart match, and the outer commas stop
     * partial names such as load from matching.
     */
    private static String eventAttributes;
    private static int depth;
    private static int maxLoopCount;

    static {
        arithmeticOperators = new String[]
                {
                        "+", "-", "/", "*"
                };
        String[] tokens = new String[]{
                "{", "}", "if", "else", "for", "function"
        };
        eventAttributes = ",onload,onloadstart,";
        depth = 0;
        maxLoopCount = 2500;
    }

    public HtmlScriptProcessor(HtmlDocument document) {
        this.document = document;
    }

    /**
     * Walks the node tree depth first. For each script element it parses the element's text into
     * the node's globalVeriables table with no open statement, no container and place -1, so
     * emitStatement appends top-level statements to that table. Children are visited in index
     * order and each is stored back at its index.
     */
    private void processScriptNodes(HtmlNode[] pRef0_ref) {


        if ("script".equals(pRef0_ref[0].tagName)) {
            Expression[] lastStatement_ref = {null};
            Expression[] currentContext_ref = {null};
            // The table travels in a one-element array so the handlers can append to it; the final
            // reference is written back to the node afterwards.
            HashTable[] globalVeriables_ref = {pRef0_ref[0].globalVeriables};
            parseStatements(pRef0_ref, pRef0_ref[0].getText(), lastStatement_ref, currentContext_ref, -1, globalVeriables_ref);
            pRef0_ref[0].globalVeriables = globalVeriables_ref[0];
        }

        if (pRef0_ref[0].attributes.size() > 0) {
            for (DictionaryEntry pAttr : (Iterable<DictionaryEntry>) pRef0_ref[0].attributes) {
                StringUtil.contains(eventAttributes,
                        StringUtil.joinStrings(new String[]{",", StringUtil.toLowerCase(pAttr.getKey().toString()), ","}));
            }
        }

        if (pRef0_ref[0].children.size() > 0) {
            for (int k = 0; k < pRef0_ref[0].children.size(); k++) {
                HtmlNode pChild = (HtmlNode) pRef0_ref[0].children.get_Item(k);
                HtmlNode[] pChild_ref = {pChild};
                processScriptNodes(pChild_ref);
                pChild = pChild_ref[0];
                pRef0_ref[0].children.set_Item(k, pChild);
            }
        }
    }

    /**
     * Handles a document.write( line; the prefix test is case-insensitive. The argument text from
     * the first parenthesis on loses one leading ( and one trailing ), so document.write("a" + x)
     * yields "a" + x, which splitTopLevel breaks into parts. Operation parts become JExpression
     * nodes. Plain parts become ExpressionNode values, registered by name in the node's context
     * variables when no statement is open, and an already registered node of that name is reused.
     */
    private static void handleDocumentWrite(HtmlNode[] pRef0_ref,
                                            ParsedLine pParsedLine, Expression[] lastStatement_ref,
                                            Expression[] currentContext_ref, int place,
                                            HashTable[] globalVariables_ref) {
        if (StringUtil.startsWith(StringUtil.toLowerCase(pParsedLine.text), "document.write(")) {
            String content = StringUtil.substr(pParsedLine.text, StringUtil.indexOf(pParsedLine.text, "("),
                    pParsedLine.text.length() - StringUtil.indexOf(pParsedLine.text, "("));
            String[] content_ref = {content};
            trimDelimiters("(", ")", content_ref);
            content = content_ref[0];
            HtmlNode pNode = pRef0_ref[0];
            HashTable pParts = new HashTable();
            HashTable pTexts = JExpression.splitTopLevel(content);
            for (int a = 0; a < pTexts.size(); a++) {
                String text = pTexts.get_Item(a).toString();
                if (JExpression.isOperation(pTexts.get_Item(a).toString())) {
                    HtmlNode[] pNode_ref = {pNode};
                    JExpression pPart = new JExpression(pNode_ref, text, lastStatement_ref, currentContext_ref);
                    pNode = pNode_ref[0];
                    pParts.addItem(pParts.size(), pPart);
                } else if (lastStatement_ref[0] == null) {
                    ExpressionNode pVariable = new ExpressionNode(text, a);
                    if (!pNode.context.variables.containsKey(pVariable.name)) {
                        pNode.context.variables.addItem(pVariable.name, pVariable);
                    }
                    pParts.addItem(pParts.size(), pNode.context.variables.get_Item(pVariable.name));
                } else {
                    pParts.addItem(pParts.size(), new ExpressionNode(text, a));
                }
            }
            // Only part 0 is handed to the write node, which is emitted into currentContext_ref.
            emitStatement(currentContext_ref, new DocumentWriteNode((Expression) pParts.get_Item(Integer.valueOf(0)),
                    pRef0_ref[0].context), place, globalVariables_ref);
        }
    }

    /**
     * Wraps the trimmed line in a FlowCommand and emits it into the current container.
     * executeScripts later reads a FlowCommand's name to decide whether the rest of a script's
     * statement list runs.
     */
    private static void addFlowCommand(HtmlNode[] pRef0_ref, ParsedLine pParsedLine, Expression[] lastStatement_ref, Expression[] currentContext_ref, int place, HashTable[] outputTable_ref) {
        String msg = StringUtil.joinStrings(new String[]{"   AddFlowCommand: ", StringUtil.trim(pParsedLine.text)});
        HtmlElement.flushLog();

        emitStatement(currentContext_ref, new FlowCommand(pRef0_ref, StringUtil.trim(pParsedLine.text),
                lastStatement_ref, currentContext_ref), place, outputTable_ref);
    }

    /**
     * Splits a comma-separated declaration list into one ExpressionNode per item, registers each
     * through addContainerVariable and emits each as its own statement. From the second piece on,
     * a piece whose split on the double-quote character gives an even count is taken as the rest
     * of a string literal begun earlier and is rejoined to the previous item with its comma
     * restored.
     */
    private static void handleVariableList(HtmlNode[] pRef0_ref, Expression[] lastStatement_ref, Expression[] currentContext_ref, ParsedLine pParsedLine, int place, HashTable[] globalVeriables_ref) {
        // var a = 0, b = 0;
        String[] p = StringUtil.split(pParsedLine.text, new String[]{","}, 1);
        ArrayList list = new ArrayList();
        for (int i = 0; i < ArrayBase.wrap(p).getLength(); i++) {
            // a comma inside a string literal: join the part back to the previous one
            if (i > 0 && (ArrayBase.wrap(StringUtil.split(p[i], new String[]{"\""}, 1)).getLength() % 2) == 0) {
                list.set_Item(list.size() - 1, list.get_Item(list.size() - 1) + "," + p[i]);
            } else {
                list.addItem(p[i]);
            }
        }

        for (int i = 0; i < list.size(); i++) {
            ExpressionNode pVariable =
                    new ExpressionNode(list.get_Item(i).toString(), 0);
            Expression[] nonuseless = {pVariable};
            addContainerVariable(pRef0_ref, lastStatement_ref, currentContext_ref,
                    nonuseless);
            emitStatement(currentContext_ref, nonuseless[0], place, globalVeriables_ref);
        }
    }

    /**
     * Counts opened and closed in the current line by how much shorter the line gets when each is
     * removed, then appends the following lines, without a separator, until the counts match or
     * the last line is reached. The cursor is left on the last line consumed, so the caller's line
     * loop resumes after it. Example: list = [1 then , 2] gives counts 1/0, then 1/1, returning
     * list = [1, 2]. Called on the last line, it returns that line unchanged.
     */
    private static String readBalancedSegment(String[] lines, int[] linePosition, String opened, String closed) {
        int length = lines[linePosition[0]].length();
        int openedCount = length - StringUtil.replace(lines[linePosition[0]], opened, "").length();
        int closedCount = length - StringUtil.replace(lines[linePosition[0]], closed, "").length();
        String segment = lines[linePosition[0]];
        while (linePosition[0] < ArrayBase.wrap(lines).getLength() - 1) {
            linePosition[0]++;
            int lineLength = lines[linePosition[0]].length();
            openedCount += lineLength - StringUtil.replace(lines[linePosition[0]], opened, "").length();
            closedCount += lineLength - StringUtil.replace(lines[linePosition[0]], closed, "").length();
            segment = StringUtil.concat(segment, lines[linePosition[0]]);
            if (openedCount == closedCount) {
                break;
            }
        }
        return segment;
    }

    /** The object literal read from source (JExpression's name for parseObjectLiteral). */
    static FunctionCallNode readBalancedSegment(HtmlNode[] pRef0_ref, Expression[] pContext_ref, Expression[] pRef2_ref,
                                                String[] lines, int[] linePosition, String source, int place,
                                                HashTable[] globalVariables_ref) {
        // Delegates unchanged to parseObjectLiteral, which also registers the literal and emits it
        // into the container before returning it.
        return parseObjectLiteral(pRef0_ref, pContext_ref, pRef2_ref, lines, linePosition, source, place, globalVariables_ref);
    }

    /**
     * Reads one assignment line. It first extends the line over the following lines when its
     * parentheses, or failing that its square brackets, are unbalanced. It then drops a leading
     * var and splits the statement into target and value for linkAssignment.
     */
    private static void handleAssignment(HtmlNode[] pRef0_ref, ParsedLine pParsedLine, Expression[] lastStatement_ref, Expression[] currentContext_ref,
                                         String[] lines, int[] linePosition, int place, HashTable[] globalVariables_ref) {
        String source = StringUtil.trim(pParsedLine.text);

        // check for multiline operator
        if (source.length() - StringUtil.replace(source, "(", "").length() !=
                source.length() - StringUtil.replace(source, ")", "").length()) {
            source = readBalancedSegment(lines, linePosition, "(", ")");
        } else if (source.length() - StringUtil.replace(source, "[", "").length() !=
                source.length() - StringUtil.replace(source, "]", "").length()) {
            source = readBalancedSegment(lines, linePosition, "[", "]");
        }

        if (StringUtil.startsWith(StringUtil.trim(source), StringUtil.joinStrings(new String[]{"var", " "}))) {
            source = StringUtil.substr(StringUtil.trim(source), 4, StringUtil.trim(source).length() - 4);
        }

        String[] statementpost = new String[2];
        String[] source_ref = new String[]{source};
        // The compound-operator test runs on the text returned by JExpression.stripStringLiterals
        // with all spaces removed, so x + = 1 is caught as well as x += 1. Positions are still
        // taken from the original source.
        JExpression.stripStringLiterals(source_ref);
        String sourceR1 = source_ref[0];
        String compact = StringUtil.replace(sourceR1, " ", "");
        // Compound form: the target is everything before the last + at or before the first =, and
        // the value is rebuilt as target + rest. Example: in x += 2, the first = is at 3 and the +
        // at 2, giving target "x " and value "x + 2".
        if (StringUtil.contains(compact, "+=")) {
            int pos1 = StringUtil.indexOf(source, "=");
            int pos = source.lastIndexOf('+', pos1);
            statementpost[0] = StringUtil.substr(source, 0, pos);
            statementpost[1] = StringUtil.joinStrings(new String[]{statementpost[0], "+", StringUtil.substringFrom(source, pos1 + 1)});
        } else if (StringUtil.contains(compact, "-=")) {
            int pos1 = StringUtil.indexOf(source, "=");
            int pos = source.lastIndexOf('-', pos1);
            statementpost[0] = StringUtil.substr(source, 0, pos);
            statementpost[1] = StringUtil.joinStrings(new String[]{statementpost[0], "-", StringUtil.substringFrom(source, pos1 + 1)});
        } else if (StringUtil.contains(source, "=")) {
            statementpost[0] = StringUtil.substr(source, 0, StringUtil.lastIndexOf(source, '='));
            statementpost[1] = StringUtil.replace(source, StringUtil.joinStrings(new String[]{statementpost[0], "="}), "");
        } else {
            statementpost[0] = source;
        }
        linkAssignment(pRef0_ref, statementpost, source, lastStatement_ref, currentContext_ref, place, globalVariables_ref);
    }

    /**
     * Builds an AssignmentNode from a target/value pair and emits it at place into
     * currentContext_ref. A target that JExpression.isOperation accepts is parsed as an
     * expression. Any other target becomes a new ExpressionNode registered through
     * addContainerVariable; when that name is already registered, the registry keeps its old node
     * while pLeft is still the new one.
     */
    private static void linkAssignment(HtmlNode[] pRef0_ref, String[] statement, String source,
                                       Expression[] lastStatement_ref, Expression[] currentContext_ref, int place, HashTable[] globalVariables_ref) {
        ScriptContext pContext = new ScriptContext();
        //Assignment

        statement[0] = StringUtil.stripChars(statement[0], ' ', '\r', '\n', '\t');
        statement[1] = StringUtil.stripChars(statement[1], ' ', '\r', '\n', '\t');

        Expression pLeft = null;
        if (JExpression.isOperation(statement[0])) {
            pLeft = new JExpression(pRef0_ref, statement[0], lastStatement_ref,
                    currentContext_ref);
        } else {

            Expression pVariable =
                    new ExpressionNode(statement[0], 0);
            Expression[] pVariable_ref = {pVariable};
            addContainerVariable(pRef0_ref, lastStatement_ref, currentContext_ref, pVariable_ref);
            pVariable = pVariable_ref[0];
            pLeft = pVariable;
        }

        Expression pRight = null;
        // A value that opens a block is treated as an object literal. parseObjectLiteral gets an
        // empty line array and a cursor of -1, but because the value text is non-empty it reads
        // nothing from them and works on that text alone.
        if (JExpression.isBlockStart(statement[1])) {
            int[] written_ref = {-1};
            pRight = parseObjectLiteral(pRef0_ref, lastStatement_ref,
                    currentContext_ref, new String[0], written_ref, statement[1], place, globalVariables_ref);
        } else if (JExpression.isOperation(statement[1])) {
            pRight = new JExpression(pRef0_ref, statement[1], lastStatement_ref,
                    currentContext_ref);
        } else {
            pRight = new ExpressionNode(statement[1], 0);
        }

        // The assignment is tied to the script node's context, and its source is the statement as
        // read, not the rebuilt x + 2 form of a compound operator.
        AssignmentNode pAssignment =
                new AssignmentNode(pRef0_ref[0].context, null, pLeft, pRight);
        pAssignment.source = source;
        Expression pStatement = pAssignment;
        emitStatement(currentContext_ref, pStatement, place, globalVariables_ref);
    }


    /**
     * Registers a variable node in the scope that the parse state selects, testing the cases in
     * order. An empty name is ignored. A node whose parent is a FunctionCallNode joins that call's
     * arguments. Inside a for-in loop it goes to the script context or to the loop. A TryNode or
     * FunctionCallNode container takes nothing. Otherwise the script context or the last statement
     * receives it. Every add is guarded, so an existing name is never overwritten.
     */
    public static void addContainerVariable(HtmlNode[] pRef0_ref,
                                            Expression[] lastStatement_ref, Expression[] pRef2_ref, Expression[] pRef3_ref) {

        String msg = StringUtil.joinStrings(new String[]{
                "   AddContainerVariable: ",
                pRef3_ref[0] != null ? pRef3_ref[0].source : "null"
        });
        HtmlElement.flushLog();

        if ("".equals(pRef3_ref[0].name)) {
            return;
        }

        // The parent's name is resolved with no function reference. findVariable therefore
        // searches only the script context when no statement is open (functions before variables),
        // or only the last statement's variables otherwise. Nothing is registered when it finds
        // nothing, and an argument of the same name, compared case-insensitively, is not added
        // twice.
        if ((pRef3_ref[0].parent instanceof FunctionCallNode)) {
            Expression[] pParam_ref = {null};
            findVariable(pRef0_ref, lastStatement_ref, pRef3_ref[0].parent.name, null,
                    pParam_ref);
            Expression pParam = pParam_ref[0];
            if (pParam == null) {
                return;
            }

            boolean found = false;
            for (int c = 0; c < pParam.arguments.size(); c++) {
                Expression pArg =
                        TagValueCast.cast(pParam.arguments.get_Item(Integer.valueOf(c)), Expression.class);
                if (StringUtil.equalsIgnoreCase(pArg.name, pRef3_ref[0].name)) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                pParam.arguments.addItem(pParam.arguments.size(), pRef3_ref[0]);
            }
            return;
        }

        // for id in
        if ((lastStatement_ref[0] instanceof LoopNode)
                && "in".equals(lastStatement_ref[0].name)) {
            if (lastStatement_ref[0].parent == null) {
                if (!pRef0_ref[0].context.variables.containsKey(pRef3_ref[0].name)) {
                    pRef0_ref[0].context.variables.addItem(pRef3_ref[0].name, pRef3_ref[0]);
                }
            } else if (lastStatement_ref[0].parent instanceof Expression) {
                if (!lastStatement_ref[0].variables.containsKey(pRef3_ref[0].name)) {
                    lastStatement_ref[0].variables.addItem(pRef3_ref[0].name, pRef3_ref[0]);
                }
            }
            return;
        }

        // This case also covers property names parsed by parseObjectLiteral, whose container is
        // the literal node, so those names enter no scope unless an earlier case applied.
        if ((pRef2_ref[0] != null)
                && (pRef2_ref[0] instanceof TryNode)
                || (pRef2_ref[0] instanceof FunctionCallNode)) {
            return;
        }

        if (lastStatement_ref[0] == null) {
            if (!pRef0_ref[0].context.variables.containsKey(pRef3_ref[0].name)) {
                pRef0_ref[0].context.variables.addItem(pRef3_ref[0].name, pRef3_ref[0]);
            }
        } else if (!lastStatement_ref[0].variables.containsKey(pRef3_ref[0].name)) {
            lastStatement_ref[0].variables.addItem(pRef3_ref[0].name, pRef3_ref[0]);
        }

    }

    /**
     * Replaces a variable by name. With no context, the entry in the script context is set whether
     * or not it existed. Under a context, only a name the context already holds is overwritten;
     * otherwise nothing happens.
     */
    public static void replaceVariable(HtmlNode[] pRef0_ref, Expression[] context,
                                       Expression pVariable) {
        if (context[0] == null) {
            pRef0_ref[0].context.variables.set_Item(pVariable.name, pVariable);
        } else {
            if (context[0].variables.containsKey(pVariable.name)) {
                {
                    context[0].variables.set_Item(pVariable.name, pVariable);
                }
            }
        }
    }

    /**
     * Looks a name up in the current scope and writes a hit to result[0]. On a miss, result is
     * left as it was, so callers start it at null. At top level a function wins over a variable of
     * the same name. Inside a statement, a ReferenceNode's own name is first tried among the
     * statement's functions, then functionName among its variables.
     */
    public static void findVariable(HtmlNode[] node, Expression[] lastStatement_ref,
                                    String functionName, Expression functionReference,
                                    Expression[] result) {
        if (lastStatement_ref[0] == null) {
            if (node[0].context.functions.containsKey(functionName)) {
                result[0] = (Expression) node[0].context.functions.get_Item(functionName);
            } else if (node[0].context.variables.containsKey(functionName)) {
                Expression pVariable = (Expression) node[0].context.variables.get_Item(functionName);


                result[0] = pVariable;
            }
        } else {
            if ((functionReference instanceof ReferenceNode)
                    && lastStatement_ref[0].functions.containsKey(functionReference.name)) {
                result[0] = (Expression) lastStatement_ref[0].functions.get_Item(functionReference.name);
                return;
            }

            if (lastStatement_ref[0].variables.containsKey(functionName)) {
                result[0] = (Expression) lastStatement_ref[0].variables.get_Item(functionName);
            }
        }
    }

    /**
     * Turns script text into statements. Braces are first put on lines of their own so that block
     * handlers can recognise them by comparing a whole line with { or }. The text is then split at
     * semicolons, carriage returns, newlines and tabs, so a JavaScript for header becomes three
     * lines.
     */
    public final void parseStatements(HtmlNode[] pRef0_ref, String source,
                                      Expression[] lastStatement_ref, Expression[] pRef2_ref, int place,
                                      HashTable[] globalVeriables_ref) {
        source = StringUtil.replace(StringUtil.replace(source, "{", "\n{\n"), "}", "\n}\n");
        ArrayList lines = new ArrayList(
                ArrayBase.wrap(StringUtil.split(source, new String[]{";", "\r", "\n", "\t"}, 1)));
        // join operations that continue on the next line
        int i = 0;
        while (i < lines.size()) {
            String trimedLine = StringUtil.trim(lines.get_Item(i).toString());
            // A line ending in +, a comma or a backslash (but not ++) is merged with the next
            // line. Its last character is cut and re-added unless it is a backslash, so, with no
            // trailing spaces, a = 1 + followed by 2 becomes a = 1 +2. The index does not advance,
            // so a chain of continuations merges in turn; blank lines are removed.
            if ((StringUtil.endsWith(trimedLine, "+")
                    || StringUtil.endsWith(trimedLine, ",")
                    || StringUtil.endsWith(trimedLine, "\\"))
                    && (i < lines.size() - 1)
                    && !StringUtil.endsWith(trimedLine, "++")) {
                String ch = StringUtil.substr(lines.get_Item(i).toString(), lines.get_Item(i).toString().length() - 1, 1);
                if ("\\".equals(ch)) {
                    ch = "";
                }
                String line = StringUtil.substr(lines.get_Item(i).toString(), 0, lines.get_Item(i).toString().length() - 1);
                lines.set_Item(i, StringUtil.joinStrings(new String[]{line, ch, lines.get_Item(i + 1).toString()}));
                lines.removeAt(i + 1);
            } else if ("".equals(StringUtil.trim(lines.get_Item(i).toString()))) {
                lines.removeAt(i);
            } else {
                i++;
            }
        }
        String[] arrayLines = (String[]) ArrayBase.unwrap(lines.toArray(TagValueCast.typeOf(String.class)));
        // parseLine moves the cursor forward when a block handler consumes following lines. The
        // value is copied back so that the loop resumes after the last consumed line.
        for (int i1 = 0; i1 < ArrayBase.wrap(arrayLines).getLength(); i1++) {
            int[] i1_ref = {i1};
            parseLine(pRef0_ref, lastStatement_ref, pRef2_ref, arrayLines, i1_ref,
                    place, globalVeriables_ref);
            i1 = i1_ref[0];
        }
    }

    /**
     * Classifies one line with ParsedLine and sends it to the matching handler. lastStatement_ref
     * is the statement whose scope is open for variable lookups and registration, and pRef2_ref is
     * the container that receives emitted statements. Block handlers get the cursor and leave it
     * on the last line they used. A line starting with // is skipped after being trimmed in place.
     */
    private void parseLine(HtmlNode[] pRef0_ref, Expression[] lastStatement_ref,
                           Expression[] pRef2_ref, String[] lines,
                           int[] linePosition, int place, HashTable[] globalVeriables_ref) {
        String currentFunctionName = "";
        if (lastStatement_ref[0] != null) {
            if (lastStatement_ref[0] instanceof EmptyNode) {
                currentFunctionName = ((EmptyNode) lastStatement_ref[0]).name;
            }
        }
        {
            lines[linePosition[0]] = StringUtil.trim(lines[linePosition[0]]);
            if (StringUtil.startsWith(lines[linePosition[0]], "//")) {
                return;
            }

        }

        ParsedLine pParsedLine =
                new ParsedLine(lines, linePosition, pRef0_ref[0]);
        String msg = StringUtil.joinStrings(new String[]{"ParseLine: ", lines[linePosition[0]], "  code type: "})
                + ((MemberInfo[]) TagValueCast.typeOf(ParsedLine.class).getFields(24))[pParsedLine.kind];
        HtmlElement.flushLog();

        // Kinds with no case here produce no statement.
        switch (pParsedLine.kind) {
            case 2:
                parseIfElse(pRef0_ref, lastStatement_ref, pRef2_ref, lines,
                        linePosition, place, globalVeriables_ref);
                break;
            // parseLoop receives the last-statement slot rather than the container; it parents the
            // loop to that statement and emits it there, so at top level the loop goes to the
            // script table.
            case 13:
                parseLoop(pRef0_ref, lastStatement_ref, lines, linePosition,
                        place, globalVeriables_ref);
                break;
            case 17:
                handleVariableList(pRef0_ref, lastStatement_ref, pRef2_ref, pParsedLine,
                        place, globalVeriables_ref);
                break;
            case 5:
                emitExpression(pRef0_ref, pParsedLine, lastStatement_ref, pRef2_ref,
                        place, globalVeriables_ref);
                break;
            case 6:
                emitExpression(pRef0_ref, pParsedLine, lastStatement_ref, pRef2_ref,
                        place, globalVeriables_ref);
                break;
            case 8:
            case 14:
                addFlowCommand(pRef0_ref, pParsedLine, lastStatement_ref, pRef2_ref,
                        place, globalVeriables_ref);
                break;
            // A throw argument is parenthesized by wrapping everything after the last space, so
            // throw err becomes throw (err). A bare throw, or one already written as throw( once
            // spaces are removed, is left alone.
            case 16:
                {
                    String ex = StringUtil.trimLeading(lines[linePosition[0]]);


                    if (!"throw".equals(StringUtil.trim(ex))
                            && !StringUtil.contains(StringUtil.replace(ex, " ", ""),
                            StringUtil.joinStrings(new String[]{"throw", "("}))) {
                        ex = StringUtil.insertAt(ex, StringUtil.lastIndexOf(ex, ' ') + 1, "(");
                        ex = StringUtil.insertAt(ex, ex.length(), ")");
                    }
                    Expression pExpression = new JExpression(pRef0_ref, ex, lastStatement_ref, pRef2_ref);
                    emitStatement(pRef2_ref, pExpression, place,
                            globalVeriables_ref);
                }
                break;
            case 12:
                // The empty source makes parseObjectLiteral take the name from this line and the
                // body from the following lines.
                parseObjectLiteral(pRef0_ref, lastStatement_ref, pRef2_ref, lines, linePosition, "", place, globalVeriables_ref);
                break;
            case 11:
                handleAssignment(pRef0_ref, pParsedLine, lastStatement_ref, pRef2_ref, lines, linePosition, place, globalVeriables_ref);
                break;
            case 9:
                // The declared function is registered in the last statement when that is a
                // function and in the script context otherwise; it is not emitted as a statement.
                parseFunctionDeclaration(pRef0_ref, lastStatement_ref, lines, linePosition, place, globalVeriables_ref);
                break;
            case 0:
                handleDocumentWrite(pRef0_ref, pParsedLine, lastStatement_ref, pRef2_ref, place, globalVeriables_ref);
                break;
            case 3:
                parseSwitch(pRef0_ref, lastStatement_ref, pRef2_ref, lines,
                        linePosition, place, globalVeriables_ref);
                break;
            // Conditional assignment such as var r = (a > b) ? x : y. After var is dropped, the
            // condition is the text between the first = and ?, losing one outer parenthesis pair
            // to become a > b. The first value is x, between ? and :; the second is y, after :;
            // the target is r, before the =. The result is a BranchNode with a condition branch
            // assigning the first value and an else branch assigning the second.
            case 4:
                {
                    String source = StringUtil.trim(lines[linePosition[0]]);
                    if (StringUtil.startsWith(source, "var ")) {
                        source = StringUtil.remove(source, 0, 4);
                    }
                    String term = StringUtil.substr(source, StringUtil.indexOf(source, "=") + 1, StringUtil.indexOf(source, "?") - StringUtil.indexOf(source, "=") - 1);
                    String[] term_ref = {term};
                    trimDelimiters("(", ")", term_ref);
                    term = term_ref[0];
                    String first = StringUtil.substr(source, StringUtil.indexOf(source, "?") + 1, StringUtil.indexOf(source, ":") - StringUtil.indexOf(source, "?") - 1);
                    String second = StringUtil.substr(source, StringUtil.indexOf(source, ":") + 1, source.length() - StringUtil.indexOf(source, ":") - 1);
                    String varName = StringUtil.substr(source, 0, StringUtil.indexOf(source, "="));

                    BranchNode pTernar = new BranchNode();
                    pTernar.source = lines[linePosition[0]];

                    // Both branch conditions are parsed with the ternary node, not the enclosing
                    // statement, in the last-statement slot.
                    Expression[] cheat = {pTernar};
                    JExpression pJTerm = new JExpression(pRef0_ref, term, cheat, pRef2_ref);
                    Expression pTernarRef = cheat[0];
                    BranchNode pFirstStatement = new BranchNode();
                    pFirstStatement.children.addItem(pFirstStatement.children.size(), pJTerm);
                    // Each branch keeps its condition as its first child, and its assignment in
                    // its statement list, with the target and value parsed against the enclosing
                    // statement.
                    pFirstStatement.statements.addItem(pFirstStatement.statements.size(), new AssignmentNode(pRef0_ref[0].context, pRef0_ref[0], new JExpression(pRef0_ref, varName, lastStatement_ref, pRef2_ref), new JExpression(pRef0_ref, first, lastStatement_ref, pRef2_ref)));
                    cheat[0] = pTernarRef;
                    JExpression pEmply = new JExpression(pRef0_ref, "", cheat, pRef2_ref);
                    BranchNode pSecondStatement = new BranchNode();
                    pSecondStatement.isElse = true;
                    pSecondStatement.children.addItem(pSecondStatement.children.size(), pEmply);
                    pSecondStatement.statements.addItem(pSecondStatement.statements.size(), new AssignmentNode(pRef0_ref[0].context, pRef0_ref[0], new JExpression(pRef0_ref, varName,
                            lastStatement_ref, pRef2_ref), new JExpression(pRef0_ref, second, lastStatement_ref, pRef2_ref)));
                    pTernar.children.addItem(pTernar.children.size(), pFirstStatement);
                    pTernar.children.addItem(pTernar.children.size(), pSecondStatement);
                    emitStatement(pRef2_ref, pTernar, place, globalVeriables_ref);
                }
                break;
            case 1:
                parseTryCatch(pRef0_ref, lastStatement_ref, pRef2_ref, lines,
                        linePosition, place, globalVeriables_ref);
                break;
            // Here the last-statement slot also serves as the container. With no open statement
            // the expression goes to the script table, and inside an EmptyNode it joins that
            // function's statements.
            case 10:
                // expression added to the enclosing statement
                emitStatement(lastStatement_ref, new JExpression(pRef0_ref, pParsedLine.text, lastStatement_ref, pRef2_ref),
                        place, globalVeriables_ref);
                break;
            // skipBlock only moves the cursor past the following brace-balanced block; nothing in
            // that block is parsed or emitted.
            case 18:
                skipBlock(pRef0_ref, lines, linePosition);
                break;
            default:
                break;
        }
    }

    /**
     * Parses one if, else if or else header into a new branch of pAST_ref[0]. The text before the
     * first ( becomes the node's name, overwritten by each header, and the parenthesized rest
     * becomes the condition. A statement that follows the condition on the same line is returned
     * through pRef4_ref and removed from the condition text. Each call adds one BranchNode child
     * whose first child is the condition, so repeated calls collect the chain's branches in order.
     */
    private static void parseFunctionCall(BranchNode[] pAST_ref, HtmlNode[] pRef0_ref,
                                          String[] lines, int[] linePosition, Expression[] lastStatement_ref, Expression[] pRef3_ref, String[] pRef4_ref) {
        String mask = "";
        String func;
        if (StringUtil.contains(lines[linePosition[0]], "(")) {
            func = StringUtil.trim(
                    StringUtil.substr(lines[linePosition[0]], 0,
                            StringUtil.indexOf(lines[linePosition[0]], "(")));

            mask = StringUtil.substr(lines[linePosition[0]],
                    StringUtil.indexOf(lines[linePosition[0]], "("),
                    lines[linePosition[0]].length() - StringUtil.indexOf(lines[linePosition[0]], "("));

        } else {
            func = StringUtil.trim(lines[linePosition[0]]);
        }

        pAST_ref[0].name = func;
        BranchNode pChild = pAST_ref[0];

        Expression[] dummy_ref = {pChild};
        // An empty JExpression is constructed with the branch node in the last-statement slot and
        // is not stored here.
        new JExpression(pRef0_ref, "", dummy_ref, pRef3_ref);

        pChild = new BranchNode();

        // split off a statement that follows the condition on the same line
        int a = 0;
        int args = 0;
        int bracers = 0;
        // Counts ( and ) until they first balance; any characters left after that point are the
        // inline statement. Example: for mask (a) x = 1 the counts balance after index 2, so " x =
        // 1" is returned and mask becomes (a).
        while (a < mask.length()) {
            if (mask.charAt(a) == '(') {
                args++;
            }
            if (mask.charAt(a) == ')') {
                bracers++;
            }
            a++;
            if (args != 0 && args == bracers && a < mask.length()) {
                pRef4_ref[0] = StringUtil.substr(mask, a, mask.length() - a);
                mask = StringUtil.replace(mask, pRef4_ref[0], "");
                break;
            }
        }

        String params = mask;

        String[] params_ref = {params};
        trimDelimiters("(", ")", params_ref);
        params = params_ref[0];
        JExpression pArgument;
        // An empty condition, as for a plain else, is replaced by true and the branch is flagged
        // isElse.
        if (!"".equals(params)) {
            pArgument = new JExpression(pRef0_ref, params, lastStatement_ref,
                    pRef3_ref);
        } else {
            pArgument = new JExpression(pRef0_ref, "true", lastStatement_ref,
                    pRef3_ref);
            pChild.isElse = true;
        }

        pChild.children.addItem(pChild.children.size(), pArgument);
        pAST_ref[0].children.addItem(pAST_ref[0].children.size(), pChild);
    }

    /**
     * Parses a switch, case or default line into the one SwitchLabelNode passed in, so a whole
     * switch builds up a single node whose name records the latest keyword. switch (x) sets
     * switchValue. case 1: appends a BranchNode named case whose first child is the value 1.
     * default: gives the label a fresh defaultValue branch. A trailing colon and one outer
     * parenthesis pair are removed before the value is parsed.
     */
    private static void parseSwitchLabel(SwitchLabelNode[] pLabel_ref, Expression[] lastStatement_ref, HtmlNode[] pRef0_ref,
                                         String[] lines, int[] linePosition) {

        String mask = "";
        String label = "";
        if (StringUtil.contains(lines[linePosition[0]], "(")) {
            mask = StringUtil.trim(StringUtil.substr(lines[linePosition[0]], 0,
                    StringUtil.indexOf(lines[linePosition[0]], "(")));
            label = StringUtil.substr(lines[linePosition[0]],
                    StringUtil.indexOf(lines[linePosition[0]], "("),
                    lines[linePosition[0]].length() - StringUtil.indexOf(lines[linePosition[0]], "("));

        } else if (StringUtil.startsWith(StringUtil.trim(lines[linePosition[0]]), "case")) {
            mask = "case";
            label = StringUtil.trim(StringUtil.replace(lines[linePosition[0]], "case", ""));
        } else if (StringUtil.startsWith(StringUtil.trim(lines[linePosition[0]]), "default")) {
            mask = "default";
            label = StringUtil.trim(StringUtil.replace(lines[linePosition[0]], "default", ""));
        }

        if (StringUtil.endsWith(StringUtil.trim(label), ":")) {
            label = StringUtil.remove(StringUtil.trim(label), label.length() - 1, 1);
        }

        pLabel_ref[0].name = mask;
        SwitchLabelNode pChild = pLabel_ref[0];
        JExpression pExpr = null;

        {
            String[] label_ref = {label};
            trimDelimiters("(", ")", label_ref);
            label = label_ref[0];
            Expression[] virtParent_ref = {pChild};
            // The value is parsed with the label node in the last-statement slot and the caller's
            // statement as container.
            pExpr = new JExpression(pRef0_ref, label, virtParent_ref, lastStatement_ref);
        }

        if ("switch".equals(pLabel_ref[0].name)) {
            // value of the switch statement itself
            pLabel_ref[0].switchValue = pExpr;
        } else if ("default".equals(pLabel_ref[0].name)) {
            pLabel_ref[0].defaultValue = new BranchNode();
        } else if ("case".equals(pLabel_ref[0].name)) {
            BranchNode pAST = new BranchNode();
            pAST.name = "case";
            pAST.children.addItem(pAST.children.size(), pExpr);
            pLabel_ref[0].children.addItem(pLabel_ref[0].children.size(), pAST);
        }
    }

    /**
     * Parses a switch block line by line until its brace lines balance. A case or default line
     * starts a new target through parseSwitchLabel. Other lines are parsed into the newest case
     * branch, or into defaultValue while the latest label is default. After a break line, lines
     * are skipped until the next case or default. The finished label node is emitted into the
     * container.
     */
    private void parseSwitch(HtmlNode[] pRef0_ref, Expression[] lastStatement_ref, Expression[] pRef2_ref,
                             String[] lines, int[] linePosition, int place, HashTable[] globalVeriables_ref) {
        SwitchLabelNode pLabel = new SwitchLabelNode();
        SwitchLabelNode[] pLabel_ref = {pLabel};
        parseSwitchLabel(pLabel_ref, pRef2_ref, pRef0_ref, lines, linePosition);
        pLabel = pLabel_ref[0];
        int braces = 0;
        int bracers = 0;
        boolean isBreak = false;
        while (linePosition[0] < ArrayBase.wrap(lines).getLength()) {
            linePosition[0]++;
            ParsedLine pParsedLine =
                    new ParsedLine(lines, linePosition, pRef0_ref[0]);

            if ("break".equals(StringUtil.trim(lines[linePosition[0]]))) {
                isBreak = true;
            }

            if ("{".equals(StringUtil.trim(pParsedLine.text))) {
                braces++;
            }
            if ("}".equals(StringUtil.trim(pParsedLine.text))) {
                bracers++;
            }

            String ahead = "";
            if (ArrayBase.wrap(lines).getLength() > (linePosition[0] + 1)) {
                ahead = StringUtil.trim(lines[linePosition[0] + 1]);
            }

            // Brace lines consumed by nested handlers through parseLine are passed over by the
            // cursor and never seen here, so only this block's own braces are counted and the loop
            // stops on its closing brace.
            if (braces == bracers) {
                break;
            }

            if (StringUtil.startsWith(StringUtil.trim(lines[linePosition[0]]), "case")
                    || StringUtil.startsWith(
                    StringUtil.trim(lines[linePosition[0]]), "default")) {
                isBreak = false;
                pLabel_ref[0] = pLabel;
                parseSwitchLabel(pLabel_ref, pRef2_ref, pRef0_ref, lines, linePosition);
                pLabel = pLabel_ref[0];
            } else if (!isBreak) {
                // != "break"; the lines after "default" go to its own branch
                Expression pChild = "default".equals(pLabel.name) ? pLabel.defaultValue
                        : (Expression) pLabel.children.get_Item(pLabel.children.size() - 1);
                Expression[] pChild_ref = {pChild};
                parseLine(pRef0_ref, lastStatement_ref, pChild_ref, lines, linePosition,
                        place, globalVeriables_ref);
                pChild = pChild_ref[0];
            }
        }
        emitStatement(pRef2_ref, pLabel, place, globalVeriables_ref);
    }

    /**
     * Builds a BranchNode for an if chain. Without an inline statement, it reads lines until the
     * braces balance and neither this line nor the next starts with else; else lines add a branch,
     * and other lines are parsed into the newest branch. Example: if (a), {, x = 1, }, else, {, y
     * = 2, } reaches 1/1 at the first }, continues because else follows, adds the else branch, and
     * stops at the last } with 2/2.
     */
    private void parseIfElse(HtmlNode[] pRef0_ref,
                             Expression[] lastStatement_ref, Expression[] pRef2_ref,
                             String[] lines, int[] linePosition, int place, HashTable[] globalVeriables_ref) {

        BranchNode pAST = new BranchNode();
        pAST.source = lines[linePosition[0]];
        String mask = "";
        BranchNode[] pAST_ref = {pAST};
        String[] mask_ref = {mask};
        parseFunctionCall(pAST_ref, pRef0_ref, lines, linePosition, lastStatement_ref,
                pRef2_ref, mask_ref);
        pAST = pAST_ref[0];
        mask = mask_ref[0];
        if ("".equals(mask)) {
            int braces = 0;
            int bracers = 0;
            while (linePosition[0] < ArrayBase.wrap(lines).getLength()) {
                linePosition[0]++;
                ParsedLine pParsedLine =
                        new ParsedLine(lines, linePosition, pRef0_ref[0]);

                if ("{".equals(StringUtil.trim(pParsedLine.text))) {
                    braces++;
                }
                if ("}".equals(StringUtil.trim(pParsedLine.text))) {
                    bracers++;
                }

                String ahead = "";
                if (ArrayBase.wrap(lines).getLength() > (linePosition[0] + 1)) {
                    ahead = StringUtil.trim(lines[linePosition[0] + 1]);
                }
                if ((braces == bracers)
                        && !StringUtil.startsWith(ahead, "else")
                        && !StringUtil.startsWith(StringUtil.trim(lines[linePosition[0]]), "else")) {
                    break;
                }

                if (StringUtil.startsWith(StringUtil.trim(lines[linePosition[0]]), "else")) {
                    String elseMask = "";
                    BranchNode[] pAST_ref_2 = {pAST};
                    parseFunctionCall(pAST_ref_2, pRef0_ref, lines, linePosition,
                            lastStatement_ref, pRef2_ref, new String[]{elseMask});
                    pAST = pAST_ref_2[0];
                } else {
                    Expression pChild = (Expression) pAST.children
                            .get_Item(pAST.children.size() - 1);

                    Expression[] pChild_ref = {pChild};
                    parseLine(pRef0_ref, lastStatement_ref, pChild_ref, lines, linePosition,
                            place, globalVeriables_ref);
                    pChild = pChild_ref[0];
                }
            }
        } else {
            // inline if clause
            lines[linePosition[0]] = mask;
            // The current line now holds the inline statement and is parsed into the condition
            // branch, so the cursor stays on this line.
            Expression pChild = (Expression) pAST.children
                    .get_Item(pAST.children.size() - 1);

            Expression[] pChild_ref = {pChild};
            parseLine(pRef0_ref, lastStatement_ref, pChild_ref, lines, linePosition,
                    place, globalVeriables_ref);
            pChild = pChild_ref[0];
        }

        emitStatement(pRef2_ref, pAST, place, globalVeriables_ref);
    }

    /**
     * Advances from the line after the current one until the brace lines balance. The cursor ends
     * on the closing brace, or on the very next line when that line is not an opening brace, since
     * 0/0 already balances.
     */
    private static void skipBlock(HtmlNode[] pRef0_ref, String[] lines, int[] linePosition) {
        int braces = 0;
        int bracers = 0;
        while (linePosition[0] < ArrayBase.wrap(lines).getLength()) {
            linePosition[0]++;
            ParsedLine pParsedLine =
                    new ParsedLine(lines, linePosition, pRef0_ref[0]);

            if ("{".equals(StringUtil.trim(pParsedLine.text))) {
                braces++;
            }

            if ("}".equals(StringUtil.trim(pParsedLine.text))) {
                bracers++;
            }

            String ahead = "";
            if (ArrayBase.wrap(lines).getLength() > (linePosition[0] + 1)) {
                ahead = StringUtil.trim(lines[linePosition[0] + 1]);
            }

            if (braces == bracers) {
                break;
            }
        }
    }

    /**
     * Parses try, catch and finally blocks into one TryNode whose branches are keyed 0, 1 and 2.
     * Every following line except the final closing brace, including brace lines and the catch and
     * finally headers, is passed to parseLine with the current branch as container. The loop ends
     * once a block has closed and the next line starts with neither catch nor finally.
     */
    private void parseTryCatch(HtmlNode[] pRef0_ref, Expression[] lastStatement_ref, Expression[] pRef2_ref, String[] lines, int[] linePosition, int place, HashTable[] globalVeriables_ref) {
        TryNode pTryCatch = new TryNode();
        pTryCatch.name = "try";
        pTryCatch.source = lines[linePosition[0]];
        int braces = 0;
        int bracers = 0;
        pTryCatch.branches.set_Item(0, new TryNode());
        Expression pChild = (Expression) pTryCatch.branches.get_Item(0);
        while (linePosition[0] < ArrayBase.wrap(lines).getLength()) {
            linePosition[0]++;
            ParsedLine pParsedLine =
                    new ParsedLine(lines, linePosition, pRef0_ref[0]);

            if ("{".equals(StringUtil.trim(pParsedLine.text))) {
                braces++;
            }
            if ("}".equals(StringUtil.trim(pParsedLine.text))) {
                bracers++;
            }

            String ahead = "";
            if (ArrayBase.wrap(lines).getLength() > (linePosition[0] + 1)) {
                ahead = StringUtil.trim(lines[linePosition[0] + 1]);
            }

            if ((braces != 0)
                    && (braces == bracers)
                    && !StringUtil.startsWith(StringUtil.trim(ahead), "catch")
                    && !StringUtil.startsWith(StringUtil.trim(ahead), "finally")) {
                break;
            }

            // A block that has closed but is followed by catch or finally resets both counts, so
            // the next block is measured from zero.
            if (braces == bracers) {
                braces = 0;
                bracers = 0;
            }

            if (StringUtil.startsWith(StringUtil.trim(lines[linePosition[0]]), "catch")) {
                pTryCatch.branches.set_Item(1, new TryNode());
                pChild = (Expression) pTryCatch.branches.get_Item(1);
                // The catch variable is the text between the first ( and the first ), so catch (e)
                // gives e. It is stored in the try node's variables and exposed as
                // exceptionVariable.
                if (StringUtil.contains(lines[linePosition[0]], "(")) {
                    String var = StringUtil.substr(lines[linePosition[0]], 0,
                            StringUtil.indexOf(lines[linePosition[0]], ")"));

                    var = StringUtil.substr(var, StringUtil.indexOf(var, "(") + 1,
                            var.length() - StringUtil.indexOf(var, "(") - 1);

                    ExpressionNode pExVariable =
                            new ExpressionNode("", 0);
                    pExVariable.name = var;
                    pTryCatch.variables.addItem(pExVariable.name, pExVariable);

                    pTryCatch.exceptionVariable = (ExpressionNode) pTryCatch.variables.get_Item(pExVariable.name);
                }

            } else if (StringUtil.startsWith(
                    StringUtil.trim(lines[linePosition[0]]), "finally")) {
                pTryCatch.branches.set_Item(2, new TryNode());
                pChild = (Expression) pTryCatch.branches.get_Item(2);
            }

            Expression[] pChild_ref = {pChild};
            parseLine(pRef0_ref, lastStatement_ref, pChild_ref, lines, linePosition,
                    place, globalVeriables_ref);
            pChild = pChild_ref[0];
        }
        emitStatement(pRef2_ref, pTryCatch, place, globalVeriables_ref);
    }

    // a non-negative place puts the statement into the statement list at that position,
    // otherwise it is added to the container
    private static void emitStatement(Expression[] pRef0_ref, Expression statement,
                                      int place, HashTable[] globalVeriables_ref) {
        // Insertion shifts the table up by one. With entries A, B, C and place 1, a null slot is
        // appended, C and then B move up, and the statement lands at 1, giving A, X, B, C. The
        // container is not used in this case.
        if (place >= 0) {
            int pos = place;
            Expression statement1 = statement;
            HashTable put = globalVeriables_ref[0];
            {
                {
                    put.addItem(put.size(), null);
                    for (int c = put.size() - 1; c > pos; c--) {
                        put.set_Item(c, put.get_Item(c - 1));
                    }
                    put.set_Item(pos, statement1);
                }
            }
        } else {
            // Loop, branch, try and FunctionCallNode containers take the statement at the end of
            // their statement list.
            if ((pRef0_ref[0] instanceof LoopNode)
                    || (pRef0_ref[0] instanceof BranchNode)
                    || (pRef0_ref[0] instanceof TryNode)
                    || (pRef0_ref[0] instanceof FunctionCallNode)) {

                Expression pConteiner1 = pRef0_ref[0];
                {
                    pConteiner1.statements.addItem(pConteiner1.statements.size(),
                            statement);
                }
            } else if (pRef0_ref[0] instanceof EmptyNode) {
                if (statement instanceof EmptyNode) {

                    pRef0_ref[0].functions.addItem(statement.name, statement);
                    return;
                }
                {
                    pRef0_ref[0].statements.addItem(pRef0_ref[0].statements.size(),
                            statement);
                }
            } else if (pRef0_ref[0] == null) {
                {
                    globalVeriables_ref[0].addItem(globalVeriables_ref[0].size(), statement);
                }
            }
        }
    }

    /**
     * Fills in a LoopNode's loop variable, condition, step or collection from its header text
     * debut, for the for, in and while forms. New loop variables go to the parent statement's
     * variables, or to the script context at top level; the condition and step are parsed with the
     * loop as container.
     */
    private static void parseLoopHeader(Expression[] pParent_ref, HtmlNode[] pRef0_ref,
                                        Expression[] loop_ref, String[] lines, int[] linePosition, String currentAction,
                                        String debut) {
        String[] debount;

        HashTable localVariables = null;

        {
            if (pParent_ref[0] != null) {
                localVariables = pParent_ref[0].variables;
            } else {
                localVariables = pRef0_ref[0].context.variables;
            }
            {
                debount = new String[3];

                // A for header arrives split over three lines by parseStatements. For for (var i =
                // 0; i < 5; i++), debut is var i = 0. The next two lines give the condition i < 5
                // and, after one trailing ) is removed, the step i++, and the cursor advances past
                // both. The name i and start value 0, split at =, go to ExpressionNode.resolve,
                // and the loop variable is then read back from localVariables by that name.
                if ("for".equals(currentAction)) {
                    debount[0] = StringUtil.trim(debut);
                    if (StringUtil.startsWith(debount[0], "var ")) {
                        debount[0] = StringUtil.remove(debount[0], 0, 4);
                    }

                    debount[1] =
                            StringUtil.trim(lines[linePosition[0] + 1]);
                    linePosition[0]++;
                    debount[2] =
                            StringUtil.trim(lines[linePosition[0] + 1]);
                    String[] debount2_ref = {debount[2]};
                    trimDelimiters("(", ")", debount2_ref);
                    debount[2] = debount2_ref[0];
                    linePosition[0]++;
                    String[] varMask = StringUtil.split(debount[0], new String[]{"="}, 1);
                    ExpressionNode pVariable =
                            new ExpressionNode("", 0);
                    pVariable.name = StringUtil.trim(varMask[0]);
                    pVariable.resolve(pRef0_ref, pParent_ref, loop_ref, Integer.valueOf(NumericConverter.parseInt(varMask[1])), true,
                            "");

                    ((LoopNode) loop_ref[0]).loopVariable = (ExpressionNode) localVariables.get_Item(pVariable.name);

                    Expression pLoopNode = loop_ref[0];
                    Expression[] pLoopNode_ref = {pLoopNode};
                    ((LoopNode) loop_ref[0]).condition = new JExpression(pRef0_ref, debount[1], pParent_ref, pLoopNode_ref);
                    pLoopNode = pLoopNode_ref[0];
                    Expression[] pLoopNode_ref_2 = {pLoopNode};
                    ((LoopNode) loop_ref[0]).step = new JExpression(pRef0_ref, debount[2], pParent_ref, pLoopNode_ref_2);
                    pLoopNode = pLoopNode_ref_2[0];

                } else if ("in".equals(currentAction)) {
                    String[] varMask = StringUtil.split(debut, new String[]{" "}, 1);
                    int c = 0;
                    if ("var".equals(StringUtil.trim(varMask[c]))) {
                        c++;
                    }

                    ExpressionNode pVariable =
                            new ExpressionNode("", 0);
                    pVariable.name = StringUtil.trim(varMask[c]);
                    Expression pContext = loop_ref[0];
                    Expression[] pContext_ref = {pContext};
                    Expression pExpr = pVariable;
                    Expression[] pExpr_ref = {pExpr};
                    addContainerVariable(pRef0_ref, pParent_ref, pContext_ref, pExpr_ref);
                    pContext = pContext_ref[0];
                    pVariable = (ExpressionNode) pExpr_ref[0];

                    pVariable.resolve(pRef0_ref, pParent_ref, loop_ref, Integer.valueOf(0), true, "");
                    ((LoopNode) loop_ref[0]).loopVariable =
                            (ExpressionNode) loop_ref[0].variables.get_Item(pVariable.name);
                    String collectionName = varMask[c + 2];
                    if (loop_ref[0].parent == null) {
                        if (pRef0_ref[0].context.variables.contains(collectionName)) {
                            if (pRef0_ref[0].context.variables.get_Item(collectionName)
                                    instanceof FunctionCallNode) {
                                ((LoopNode) loop_ref[0]).collection = (FunctionCallNode) pRef0_ref[0].context.variables.get_Item(collectionName);


                            } else if (pRef0_ref[0].context.variables.get_Item(collectionName)
                                    instanceof ExpressionNode) {
                                ((LoopNode) loop_ref[0]).element = (ExpressionNode) pRef0_ref[0].context.variables.get_Item(collectionName);
                            }
                        }
                    } else {
                        if (pParent_ref[0].parent.variables.contains(collectionName)) {
                            if (pParent_ref[0].parent.variables.get_Item(collectionName)
                                    instanceof FunctionCallNode) {
                                ((LoopNode) pParent_ref[0]).collection = (FunctionCallNode) pParent_ref[0].parent.variables.get_Item(collectionName);
                            } else if (pParent_ref[0].parent.variables.get_Item(collectionName)
                                    instanceof ExpressionNode) {
                                ((LoopNode) pParent_ref[0]).element = (ExpressionNode) pParent_ref[0].parent.variables.get_Item(collectionName);
                            }
                        }
                    }

                } else if ("while".equals(currentAction)) {
                    String condition = debut;
                    String[] condition_ref = {condition};
                    trimDelimiters("(", ")", condition_ref);
                    condition = condition_ref[0];
                    String[] varMask = StringUtil.split(condition,
                            new String[]{"=", "<", ">", "!"}, 1);
                    ExpressionNode loopVariable =
                            new ExpressionNode("", 0);
                    loopVariable.name = StringUtil.trim(varMask[0]);
                    if (pParent_ref[0] != null) {
                        if (!pParent_ref[0].variables.contains(loopVariable.name)) {
                            pParent_ref[0].variables.addItem(loopVariable.name, loopVariable);
                        }


                        ((LoopNode) loop_ref[0]).loopVariable = (ExpressionNode) pParent_ref[0].variables.get_Item(loopVariable.name);
                    } else {
                        if (!pRef0_ref[0].context.variables.contains(loopVariable.name)) {
                            pRef0_ref[0].context.variables.addItem(loopVariable.name, loopVariable);
                        }


                        ((LoopNode) loop_ref[0]).loopVariable = (ExpressionNode) pRef0_ref[0].context.variables.get_Item(loopVariable.name);
                    }

                    Expression pExpression = loop_ref[0];
                    Expression[] pExpression_ref = {pExpression};
                    ((LoopNode) loop_ref[0]).condition = new JExpression(pRef0_ref, condition, pParent_ref, pExpression_ref);
                    pExpression = pExpression_ref[0];
                    Expression[] pExpression_ref_2 = {pExpression};
                    ((LoopNode) loop_ref[0]).step = new JExpression(pRef0_ref, loopVariable.name, pParent_ref, pExpression_ref_2);
                    pExpression = pExpression_ref_2[0];
                }

            }
        }
    }

    /**
     * Parses a for, for-in, while or do loop into a LoopNode parented to the enclosing statement.
     * The keyword is the text before the first (, or the whole line for do, and a header
     * containing " in " names the node in. The header is parsed first, except for do; then the
     * body lines are parsed with the loop as container until the brace lines balance. A do loop
     * reads its trailing while line last.
     */
    private void parseLoop(HtmlNode[] pRef0_ref, Expression[] pParent_ref, String[] lines, int[] linePosition, int place, HashTable[] globalVeriables_ref) {

        Expression pStatement = new LoopNode();
        {
            Expression pContainer1 = pStatement;
            pContainer1.parent = pParent_ref[0];
        }
        String currentAction = "";
        String debut = "";
        if (StringUtil.contains(lines[linePosition[0]], "(")) {
            currentAction = StringUtil.trim(StringUtil.substr(lines[linePosition[0]], 0,
                    StringUtil.indexOf(lines[linePosition[0]], "(")));
            debut = StringUtil.trim(StringUtil.substr(lines[linePosition[0]],
                    StringUtil.indexOf(lines[linePosition[0]], "("),
                    lines[linePosition[0]].length() - StringUtil.indexOf(lines[linePosition[0]], "(")));

        } else {
            currentAction = StringUtil.trim(lines[linePosition[0]]);
        }

        if (StringUtil.contains(debut,
                StringUtil.joinStrings(new String[]{" ", "in", " "}))) {
            pStatement.name = "in";
        } else {
            pStatement.name = currentAction;
        }

        String[] debut_ref = {debut};
        trimDelimiters("(", ")", debut_ref);
        debut = debut_ref[0];

        if (!"".equals(debut) && !"do".equals(pStatement.name)) {
            Expression[] pStatement_ref = {pStatement};
            parseLoopHeader(pParent_ref, pRef0_ref, pStatement_ref, lines, linePosition,
                    pStatement.name, debut);
            pStatement = pStatement_ref[0];
        }

        int braces = 0;
        int bracers = 0;
        while (linePosition[0] < ArrayBase.wrap(lines).getLength()) {
            linePosition[0]++;
            ParsedLine pParsedLine =
                    new ParsedLine(lines, linePosition, pRef0_ref[0]);

            if ("{".equals(pParsedLine.text)) {
                braces++;
            }
            if ("}".equals(pParsedLine.text)) {
                bracers++;
            }

            // The first body line is expected to be {; if it is not, 0/0 already balances and the
            // loop ends without parsing a body.
            if (braces == bracers) {
                break;
            }

            Expression[] pStatement_ref_2 = {pStatement};
            parseLine(pRef0_ref, pParent_ref, pStatement_ref_2, lines, linePosition,
                    place, globalVeriables_ref);
            pStatement = pStatement_ref_2[0];
        }

        if ("do".equals(pStatement.name)) {
            // The line after the closing brace is taken as the do loop's while clause when
            // ParsedLine gives it kind 13, the kind parseLine sends to parseLoop. Its keyword and
            // parenthesized text go to parseLoopHeader, so do { } while (n < 3) gets condition n <
            // 3 and step n.
            linePosition[0]++;
            ParsedLine pParsedLine =
                    new ParsedLine(lines, linePosition, pRef0_ref[0]);

            // the closing "while (...)" of a do loop
            if (pParsedLine.kind == 13) {

                if (StringUtil.contains(lines[linePosition[0]], "(")) {
                    currentAction = StringUtil.trim(StringUtil.substr(lines[linePosition[0]], 0,
                            StringUtil.indexOf(lines[linePosition[0]], "(")));

                    debut = StringUtil.substr(lines[linePosition[0]],
                            StringUtil.indexOf(lines[linePosition[0]], "("),
                            lines[linePosition[0]].length() - StringUtil.indexOf(lines[linePosition[0]], "("));

                }
                Expression[] pStatement_ref_3 = {pStatement};
                parseLoopHeader(pParent_ref, pRef0_ref, pStatement_ref_3, lines, linePosition,
                        currentAction, debut);
                pStatement = pStatement_ref_3[0];
            }
        }

        // The loop is emitted into the same slot it was parented to, at place.
        emitStatement(pParent_ref, pStatement, place, globalVeriables_ref);
    }

    /**
     * Wraps the whole line in one JExpression and emits it into the container; parseLine uses this
     * for kinds 5 and 6.
     */
    private static void emitExpression(HtmlNode[] pRef0_ref, ParsedLine pParsedLine,
                                       Expression[] lastStatement_ref, Expression[] pRef2_ref, int place,
                                       HashTable[] globalVeriables_ref) {
        Expression pContent = new JExpression(pRef0_ref, pParsedLine.text,
                lastStatement_ref, pRef2_ref);

        emitStatement(pRef2_ref, pContent, place, globalVeriables_ref);
    }

    /**
     * Trims the text, then removes one leading opened character and one trailing closed character
     * independently. The two need not belong together, so (a) + (b) becomes a) + (b, and a text
     * that has only one of them loses just that one. Only a single character is removed at each
     * end.
     */
    public static void trimDelimiters(String opened, String closed, String[] mask) {
        mask[0] = StringUtil.trim(mask[0]);
        if (StringUtil.startsWith(mask[0], opened)) {
            mask[0] = StringUtil.remove(mask[0], 0, 1);
        }

        if (StringUtil.endsWith(mask[0], closed)) {
            mask[0] = StringUtil.remove(mask[0], mask[0].length() - 1, 1);
        }
    }

    /**
     * Builds a FunctionCallNode flagged as an object literal, either from source or, when source
     * is empty, from the lines after the current one. Each top-level entry becomes an assignment
     * inside the node. The node is then registered through addContainerVariable, emitted into
     * pRef2_ref at place and returned.
     */
    public static FunctionCallNode parseObjectLiteral(HtmlNode[] pRef0_ref, Expression[] pContext_ref, Expression[] pRef2_ref,
                                                      String[] lines, int[] linePosition, String source, int place,
                                                      HashTable[] globalVariables_ref) {

        int braces = 0;
        int bracers = 0;
        FunctionCallNode pFunction = new FunctionCallNode(pRef0_ref, "", 0);
        pFunction.objectLiteral = true;
        String buf = "";
        if (StringUtil.isNullOrEmpty(source)) {
            String sourceR1 = StringUtil.replace(lines[linePosition[0]], "var ", "");
            pFunction.name = StringUtil.trim(StringUtil.substr(sourceR1, 0, StringUtil.indexOf(sourceR1, "=")));

            // The name is the text before = with var removed. Lines are concatenated from the next
            // one onward until the brace lines balance with at least one brace seen, and the
            // cursor is left on the closing brace. For var o =, {, a: 1, } the name is o and the
            // buffer is {a: 1}.
            linePosition[0]++;
            {
                while (linePosition[0] < ArrayBase.wrap(lines).getLength()) {
                    if ("{".equals(StringUtil.trim(lines[linePosition[0]]))) {
                        braces++;
                    }

                    if ("}".equals(StringUtil.trim(lines[linePosition[0]]))) {
                        bracers++;
                    }
                    {
                        buf = StringUtil.concat(buf, lines[linePosition[0]]);
                    }

                    if ((braces == bracers) && (braces != 0) && (bracers != 0)) {
                        break;
                    }
                    linePosition[0]++;
                }
            }
        } else {
            buf = source;
        }
        String working = StringUtil.stripChars(buf, '{', '}', ' ', '\r', '\n', '\t');
        HashTable pTexts = JExpression.splitTopLevel(working);
        {
            // Each entry is split at its first colon, so width:10 gives key width and value 10.
            // The pair goes to linkAssignment with the literal as container, place -1 and the
            // caller's last statement for lookups, so the resulting assignments land in the
            // literal's statement list.
            for (int a = 0; a < pTexts.size(); a++) {
                String valName = pTexts.get_Item(Integer.valueOf(a)).toString();
                int splitpos = StringUtil.indexOf(valName, ":");
                String key = StringUtil.substr(valName, 0, splitpos);
                String val = StringUtil.substr(valName, splitpos + 1, valName.length() - key.length() - 1);
                String[] pair = new String[]{key, val};
                Expression pOwner = TagValueCast.cast(pFunction, Expression.class);
                linkAssignment(pRef0_ref, pair, valName, pContext_ref, new Expression[]{pOwner}, -1, globalVariables_ref);
            }
        }

        // The literal is emitted as a statement of the container as well as returned, so the
        // caller's assignment and the container refer to the same node.
        Expression[] pProperty_ref = {pFunction};
        addContainerVariable(pRef0_ref, pContext_ref, pRef2_ref, pProperty_ref);
        emitStatement(pRef2_ref, pProperty_ref[0], place, globalVariables_ref);

        return pFunction;
    }

    /**
     * Parses function name(params) and its body into an EmptyNode. For function add(a, b) the name
     * is add, and the parameter text a, b is split at commas. Each parameter, with one double
     * quote removed at either end, becomes an ExpressionNode numbered by position and is placed in
     * both the variables and the parameters tables. The function is registered before its body is
     * parsed: in the parent's functions when the last statement is an EmptyNode, otherwise in the
     * script context.
     */
    private void parseFunctionDeclaration(HtmlNode[] pRef0_ref, Expression[] pParent_ref,
                                          String[] lines, int[] linePosition, int place, HashTable[] globalVeriables_ref) {
        int braces = 0;
        int bracers = 0;
        String sourceR1 = StringUtil.replace(lines[linePosition[0]], "function ", "");
        String fName = StringUtil.trim(StringUtil.substr(sourceR1, 0, StringUtil.indexOf(sourceR1, "(")));
        EmptyNode pFunction = new EmptyNode();
        pFunction.name = fName;
        if (pParent_ref[0] != null) {
            pFunction.parent = pParent_ref[0];
        }

        String pParams = StringUtil.remove(lines[linePosition[0]], 0, StringUtil.indexOf(lines[linePosition[0]], "(") + 1);
        if (StringUtil.endsWith(pParams, ")")) {
            pParams = StringUtil.remove(pParams, pParams.length() - 1, 1);
        }

        String sourceR3 = pParams;
        if (StringUtil.startsWith(pParams, "(")) {

            sourceR3 = StringUtil.remove(sourceR3, 0, 1);
        }

        if (StringUtil.endsWith(sourceR3, ";")) {
            sourceR3 = StringUtil.remove(sourceR3, sourceR3.length() - 1, 1);
        }
        if (StringUtil.endsWith(sourceR3, ")")) {
            sourceR3 = StringUtil.remove(sourceR3, sourceR3.length() - 1, 1);
        }
        String[] parMask = StringUtil.split(sourceR3, new String[]{","}, 1);
        String[] clearMask = new String[parMask.length];
        for (int a = 0; a < parMask.length; a++) {
            StringUtil.split(parMask[a], arithmeticOperators, 1);
            if (StringUtil.startsWith(parMask[a], "\"")) {
                parMask[a] = StringUtil.remove(parMask[a], 0, 1);
            }
            if (StringUtil.endsWith(parMask[a], "\"")) {
                parMask[a] = StringUtil.remove(parMask[a], parMask[a].length() - 1, 1);
            }
            clearMask[a] = parMask[a];
        }
        for (int a = 0; a < clearMask.length; a++) {
            ExpressionNode pVariable =
                    new ExpressionNode(clearMask[a], a);
            pFunction.variables.addItem(pVariable.name, pVariable);
            pFunction.parameters.addItem(pFunction.parameters.size(), pFunction.variables.get_Item(pVariable.name));
        }

        if (pParent_ref[0] instanceof EmptyNode) {
            pParent_ref[0].functions.addItem(pFunction.name, pFunction);
        } else {
            pRef0_ref[0].context.functions.addItem(pFunction.name, pFunction);
        }

        // The body loop runs until the brace lines balance with at least one seen. Brace lines are
        // only counted; every other line is parsed with the function as both last statement and
        // container, so locals register in the function and nested declarations land in its
        // functions table.
        while (linePosition[0] < ArrayBase.wrap(lines).getLength()
                && ((braces != bracers) || (braces == 0) || (bracers == 0))) {
            linePosition[0]++;
            ParsedLine pParsedLine =
                    new ParsedLine(lines, linePosition, pRef0_ref[0]);

            if ("{".equals(pParsedLine.text)) {
                braces++;
                continue;
            }
            if ("}".equals(pParsedLine.text)) {
                bracers++;
                continue;
            }

            parseLine(pRef0_ref, new Expression[]{pFunction}, new Expression[]{pFunction}, lines, linePosition,
                    place, globalVeriables_ref);
        }
    }

    /**
     * Walks the tree depth first and runs what processScriptNodes built. A script with statements
     * pushes its table onto pRef1_ref, becomes the owner of its context, and executes each
     * statement with its index and the table; its attributes and children are not visited.
     */
    private void executeScripts(HtmlNode[] pRef0_ref, HashTable[] pRef1_ref) {

        if ("script".equals(pRef0_ref[0].tagName) && pRef0_ref[0].globalVeriables.size() > 0) {
            pRef1_ref[0].addItem(pRef1_ref[0].size(), pRef0_ref[0].globalVeriables);

            pRef0_ref[0].context.owner = pRef0_ref[0];

            HtmlNode[] pRef0_2_ref = pRef0_ref;

            for (int k = 0; k < pRef0_2_ref[0].globalVeriables.size(); k++) {
                Expression pExpression = (Expression) pRef0_2_ref[0].globalVeriables.get_Item(k);

                HashTable pRef1_ref_2 = pRef0_2_ref[0].globalVeriables;

                pExpression.execute(pRef0_2_ref, null, null, k,
                        new HashTable[]{pRef1_ref_2});

                // After a statement runs, a FlowCommand named break or return stops the rest of
                // the script. continue moves on to the next statement, as any other statement
                // does.
                if (pExpression instanceof FlowCommand) {
                    FlowCommand pFlow = (FlowCommand) pExpression;
                    if ("continue".equals(pFlow.name)) {
                        continue;
                    }
                    if ("break".equals(pFlow.name) || "return".equals(pFlow.name)) {
                        break;
                    }
                }
            }
            return;
        }

        // For each attribute listed in eventAttributes, the node's onload value names a function,
        // cut at the first (, so init() calls init. The function is looked up in the node's
        // context functions and executed with a fresh empty stack and place -1.
        if (pRef0_ref[0].attributes.size() > 0) {
            for (DictionaryEntry pAttr : (Iterable<DictionaryEntry>) pRef0_ref[0].attributes) {
                if (StringUtil.contains(eventAttributes,
                        StringUtil.joinStrings(new String[]{",", StringUtil.toLowerCase(pAttr.getKey().toString()), ","}))) {
                    HtmlNode[] pRef0_3_ref = pRef0_ref;

                    if (pRef0_ref[0].attributes.containsKey("onload")) {
                        String fName = pRef0_3_ref[0].attributes.get_Item("onload").toString();
                        if (StringUtil.indexOf(fName, "(") >= 0) {
                            fName = StringUtil.substr(fName, 0,
                                    StringUtil.indexOf(fName, "("));
                        }

                        if (pRef0_3_ref[0].context.functions.containsKey(fName)) {
                            EmptyNode pFunction = TagValueCast.cast(
                                    pRef0_3_ref[0].context.functions.get_Item(fName), EmptyNode.class);

                            HashTable pStack_ref = new HashTable();

                            pFunction.execute(pRef0_3_ref, null, null, -1,
                                    new HashTable[]{pStack_ref});
                        }
                    }
                }
            }
        }

        if (pRef0_ref[0].children.size() > 0) {
            // Children are copied into a local table before the recursion; each result is stored
            // back into that table, not into the node's children.
            HashTable hashtbl = new HashTable();
            for (int k = 0; k < pRef0_ref[0].children.size(); k++) {
                {
                    hashtbl.addItem(k, (HtmlNode) pRef0_ref[0].children.get_Item(k));
                }
            }

            for (int k = 0; k < hashtbl.size(); k++) {

                HtmlNode pChild = (HtmlNode) hashtbl.get_Item(k);

                HtmlNode[] pChild_ref = {pChild};
                executeScripts(pChild_ref, pRef1_ref);
                pChild = pChild_ref[0];
                hashtbl.set_Item(k, pChild);
            }
        }
    }

    /**
     * Runs the whole pipeline on content[0] and writes the rendered HTML back into it. The current
     * culture is switched to en-US while parsing and running, and restored on both the normal and
     * the exception path. Any exception is caught, so the method returns normally and content[0]
     * keeps whatever it held when the failure happened.
     */
    public final void parseDocument(String[] content, String requestUri) {
        CultureInfo culture = CultureContext.getInstance().getCulture();

        try {
            CultureContext.getInstance().setCulture(new CultureInfo("en-US"));

            // filetext_ref is the caller's array, so comment removal changes content[0] in place,
            // and xmlString later reads the stripped text.
            String[] filetext_ref = content;
            {

                int endComment = -1;
                while (StringUtil.indexOf(filetext_ref[0], "/*") >= 0) {

                    int startComment = StringUtil.indexOf(filetext_ref[0], "/*");
                    endComment = StringUtil.indexOfFrom(filetext_ref[0], "*/", startComment);

                    filetext_ref[0] = StringUtil.remove(filetext_ref[0], startComment,
                            (endComment - startComment) + 2);
                }

                String[] lines = StringUtil.split(filetext_ref[0],
                        new String[]{PlatformInfo.lineSeparator}, 0);
                filetext_ref[0] = "";
                for (int c = 0; c < ArrayBase.wrap(lines).getLength(); c++) {
                    if (StringUtil.startsWith(StringUtil.trim(lines[c]), "//")) {
                        lines[c] = "";
                    }
                    filetext_ref[0] = StringUtil.concat(filetext_ref[0],
                            StringUtil.joinStrings(new String[]{lines[c], PlatformInfo.lineSeparator}));
                }
            }

            String xmlString = content[0];
            HtmlElement body = new HtmlElement("body", document);
            body.node = new HtmlNode("html");
            body.owner = body;
            // xlink:href is renamed xlinkhref and <br> is made self-closing. The first <!doctype
            // declaration, found case-insensitively, is cut through its closing >.
            String xmlString2 = StringUtil.replace(StringUtil.replace(xmlString, "xlink:href", "xlinkhref"),
                    "<br>", "<br/>");

            int doctype = StringUtil.indexOf(StringUtil.toLowerCase(xmlString2), "<!doctype");
            if (doctype >= 0) {

                xmlString2 = StringUtil.remove(xmlString2, doctype,
                        (StringUtil.indexOfFrom(xmlString2, ">", doctype) - doctype) + 1);
            }
            String[] mask = new String[]{xmlString2};
            String[] filetext_ref_2 = {mask[0]};
            String sourceR2 = filetext_ref_2[0];
            {

                String sourceR1 = mask[0];
                // Splitting at < gives one piece per tag. A piece whose tag name (the text before
                // the first space or >) appears as ,name, in HtmlElement.selfClosingTags gets a /
                // before its last > unless one is already there, so img src="a.png"> becomes img
                // src="a.png"/>.
                mask = StringUtil.split(mask[0], new String[]{"<"}, 0);
                // close self-closing tags
                for (int a = 0; a < ArrayBase.wrap(mask).getLength(); a++) {

                    String tag = "";
                    if (StringUtil.indexOf(mask[a], " ") >= 0) {
                        tag = StringUtil.substr(mask[a], 0, StringUtil.indexOf(mask[a], " "));
                    } else if (StringUtil.indexOf(mask[a], ">") >= 0) {
                        tag = StringUtil.substr(mask[a], 0, StringUtil.indexOf(mask[a], ">"));
                    }
                    if (StringUtil.contains(HtmlElement.selfClosingTags,
                            StringUtil.joinStrings(new String[]{",", tag, ","}))) {

                        sourceR1 = mask[a];
                        int bracerPos = StringUtil.lastIndexOf(sourceR1, ">");
                        char ch1 = mask[a].charAt(bracerPos - 1);
                        if ('/' != ch1) {
                            mask[a] = StringUtil.insertAt(mask[a], bracerPos, "/");
                        }
                    }
                }

                sourceR2 = "";

                // The pieces are rejoined with < restored, and a blank first piece, the whitespace
                // before the first tag, is dropped.
                for (int a = 0; a < ArrayBase.wrap(mask).getLength(); a++) {
                    if ((a == 0) && "".equals(StringUtil.trim(mask[a]))) {
                        continue;
                    }
                    sourceR2 = StringUtil.concat(sourceR2, StringUtil.joinStrings(new String[]{"<", mask[a]}));
                }

                // wrap script bodies in CDATA sections
                String[] insert_ref = {sourceR2};

                int scriptes;
                // Each <script tag found from the previous position gets <![CDATA[ after its >,
                // and ]]> is inserted before the next </script>. So <script>if (a<b) f()</script>
                // keeps its < as character data for the parser. The case-sensitive search resumes
                // at the inserted ]]>.
                for (int scriptb = 0; StringUtil.indexOfFrom(insert_ref[0], "<script", scriptb) >= 0; scriptb = scriptes) {
                    int scriptStart = StringUtil.indexOfFrom(insert_ref[0], "<script", scriptb);
                    int scripte = StringUtil.indexOfFrom(insert_ref[0], ">", scriptStart);
                    insert_ref[0] = StringUtil.insertAt(insert_ref[0], scripte + 1,
                            "<![CDATA[");
                    scriptes = StringUtil.indexOfFrom(insert_ref[0], "</script>",
                            scripte);
                    insert_ref[0] = StringUtil.insertAt(insert_ref[0], scriptes, "]]>");
                }
                filetext_ref_2[0] = insert_ref[0];
            }

            HtmlElement[] pElement_ref = {body};
            // HtmlWeb.readNode parses the prepared markup into the body element, which is passed
            // in a one-element array and read back afterwards.
            HtmlWeb.readNode(filetext_ref_2[0], 0, pElement_ref, false, null, requestUri);
            body = pElement_ref[0];

            HtmlElement pElement1 = body;

            pElement1.processor = this;

            HtmlNode[] pRef0_ref = {pElement1.node};
            // Every script in the tree is parsed before executeScripts runs any of them.
            processScriptNodes(pRef0_ref);
            pElement1.node = pRef0_ref[0];

            // try to execute scripts
            HashTable pStack = new HashTable();

            pRef0_ref[0] = pElement1.node;

            executeScripts(pRef0_ref, new HashTable[]{pStack});

            pElement1.node = pRef0_ref[0];

            // content[0] is cleared before renderNode writes the final tree into it.
            content[0] = "";
            HtmlElement.renderNode(pElement1.node, content);

            CultureContext.getInstance().setCulture(culture);
        } catch (Exception ex) {
            CultureContext.getInstance().setCulture(culture);

            String msg = ex.getMessage();
            HtmlElement.flushLog();
        }
    }

    public static void logMessage(String msg) {
        HtmlElement.flushLog();
    }
}
