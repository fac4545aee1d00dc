/*
 * Parses one JavaScript expression string into a tree of expression nodes under root and evaluates
 * that tree on request. The constructor scans the text once, collecting name characters and
 * operator characters separately and flushing them through addOperand and addOperators onto a
 * local stack whose top is the node that receives the next child. Bracketed text goes through
 * addSubExpression, which splits it at top-level commas and builds nested JExpression instances
 * for parts that contain operators. addOperand picks each node's type by looking its name up in
 * the comma-delimited name lists held as static fields. execute evaluates the finished tree from
 * root, and the static applyOperator combines a left value, passed in and returned through a
 * one-element array, with a right value for a single operator symbol.
 */
package com.aspose.html.parser;

import aspose.pdf.html.HtmlWeb;

import com.aspose.common.NumericHelper;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.NumericConverter;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Collections.HashTable;
import com.aspose.ms.System.Collections.Stack;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.lang.StringSwitchMap;

/** 
 <p><b>
 <p><b>Parser to parse a JavaScript expression. This class is used from the internal code.</b></p>
 <p><b>Please do not use it.</b></p></b></p>
*/
public class JExpression extends Expression
{
	/** 
	 <p><b>
	 <p><b>Gets the root.</b></p></b></p>
	*/
	public ExpressionNode root = new ExpressionNode("", 0);

	/**
	 * Comma-delimited operator list; a character c is a member when ",c," occurs in it, so only
	 * whole entries match. The constructor and startsRegexLiteral look up single characters only.
	 * The full entries, split into operatorTokens, drive the greedy splitting in addOperators,
	 * which is why every longer operator is listed before any operator that is its prefix, for
	 * example "===" before "==" before "=", and ">>>" before ">>".
	 */
	private static String operatorChars = ",===,!==,>>>,<<,>>,++,--,==,+=,-=,*=,/=,%=,!=,&&,||,>=,<=,-,+,*,/,<,>,=,~,%,&,|,!,^,";


	/**
	 * Searched by addOperators with the ",op," pattern to decide whether the operator just added
	 * sets hasComparison; "instanceof" is the only word among the symbols.
	 */
	private static String comparisonWords = ",===,!==,&&,||,==,!=,>=,<=,<,>,instanceof,";


	/**
	 * The same comparison words as an array; addSubExpression uses it both to detect a comparison
	 * in sub-expression text and as the separators for splitting that text.
	 */
	private static String[] comparisonWordArray = StringExtensions.split(",===,!==,&&,||,==,!=,>=,<=,<,>,instanceof,", new char[] {','}, (short) 1);


	/**
	 * Set by addOperators when the operator it adds is one of comparisonWords; nothing in this
	 * class sets it back to false.
	 */
	private boolean hasComparison = false;


	/**
	 * Used by isOperation. Because parentheses and square brackets are listed, any text with a
	 * call or an indexed access counts as an operation and is parsed as a nested JExpression.
	 */
	private static String[] symbolOperators = new String[] {"+","-","/","*","<",">","%","&","|","!","^","~","<<",">>",">>>","(",")","[","]"};


	/**
	 * The entries of operatorChars in their listed order; addOperators restarts from the first
	 * entry after each match, so the longest operator at the front of a run wins.
	 */
	private String[] operatorTokens = StringExtensions.split(JExpression.operatorChars, new char[] {','}, (short) 1);


	/**
	 * Maps an operator symbol to its case number in the switch of applyOperator by position: "+"
	 * is 0, "e" is 10, "===" is 23 and "||" is 29. Inserting or reordering an entry shifts every
	 * case after it.
	 */
	private static final StringSwitchMap operatorSet = new StringSwitchMap("+","++","--","-","!","*","/","%","&","|","e","e+","E","E+","e-","E-","^","~",">>","<<",">>>","==","instanceof","===","<=",">=","<",">","&&","||");


	public JExpression()
	{
	}

	/** 
	 <p><b>
	 <p><b>Recursively parse the source expression string.</b></p></b></p>
	 <param name="scriptContexts">All the script contexts.</param>
	 <param name="text">The expression to parse.</param>
	 <param name="allExpressions">All expressions to process in case if the current expression needs
	 to be moved from one script context to another.</param>
	 <param name="allCollections">All collections to process in case if the current expression needs
	 to be moved from one script context to another.</param>
	*/
	public JExpression(HtmlNode[] scriptContexts, String text, Expression[] allExpressions, Expression[] allCollections)
	{
		HtmlScriptProcessor.logMessage(StringExtensions.concat(new String[] {"   Add JExpression: ", text}));
		text = StringExtensions.trim(text);
		// code keeps the trimmed text, leading return included, and execute logs it.
		code = text;
		
		// Only the leading keyword is removed, and only when it is a whole word.
		// A return expression does not register new variables.
		if (StringExtensions.startsWith(text, "return") && (text.length() == 6 || !Character.isJavaIdentifierPart(text.charAt(6))))
		{
			hasReturn = true;
			// For "return x+1" the text continues as " x+1"; the leading space does no harm
			// because names are trimmed when they are flushed.
			text = text.substring(6);
		}
		
		// variables are registered in their container only when the expression is not a return statement
		boolean registerVariables = true;
		if (hasReturn)
		{
			registerVariables = false;
		}
		
		// nn is passed by reference into addSubExpression, which increments it for each plain
		// operand it adds.
		int nn = 0;
		// The stack starts with root as its only entry. addOperand pops the container on top and
		// pushes it back, then pushes the new node as well when later text should attach beneath
		// it; addOperators and closing brackets pop entries to return to an outer container.
		Stack stack = new Stack();
		stack.push(root);
		// varName collects name and literal characters and operatorName a run of operator
		// characters; each is flushed into the tree when a character of the other kind, a bracket,
		// a comma or the end of the text arrives.
		String varName = "";
		String operatorName = "";
		int cc = 0;
		
		// Branches that consume more than one character leave cc on the last one they used, and
		// the shared cc++ at the bottom steps past it.
		while (cc < text.length())
		{
			// A single-character operator ends the pending name: for "a+b", reaching '+' flushes
			// "a" as an operand before '+' is collected into operatorName further down.
			if (StringExtensions.contains(operatorChars, StringExtensions.concat(new Object[] {",", Character.valueOf(text.charAt(cc)), ","})) && StringExtensions.trim(varName).length() > 0)
			{
				String[] nameRef = {varName};
				Stack[] stackRef = {stack};
				addOperand(scriptContexts, nameRef, stackRef, allExpressions, allCollections, new Expression[] {null}, false, false, false, false, false, registerVariables);
				varName = nameRef[0];
				stack = stackRef[0];
			}
			
			// The first character after an operator run that is not itself an operator flushes the
			// run; for "a+=b" the run "+=" is flushed on reaching 'b'.
			if (!StringExtensions.contains(operatorChars, StringExtensions.concat(new Object[] {",", Character.valueOf(text.charAt(cc)), ","})) && operatorName.length() > 0)
			{
				if ((text.charAt(cc) == '<' && text.charAt(cc + 1) == '<') || (text.charAt(cc) == '>' && text.charAt(cc + 1) == '>'))
				{
					cc++;
					continue;
				}
				
				// Other operators become OperatorNode entries in the current container, while &&
				// and || restructure the container as the else branch shows.
				if (!"&&".equals(operatorName) && !"||".equals(operatorName))
				{
					String[] operatorRef = {operatorName};
					addOperators(operatorRef, stack, allExpressions);
					operatorName = operatorRef[0];
				}
				else
				{
					// a logical operator splits the current node into a left group, the operator and a right group
					Stack operatorStack = stack;
					// Drops the operand node the last flush pushed, unless only one entry remains,
					// so the split happens in that operand's container.
					if (operatorStack.size() > 1)
					{
						operatorStack.pop();
					}
					
					Stack[] stackRef = {operatorStack};
					popOperators(stackRef);
					operatorStack = stackRef[0];
					
					Expression node = (Expression) operatorStack.peek();
					ExpressionNode cn = new ExpressionNode("", 0);
					if (node.children.size() > 0)
					{
						// For "a&&b", the container's children [a] move into a new group cn,
						// giving [group(a), &&, group()]; the empty right group is then pushed, so
						// "b" is added inside it.
						for (int ii = 0;ii < node.children.size();ii++)
						{
							cn.children.addItem(cn.children.size(), node.children.get_Item(ii));
						}
						node.children.clear();
					}
					
					node.children.addItem(0, cn);
					OperatorNode op2 = new OperatorNode(operatorName);
					HtmlScriptProcessor.logMessage(StringExtensions.concat(new Object[] {"   AddOperator: ", op2.symbol, "  stack size:", Integer.valueOf(operatorStack.size())}));
					node.children.addItem(node.children.size(), op2);
					operatorName = "";
					cn = new ExpressionNode("", 0);
					node.children.addItem(node.children.size(), cn);
					operatorStack.push(cn);
				}
			}
			
			// A '/' counts as a regex literal only where startsRegexLiteral finds that an operand
			// may begin; anywhere else it reaches the operator branch below and is collected as
			// division.
			if ("/".equals(StringExtensions.toLower(StringExtensions.fromChar(text.charAt(cc), 1))) && startsRegexLiteral(text, cc))
			{
				// regular expression literal followed by a test/exec call
				String[] sa = StringExtensions.split(text, new String[] {"test","exec"}, 0);
				// Only the text before the first "test" or "exec" is searched, so idx1 and idx2
				// are the last '.' and last '/' ahead of the method name.
				int idx1 = StringExtensions.lastIndexOf(sa[0], '.');
				int idx2 = StringExtensions.lastIndexOf(sa[0], '/');
				// Substring takes a start and a length. For "/ab+/g.test(s)" at cc 0, idx2 is 4
				// and idx1 is 6. The pattern is the 3 characters from 1 ("ab+") and the flags are
				// the 1 character from 5 ("g"). The pattern length is counted from cc, so the
				// literal may begin at any position.
				String rexp = StringExtensions.substring(text, cc + 1, idx2 - cc - 1);
				String flags = StringExtensions.substring(text, idx2 + 1, idx1 - idx2 - 1);
				// ii and ii2 are the first '(' after the dot and the first ')' after that. For
				// "/x/.test(s)" idx2 is 2 and idx1 is 3, so the flags are empty, the method is the
				// 4 characters from 4 ("test") and the parameter is the 1 character from 9 ("s").
				int ii = StringExtensions.indexOf(text, '(', idx1 + 1);
				int ii2 = StringExtensions.indexOf(text, ')', ii);
				String method = StringExtensions.substring(text, idx1 + 1, ii - idx1 - 1);
				String param = StringExtensions.substring(text, ii + 1, ii2 - ii - 1);
				// "RegExp" is one of browserNames, so addOperand adds a FunctionCallNode and
				// leaves it on top of the stack; the pattern and flags below become its constant
				// arguments.
				String[] nameRef = {"RegExp"};
				Stack[] stackRef = {stack};
				Expression[] variableRef = {null};
				addOperand(scriptContexts, nameRef, stackRef, allExpressions, allCollections, variableRef, false, false, false, false, false, registerVariables);
				Stack regexStack = stackRef[0];
				Expression node = (Expression) regexStack.peek();
				ExpressionNode cn = new ExpressionNode("pattern", 0);
				cn.isConstant = true;
				cn.value = rexp;
				node.arguments.addItem(node.arguments.size(), cn);
				cn = new ExpressionNode("flags", 0);
				cn.isConstant = true;
				cn.value = flags;
				node.arguments.addItem(node.arguments.size(), cn);
				nameRef[0] = method;
				stackRef[0] = regexStack;
				variableRef[0] = null;
				// isMember and forceBuiltin make addOperand attach the method name under the
				// RegExp node as a NewExpressionNode, and the parameter text is then parsed into
				// that node's arguments.
				addOperand(scriptContexts, nameRef, stackRef, allExpressions, allCollections, variableRef, false, true, false, false, true, registerVariables);
				varName = nameRef[0];
				int[] nnRef = {nn};
				addSubExpression(scriptContexts, nnRef, param, stackRef, allExpressions, allCollections, false, true);
				nn = nnRef[0];
				stack = stackRef[0];
				// cc lands on the closing ')' of the call, and the cc++ below moves past it.
				cc = ii2;
			}
			else if (StringExtensions.indexOf(text, "new Object", cc) == cc)
			{
				// "new Object" is 10 characters; adding 9 leaves cc on its last character, so the
				// shared cc++ steps past the whole phrase. Pending text is flushed first, then
				// "Object", which addOperand turns into a FunctionCallNode with an empty name.
				cc += 10 - 1;
				String[] nameRef = {varName};
				Stack[] stackRef = {stack};
				Expression[] variableRef = {null};
				addOperand(scriptContexts, nameRef, stackRef, allExpressions, allCollections, variableRef, false, false, false, false, false, registerVariables);
				nameRef[0] = "Object";
				variableRef[0] = null;
				addOperand(scriptContexts, nameRef, stackRef, allExpressions, allCollections, variableRef, false, false, false, false, false, registerVariables);
				varName = nameRef[0];
				stack = stackRef[0];
			}
			else if ("e".equals(StringExtensions.toLower(StringExtensions.fromChar(text.charAt(cc), 1))) && cc > 0 && StringExtensions.contains("1234567890", StringExtensions.fromChar(text.charAt(cc - 1), 1)))
			{
				// exponent of a numeric literal
				String[] nameRef = {varName};
				// The digits before the 'e' are flushed as the mantissa, so "2e3" becomes operand
				// 2, operator "e" and, once the trailing digits are flushed, operand 3;
				// applyOperator turns that into 2 times 10 to the power 3.
				Stack[] stackRef = {stack};
				addOperand(scriptContexts, nameRef, stackRef, allExpressions, allCollections, new Expression[] {null}, false, false, false, false, false, registerVariables);
				varName = nameRef[0];
				stack = stackRef[0];
				// A sign right after the 'e' joins the operator, giving "e-" or "e+", and cc moves
				// past it so the sign is not read again as a minus or plus.
				String exponent = StringExtensions.concat(operatorName, StringExtensions.fromChar(text.charAt(cc), 1));
				if (text.charAt(cc + 1) == '-' || text.charAt(cc + 1) == '+')
				{
					exponent = StringExtensions.concat(exponent, StringExtensions.fromChar(text.charAt(cc + 1), 1));
					++cc;
				}
				
				String[] operatorRef = {exponent};
				addOperators(operatorRef, stack, allExpressions);
				operatorName = operatorRef[0];
			}
			else if ("\"".equals(StringExtensions.fromChar(text.charAt(cc), 1)) || "'".equals(StringExtensions.fromChar(text.charAt(cc), 1)))
			{
				// Characters up to the next quote of the same kind are copied as they stand into
				// value; a quote of the other kind inside is kept as text.
				int[] positionRef = new int[] {cc};
				String q = StringExtensions.fromChar(text.charAt(cc), 1);
				String value = "";
				positionRef[0]++;
				while (positionRef[0] < text.length() && !StringExtensions.equals(StringExtensions.fromChar(text.charAt(positionRef[0]), 1), q))
				{
					value = StringExtensions.concat(value, StringExtensions.fromChar(text.charAt(positionRef[0]), 1));
					positionRef[0]++;
				}
				
				ExpressionNode stringNode = new ExpressionNode("", 0);
				stringNode.isString = true;
				stringNode.isConstant = true;
				stringNode.stringValue = value;
				HtmlScriptProcessor.logMessage(StringExtensions.concat(new String[] {"   AddStringParam: ", value}));
				// The constant is appended to the container on top of the stack without being
				// pushed, so the stack is unchanged.
				Expression opNode1 = (Expression) stack.peek();
				opNode1.children.addItem(opNode1.children.size(), stringNode);
				// cc ends on the closing quote, or at the text's end when none is found, and the
				// cc++ below steps past it.
				cc = positionRef[0];
			}
			else
			{
				if (text.charAt(cc) == '(')
				{
					// The name before '(' becomes a ReferenceNode call only when the stack top has
					// an empty name and the name, compared ignoring case, is in neither
					// builtinNames nor mapApiNames. "myFunc(1)" at the top level is a call; in
					// "Math.max(1,2)" the stack top is the node named "Math", so "max" is added as
					// an ordinary operand.
					boolean isCall = true;
					if (stack.size() > 0 && !"".equals(((Expression) stack.peek()).name))
					{
						isCall = false;
					}
					else if (StringExtensions.contains(StringExtensions.toLower(builtinNames), StringExtensions.concat(new String[] {",", StringExtensions.toLower(StringExtensions.trim(varName)), ","})))
					{
						isCall = false;
					}
					else if (StringExtensions.contains(StringExtensions.toLower(mapApiNames), StringExtensions.concat(new String[] {",", StringExtensions.toLower(StringExtensions.trim(varName)), ","})))
					{
						isCall = false;
					}
					else if (varName.length() == 0)
					{
						isCall = false;
					}
					
					String[] nameRef = {varName};
					Stack[] stackRef = {stack};
					addOperand(scriptContexts, nameRef, stackRef, allExpressions, allCollections, new Expression[] {null}, isCall, false, false, false, false, registerVariables);
					varName = nameRef[0];
					nn += 1;
					int[] positionRef = new int[] {cc};
					// extractBracketed starts on the '(' and leaves cc on its matching ')',
					// returning the bracketed text as trimDelimiters leaves it.
					String param = extractBracketed(text, positionRef, '(', ')');
					cc = positionRef[0];
					Expression expr1 = (Expression) stackRef[0].peek();
					// When the text between the parentheses of Boolean yields an empty parameter,
					// "undefined" is parsed in its place.
					if ("Boolean".equals(expr1.name) && param.length() == 0)
					{
						param = "undefined";
					}
					
					boolean isNewExpression = false;
					// The parameters of a NewExpressionNode go into its arguments; for any other
					// node they become children.
					if (expr1 instanceof NewExpressionNode)
					{
						isNewExpression = true;
					}
					
					int[] nnRef = {nn};
					addSubExpression(scriptContexts, nnRef, param, stackRef, allExpressions, allCollections, false, isNewExpression);
					nn = nnRef[0];
					stack = stackRef[0];
				}
				else if (text.charAt(cc) == '.')
				{
					String varName2 = StringExtensions.fromChar(text.charAt(cc + 1), 1);
					int[] parsed = {0};
					boolean isNumber = false;
					// The dot is kept inside the name when either side parses as an integer:
					// "3.14" and ".5" stay one numeric operand, while "x.y" flushes "x" as a
					// member so "y" is added beneath it.
					if (NumericHelper.tryParseInt(varName, parsed) || NumericHelper.tryParseInt(varName2, parsed))
					{
						isNumber = true;
					}
					
					if (isNumber)
					{
						varName = StringExtensions.append(varName, text.charAt(cc));
					}
					else
					{
						String[] nameRef = {varName};
						Stack[] stackRef = {stack};
						addOperand(scriptContexts, nameRef, stackRef, allExpressions, allCollections, new Expression[] {null}, false, true, false, false, false, registerVariables);
						varName = nameRef[0];
						stack = stackRef[0];
					}
				}
				else if ("new".equals(varName) && text.charAt(cc) == ' ')
				{
					// "new" becomes a FunctionCallNode left on the stack, so the constructor name
					// that follows is added beneath it; "Date", a builtin name, becomes a
					// NewExpressionNode there.
					String[] nameRef = {varName};
					Stack[] stackRef = {stack};
					addOperand(scriptContexts, nameRef, stackRef, allExpressions, allCollections, new Expression[] {null}, false, true, false, false, false, registerVariables);
					varName = nameRef[0];
					stack = stackRef[0];
				}
				else if (text.charAt(cc) == ',')
				{
					// A comma separates arguments: the pending name is added as an argument of the
					// stack top and not pushed, so the next argument goes to the same node.
					String[] nameRef = {varName};
					Stack[] stackRef = {stack};
					addOperand(scriptContexts, nameRef, stackRef, allExpressions, allCollections, new Expression[] {null}, false, false, true, true, false, registerVariables);
					varName = nameRef[0];
					stack = stackRef[0];
				}
				else if (text.charAt(cc) == ')')
				{
					// A ')' that reaches this branch was not consumed by extractBracketed; the
					// pending name is added as an argument and the top entry is popped, closing
					// that node.
					String[] nameRef = {varName};
					Stack[] stackRef = {stack};
					addOperand(scriptContexts, nameRef, stackRef, allExpressions, allCollections, new Expression[] {null}, false, false, false, true, false, registerVariables);
					varName = nameRef[0];
					stack = stackRef[0];
					stack.pop();
				}
				else if (text.charAt(cc) == '[')
				{
					String[] nameRef = {varName};
					Stack[] stackRef = {stack};
					addOperand(scriptContexts, nameRef, stackRef, allExpressions, allCollections, new Expression[] {null}, false, false, false, false, false, registerVariables);
					varName = nameRef[0];
					Stack indexStack = stackRef[0];
					Expression expr1 = (Expression) indexStack.peek();
					if (expr1 instanceof ExpressionNode)
					{
						((ExpressionNode) expr1).isIndexed = true;
					}
					
					// The index is parsed into the last entry of the indexed node's arguments; a
					// LiteralNode placeholder is added first when it has none, so there is always
					// an entry to push.
					if (expr1.arguments.size() == 0)
					{
						expr1.arguments.addItem(expr1.arguments.size(), new LiteralNode("", 0));
					}
					
					indexStack.push(expr1.arguments.get_Item(Integer.valueOf(expr1.arguments.size() - 1)));
					int[] positionRef = new int[] {cc};
					String param = extractBracketed(text, positionRef, '[', ']');
					cc = positionRef[0];
					int[] nnRef = {nn};
					stackRef[0] = indexStack;
					// popAfter and asArguments make addSubExpression put the index text into that
					// argument entry and pop afterwards; the pop below removes one more entry.
					addSubExpression(scriptContexts, nnRef, param, stackRef, allExpressions, allCollections, true, true);
					nn = nnRef[0];
					stack = stackRef[0];
					stack.pop();
				}
				else if (text.charAt(cc) == ']')
				{
					// A ']' reaching this branch was not consumed by extractBracketed; the pending
					// name is added as an argument and the top entry is popped.
					String[] nameRef = {varName};
					Stack[] stackRef = {stack};
					addOperand(scriptContexts, nameRef, stackRef, allExpressions, allCollections, new Expression[] {null}, false, false, false, true, false, registerVariables);
					varName = nameRef[0];
					stack = stackRef[0];
					stack.pop();
				}
				else if (StringExtensions.contains(operatorChars, StringExtensions.concat(new Object[] {",", Character.valueOf(text.charAt(cc)), ","})))
				{
					// Consecutive operator characters build one run, such as "+=" or ">>>", which
					// addOperators splits into known operators when it is flushed.
					operatorName = StringExtensions.concat(operatorName, StringExtensions.fromChar(text.charAt(cc), 1));
				}
				else
				{
					// Any other character, spaces and digits included, extends the pending name;
					// only leading and trailing spaces are trimmed when it is flushed.
					varName = StringExtensions.append(varName, text.charAt(cc));
				}
				
				// At the last character nothing later would trigger a flush, so a pending name or
				// operator run is flushed here; for "x+1" this adds the operand 1.
				if (cc == text.length() - 1 && StringExtensions.trim(varName).length() > 0)
				{
					String[] nameRef = {varName};
					Stack[] stackRef = {stack};
					addOperand(scriptContexts, nameRef, stackRef, allExpressions, allCollections, new Expression[] {null}, false, false, false, false, false, registerVariables);
					varName = nameRef[0];
					stack = stackRef[0];
				}
				else if (cc == text.length() - 1 && StringExtensions.trim(operatorName).length() > 0)
				{
					String[] operatorRef = {operatorName};
					addOperators(operatorRef, stack, allExpressions);
					operatorName = operatorRef[0];
				}
			}
			
			cc++;
		}
	}

	/**
	 * Parses bracketed text such as call parameters, constructor arguments or an index into the
	 * node on top of stack[0]. With several top-level comma-separated items, each goes into that
	 * node's arguments: object-literal blocks through readBalancedSegment, items with operators as
	 * nested JExpression instances and plain names through addOperand. A single item is tested in
	 * turn as a comparison, a block, an operation or a plain operand; asArguments chooses
	 * arguments or children, and popAfter removes an entry from stack[0] at the end.
	 */
	private void addSubExpression(HtmlNode[] scriptContexts, int[] nn, String subExpression, Stack[] stack, Expression[] allExpressions, Expression[] allCollections, boolean popAfter, boolean asArguments)
	{
		// The table's keys are 0 to n-1 in order, so it is read like a list.
		HashTable items = splitTopLevel(subExpression);
		if (items.size() > 1)
		{
			for (int ii = 0;ii < items.size();ii++)
			{
				String ss = items.get_Item(Integer.valueOf(ii)).toString();
				// The multi-item path appends to arguments whatever asArguments says.
				if (isBlockStart(ss))
				{
					HashTable v = new HashTable();
					// readBalancedSegment can replace the owner through ownerRef, so the entry
					// pushed back is the node it hands back, not necessarily opNode.
					Expression opNode = (Expression) stack[0].pop();
					Expression[] ownerRef = {opNode};
					FunctionCallNode node2 = HtmlScriptProcessor.readBalancedSegment(scriptContexts, allExpressions, ownerRef, new String[0], new int[] {-1}, ss, -1, new HashTable[] {v});
					Expression owner = ownerRef[0];
					owner.arguments.addItem(owner.arguments.size(), node2);
					stack[0].push(owner);
				}
				else if (isOperation(ss))
				{
					((Expression) stack[0].peek()).arguments.addItem(((Expression) stack[0].peek()).arguments.size(), new JExpression(scriptContexts, ss, allExpressions, allCollections));
				}
				else
				{
					// Plain items are added as separator arguments, so addOperand pushes nothing
					// new and the next item goes to the same node; registerVariable is true here
					// even inside a return expression.
					addOperand(scriptContexts, new String[] {ss}, stack, allExpressions, allCollections, new Expression[] {null}, false, false, true, true, false, true);
				}
			}
		}
		else
		{
			String opVarName = StringExtensions.trim(subExpression);
			String[] textRef = {opVarName};
			// Quoted text is removed before the search for comparison operators, so a '<' inside a
			// string does not count.
			stripStringLiterals(textRef);
			opVarName = textRef[0];
			
			boolean isComparison = false;
			
			// Text with parentheses is never treated as a comparison here; it falls through to the
			// operation check and becomes its own JExpression.
			if (StringExtensions.indexOf(opVarName, "(") < 0 && StringExtensions.indexOf(opVarName, ")") < 0)
			{
				// Spaces and shift operators are removed so the '<' and '>' inside "<<", ">>" or
				// ">>>" are not taken for comparisons: "a<<2" becomes "a2", while "a <= b" becomes
				// "a<=b" and matches "<=". ">>>" goes before ">>" so no single '>' is left over.
				String opVarName1 = StringExtensions.replace(StringExtensions.replace(StringExtensions.replace(StringExtensions.replace(opVarName, " ", ""), ">>>", ""), ">>", ""), "<<", "");
				for (int tWordIdx0 = 0; tWordIdx0 < comparisonWordArray.length; tWordIdx0++)
				{
					if (StringExtensions.indexOf(opVarName1, comparisonWordArray[tWordIdx0]) >= 0)
					{
						isComparison = true;
						break;
					}
				}
			}
			
			if (isComparison)
			{
				Expression opNode = (Expression) stack[0].pop();
				ExpressionNode node2 = new ExpressionNode("", 0);
				// The split runs on the original subExpression, quotes included, not on the
				// stripped text used for detection.
				String[] splitStrings = StringExtensions.split(subExpression, comparisonWordArray, 1);
				for (int ii = 0;ii < ArrayBase.wrap((Object) splitStrings).getLength();ii++)
				{
					// Each side becomes its own nested JExpression, and node2 collects them in
					// turn with OperatorNode entries between them.
					JExpression expr2 = new JExpression(scriptContexts, splitStrings[ii], allExpressions, allCollections);
					node2.children.addItem(node2.children.size(), expr2);
					if (ii < ArrayBase.wrap((Object) splitStrings).getLength() - 1)
					{
						// The operator text is read back from the source between the end of one
						// piece and the start of the next, each found by first occurrence. When
						// "x<=y" splits into "x" and "y", iis is 0 + 1 = 1 and the length is 3 - 1
						// = 2, giving "<=".
						int iis = StringExtensions.indexOf(subExpression, splitStrings[ii]) + splitStrings[ii].length();
						String sop = StringExtensions.substring(subExpression, iis, StringExtensions.indexOf(subExpression, splitStrings[ii + 1]) - iis);
						OperatorNode op3 = new OperatorNode(sop);
						node2.children.addItem(node2.children.size(), op3);
					}
				}
				
				if (asArguments)
				{
					opNode.arguments.addItem(opNode.arguments.size(), node2);
				}
				else
				{
					opNode.children.addItem(opNode.children.size(), node2);
				}
				
				// Without popAfter the container goes back on the stack, so later text still
				// attaches to it.
				if (!popAfter)
				{
					stack[0].push(opNode);
				}
			}
			else if (isBlockStart(subExpression))
			{
				HashTable v = new HashTable();
				Expression opNode = (Expression) stack[0].pop();
				Expression[] ownerRef = {opNode};
				FunctionCallNode node2 = HtmlScriptProcessor.readBalancedSegment(scriptContexts, allExpressions, ownerRef, new String[0], new int[] {-1}, subExpression, -1, new HashTable[] {v});
				Expression owner = ownerRef[0];
				owner.arguments.addItem(owner.arguments.size(), node2);
				stack[0].push(owner);
			}
			else if (isOperation(subExpression))
			{
				// Text with member access, calls, indexing or operators becomes a nested
				// JExpression, attached to the container as a single entry.
				JExpression expr2 = new JExpression(scriptContexts, subExpression, allExpressions, allCollections);
				Expression opNode = (Expression) stack[0].pop();
				if (asArguments)
				{
					opNode.arguments.addItem(opNode.arguments.size(), expr2);
				}
				else
				{
					opNode.children.addItem(opNode.children.size(), expr2);
				}
				
				if (!popAfter)
				{
					stack[0].push(opNode);
				}
			}
			else
			{
				// Plain operand: isSeparator is false, so unless asArguments is set, addOperand
				// leaves the new node on top of the stack.
				addOperand(scriptContexts, new String[] {subExpression}, stack, allExpressions, allCollections, new Expression[] {null}, false, false, false, asArguments, false, true);
				nn[0]++;
			}
		}
		
		// With popAfter, one more entry is removed from stack[0] after everything is attached.
		if (popAfter)
		{
			stack[0].pop();
		}
	}

	/**
	 * Pops FunctionCallNode and NewExpressionNode entries off the top, so an operator or a logical
	 * split lands in the nearest container of another kind: after "Math.max(1,2)" the Math node is
	 * popped and a following "+" is added to root.
	 */
	private static void popOperators(Stack[] stack)
	{
		if (stack[0].size() > 0)
		{
			while (stack[0].peek() instanceof FunctionCallNode || stack[0].peek() instanceof NewExpressionNode)
			{
				stack[0].pop();
			}
		}
	}

	/**
	 * A '/' starts a regex literal when only whitespace precedes it or the last non-space
	 * character before it is '(', ',' or a single-character operator, that is where an operand is
	 * expected. "x = /a/.test(s)" qualifies through '='; in "a / b" the 'a' makes it division.
	 */
	private static boolean startsRegexLiteral(String text, int cc)
	{
		String before = StringExtensions.trim(text.substring(0, cc));
		if (before.length() == 0)
		{
			return true;
		}
		char last = before.charAt(before.length() - 1);
		return last == '(' || last == ',' || StringExtensions.contains(operatorChars, StringExtensions.concat(new Object[] {",", Character.valueOf(last), ","}));
	}

	/**
	 * With cc[0] on the opening bracket, collects characters while counting ch1 and ch2 and stops
	 * once both counts are equal and non-zero. For "f(a(b))" from the '(' at 1, both counts reach
	 * 2 at index 6. When the brackets never balance, cc[0] ends at text.length() and the result is
	 * empty.
	 */
	private static String extractBracketed(String text, int[] cc, char ch1, char ch2)
	{
		int opening = 0;
		int closing = 0;
		String extracted = "";
		while (cc[0] < text.length())
		{
			if (text.charAt(cc[0]) == ch1)
			{
				opening += 1;
			}
			
			if (text.charAt(cc[0]) == ch2)
			{
				closing += 1;
			}
			
			extracted = StringExtensions.append(extracted, text.charAt(cc[0]));
			cc[0]++;
			if (opening != 0 && closing != 0 && opening == closing)
			{
				// Steps back so cc[0] rests on the closing bracket; the caller's cc++ moves past
				// it.
				cc[0]--;
				String[] extractedRef = {extracted};
				HtmlScriptProcessor.trimDelimiters(StringExtensions.fromChar(ch1, 1), StringExtensions.fromChar(ch2, 1), extractedRef);
				return extractedRef[0];
			}
		}
		
		return "";
	}

	/** 
	 <p><b>
	 <p><b>Determine whether the expression is simple.</b></p></b></p>
	 <returns>The <see cref="T:System.Boolean" /></returns>
	*/
	public final boolean isSimple()
	{
		// True only when root has exactly one child that is not a FunctionCallNode, such as a
		// single name or constant; an operator at the top level adds more children, as "a+b" gives
		// [a, +, b].
		if (root.children.size() == 1 && !(root.children.get_Item(0) instanceof FunctionCallNode))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Searched for ",name,". addOperand turns a listed name into a NewExpressionNode, the
	 * constructor matches it ignoring case when deciding whether '(' makes a call, and isOperation
	 * copies it into memberNameCache.
	 */
	private static String builtinNames = StringExtensions.concat(new String[] {"",",abs",",accessKey",",acos",",aLink",",attributes",",appendChild",",Array",",asin",",atan",",atan2",",Boolean",",big",",bold",",blink",",blur",",ceil",",click",",cloneNode",",childNodes",",className",",close",",concat",",cookie",",cos",",createCaption",",createCDATASection",",createElement",",data",",decodeURI",",decodeURIComponent",",deleteRow",",dir",",documentMode",",domain",",encodeURI",",encodeURIComponent",",eval",",exp",",firstChild",",focus",",fontcolor",",fontsize",",fixed",",firstChild",",floor",",getElementById",",getElementsByName",",getElementsByTagName",",getAttribute",",hasChildNodes",",hasAttribute",",hash",",indexOf",",innerHTML",",insertBefore",",insertCell",",insertData",",internalSubset",",isFinite",",isNaN",",insertRow",",italics",",item",",lastModified",",lang",",lastChild",",length",",link",",log",",match",",max",",min",",nextSibling",",nodeName",",nodeType",",nodeValue",",normalize",",onload",",open",",offsetHeight",",offsetLeft",",offsetParent",",offsetTop",",offsetWidth",",outerHTML",",ownerDocument",",parentNode",",pathname",",previousSibling",",pow",",random",",removeAttribute",",removeChild",",replace",",replaceChild",",replaceData",",readyState",",referrer",",remove",",round",",rowIndex",",selectedIndex",",setAttribute",",setIdAttributeNode",",setIdAttribute",",setIdAttributeNS",",setNamedItemNS",",setNamedItem",",setUserData",",sin",",small",",splitText",",sqrt",",strike",",sub",",sup",",tabIndex",",tagName",",tan",",text",",throw",",title",",toString",",type",",vLink",",wholeText",",write",",writeln",",Date",",getDate",",getDay",",getFullYear",",getHours",",getMilliseconds",",getMinutes",",getMonth",",getSeconds",",getTime",",getTimezoneOffset",",getUTCDate",",getUTCDay",",getUTCFullYear",",getUTCHours",",getUTCMilliseconds",",getUTCMinutes",",getUTCMonth",",getUTCSeconds",",getYear",",parse",",setDate",",setFullYear",",setHours",",setMilliseconds",",setMinutes",",setMonth",",setSeconds",",setTime",",setUTCDate",",setUTCFullYear",",setUTCHours",",setUTCMilliseconds",",setUTCMinutes",",setUTCMonth",",setUTCSeconds",",setYear",",toDateString",",toGMTString",",toISOString",",toJSON",",toLocaleDateString",",toLocaleTimeString",",toLocaleString",",toString",",toTimeString",",toUTCString",",UTC",",valueOf",","});

	/**
	 * Treated like builtinNames by addOperand and by the call check in the constructor.
	 */
	private static String mapApiNames = StringExtensions.concat(new String[] {",Map",",LatLng",",Marker",",getCenter",",Polyline",",setMap",","});

	/**
	 * Names that addOperand turns into a MethodNode, unless browserNames, builtinNames or
	 * mapApiNames claim them first: "ownerDocument" also appears in builtinNames and so becomes a
	 * NewExpressionNode.
	 */
	private static String htmlAttributeNames = StringExtensions.concat(new String[] {",acceptCharset",",align",",alt",",background",",bgColor",",border",",cellPadding",",cellSpacing",",charset",",clientHeight",",clientWidth",",colSpan",",coords",",disabled",",E",",frame",",frameBorder",",height",",href",",hreflang",",hspace",",id",",LN2",",LN10",",LOG2E",",LOG10E",",longDesc",",lowsrc",",marginHeight",",marginWidth",",method",",multiple",",name",",NaN",",NEGATIVE_INFINITY",",ownerDocument",",rel",",rules",",PI",",POSITIVE_INFINITY",",scrollHeight",",scrollLeft",",scrolling",",scrollTop",",scrollWidth",",shape",",size",",SQRT1_2",",SQRT2",",src",",style",",target",",useMap",",URL",",vAlign",",value",",vspace",",width",","});

	/**
	 * Checked by addOperand before the builtin lists, so "Boolean", listed in both, becomes a
	 * FunctionCallNode; "Object" gets an empty name, and "RegExp" serves the regex literal branch.
	 */
	private static String browserNames = StringExtensions.concat(new String[] {",base",",body",",Boolean",",document",",form",",location",",Math",",Number",",navigator",",history",",Object",",RegExp",",screen",",window",","});

	/**
	 * Names that addOperand turns into a CollectionNode.
	 */
	private static String arrayMemberNames = StringExtensions.concat(new String[] {",anchors",",arguments",",cells",",elements",",forms",",images",",links",",options",",rows",","});

	/**
	 * Names that addOperand turns into a PropertyNode; an ExpressionNode added directly under a
	 * PropertyNode goes into its arguments.
	 */
	private static String mapTypeIds = StringExtensions.concat(new String[] {",MapTypeId",","});

	private static String emptyNamesA = StringExtensions.concat(new String[] {",",","});

	private static String emptyNamesB = StringExtensions.concat(new String[] {",",","});

	private static String emptyNamesC = StringExtensions.concat(new String[] {",",","});

	/**
	 * Filled from builtinNames by isOperation the first time it reaches the end of its checks
	 * while the array is still empty.
	 */
	private static String[] memberNameCache = new String[0];

	/**
	 * True when, ignoring quoted text and all whitespace, the text starts with '{' or contains
	 * "={", as "{a:1}" or "o = {a: 1}" do; such text is passed to readBalancedSegment as a block.
	 */
	public static boolean isBlockStart(String text)
	{
		text = StringExtensions.trim(text);
		String[] textRef = {text};
		stripStringLiterals(textRef);
		text = textRef[0];
		
		text = StringExtensions.replace(text, " ", "");
		text = StringExtensions.replace(text, "\n", "");
		text = StringExtensions.replace(text, "\t", "");
		text = StringExtensions.replace(text, "\r", "");
		if (!StringExtensions.startsWith(text, "{") && !StringExtensions.contains(text, "={"))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Decides whether sub-expression text needs a nested JExpression: true for member access, '~',
	 * or any arithmetic, bitwise, comparison, bracket or parenthesis character, false for a plain
	 * name or number. Quoted text is removed first, so "'a+b'" is not an operation.
	 */
	public static boolean isOperation(String text)
	{
		text = StringExtensions.trim(text);
		String[] textRef = {text};
		stripStringLiterals(textRef);
		text = textRef[0];
		
		// The number of '.' characters, taken as the length lost by removing them; "a.b.c" gives
		// 2.
		int dotcount = text.length() - StringExtensions.replace(text, ".", "").length();
		// "3.14" splits into "3" and "14", both integers, so it is a plain number. "a.b" falls
		// through and counts as an operation because of the dot, and so does '"s".b', whose
		// stripped text ".b" gives one piece.
		if (dotcount == 1)
		{
			// a number with a decimal point is not a member access
			String[] floatSplit = StringExtensions.split(text, new char[] {'.'}, (short) 1);
			int[] parsed = {0};
			boolean aInt = NumericHelper.tryParseInt(floatSplit[0], parsed);
			boolean bInt = floatSplit.length > 1 && NumericHelper.tryParseInt(floatSplit[1], parsed);
			if (aInt && bInt)
			{
				return false;
			}
		}
		
		// Two or more dots always count as an operation, so "1.2.3" skips the number check above
		// and returns true here.
		if (StringExtensions.contains(text, ".") || StringExtensions.contains(text, "~"))
		{
			return true;
		}
		
		for (String oper : symbolOperators)
		{
			// Multi-character entries such as "<<" are also caught by their single characters; the
			// first match returns.
			if (StringExtensions.contains(text, oper) && StringExtensions.indexOf(text, oper) >= 0)
			{
				return true;
			}
		}
		
		if (ArrayBase.wrap((Object) memberNameCache).getLength() == 0)
		{
			memberNameCache = StringExtensions.split(builtinNames, new String[] {","}, 1);
		}
		
		return false;
	}

	/**
	 * Repeatedly deletes the span from the first ss to the next one, both included. 'a "b" c "d"'
	 * with ss '"' becomes 'a  c ' after two rounds. A quote without a partner stays, because the
	 * search past it finds nothing and the loop ends.
	 */
	private static void removeQuoted(String ss, String[] iPageSource)
	{
		int dblq = -1;
		if (iPageSource[0].length() == 0)
		{
			return;
		}
		
		while (StringExtensions.indexOf(iPageSource[0], ss, dblq + 1) >= 0)
		{
			dblq = StringExtensions.indexOf(iPageSource[0], ss);
			int endParen = StringExtensions.indexOf(iPageSource[0], ss, dblq + 1);
			if (dblq >= 0 && endParen >= 0)
			{
				iPageSource[0] = StringExtensions.remove(iPageSource[0], dblq, endParen - dblq + 1);
			}
			
			if (iPageSource[0].length() == 0)
			{
				return;
			}
			
			if (iPageSource[0].length() <= dblq)
			{
				return;
			}
		}
	}

	/** 
	 <p><b>
	 <p><b>Split the expression into parts.</b></p></b></p>
	 <param name="text">The source expression.</param>
	 <returns>The array of expressions.</returns>
	*/
	public static HashTable splitTopLevel(String text)
	{
		// Splits at commas outside parentheses, brackets, braces and quotes. Open and close counts
		// are cumulative, so equal counts mean every bracket of that kind so far is closed; each
		// quote counter resets on its second quote. "f(a,b),[1,2],'x,y'" yields "f(a,b)", "[1,2]"
		// and "'x,y'". An empty item between commas becomes "undefined", so "a,,b" gives "a",
		// "undefined", "b", while a blank tail after the last comma is dropped.
		HashTable tempItems = new HashTable();
		int parenOpen = 0;
		int parenClose = 0;
		int braceOpen = 0;
		int braceClose = 0;
		int bracketOpen = 0;
		int bracketClose = 0;
		int q1 = 0;
		int q2 = 0;
		int cc = 0;
		String tt = text;
		for (int ii = 0;ii < text.length();ii++)
		{
			if ("(".equals(StringExtensions.fromChar(text.charAt(ii), 1)))
			{
				parenOpen++;
			}
			
			if (")".equals(StringExtensions.fromChar(text.charAt(ii), 1)))
			{
				parenClose++;
			}
			
			if ("[".equals(StringExtensions.fromChar(text.charAt(ii), 1)))
			{
				bracketOpen++;
			}
			
			if ("]".equals(StringExtensions.fromChar(text.charAt(ii), 1)))
			{
				bracketClose++;
			}
			
			if ("{".equals(StringExtensions.fromChar(text.charAt(ii), 1)))
			{
				braceOpen++;
			}
			
			if ("}".equals(StringExtensions.fromChar(text.charAt(ii), 1)))
			{
				braceClose++;
			}
			
			if ("'".equals(StringExtensions.fromChar(text.charAt(ii), 1)))
			{
				q1++;
			}
			
			if ("\"".equals(StringExtensions.fromChar(text.charAt(ii), 1)))
			{
				q2++;
			}
			
			if (q1 == 2)
			{
				q1 = 0;
			}
			
			if (q2 == 2)
			{
				q2 = 0;
			}
			
			if (",".equals(StringExtensions.fromChar(text.charAt(ii), 1)) && bracketOpen == bracketClose && parenOpen == parenClose && braceOpen == braceClose && q1 == 0 && q2 == 0)
			{
				String exPP = StringExtensions.substring(text, cc, ii - cc);
				if (StringExtensions.trim(exPP).length() > 0)
				{
					tempItems.addItem(tempItems.size(), exPP);
				}
				else
				{
					tempItems.addItem(tempItems.size(), "undefined");
				}
				
				// tt tracks the text after the last top-level comma; it starts as the whole text,
				// so text without such commas comes back as one item when it is not blank.
				tt = StringExtensions.substring(text, ii + 1, text.length() - ii - 1);
				cc = ii + 1;
			}
		}
		
		if (StringExtensions.trim(tt).length() > 0)
		{
			tempItems.addItem(tempItems.size(), tt);
		}
		
		return tempItems;
	}

	/**
	 * Turns the pending name in nameRef[0] into a node and attaches it to the container popped
	 * from stack[0], which every branch pushes back. The type is chosen in this order:
	 * ReferenceNode when isCall; FunctionCallNode for browserNames; NewExpressionNode for
	 * builtinNames, mapApiNames or forceBuiltin; MethodNode for htmlAttributeNames; PropertyNode
	 * for mapTypeIds; CollectionNode for arrayMemberNames; otherwise FunctionCallNode,
	 * ReferenceNode or ExpressionNode by isMember and the lookup result. The node ends in
	 * variable[0], and a non-blank name is cleared from nameRef[0].
	 */
	private static void addOperand(HtmlNode[] scriptContexts, String[] nameRef, Stack[] stack,
			Expression[] allExpressions, Expression[] allCollections, Expression[] variable, boolean isCall, boolean isMember,
			boolean isSeparator, boolean asArgument, boolean forceBuiltin, boolean registerVariable)
	{
		// A blank name leaves the stack untouched, so callers can flush without checking first.
		if ("".equals(StringExtensions.trim(nameRef[0])))
		{
			return;
		}
		
		nameRef[0] = StringExtensions.trim(nameRef[0]);
		Expression opNode = (Expression) stack[0].pop();
		if (nameRef[0].length() > 0)
		{
			// Names directly under a FunctionCallNode are members and are not looked up; otherwise
			// findVariable may fill variable[0] from the script contexts, and the branches below
			// consult that result.
			if (!(opNode instanceof FunctionCallNode))
			{
				HtmlScriptProcessor.findVariable(scriptContexts, allExpressions, nameRef[0], null, variable);
			}
			
			if (isCall)
			{
				variable[0] = new ReferenceNode();
				variable[0].parent = opNode;
				variable[0].name = StringExtensions.trim(nameRef[0]);
				if (asArgument)
				{
					opNode.arguments.addItem(opNode.arguments.size(), variable[0]);
				}
				else
				{
					opNode.children.addItem(opNode.children.size(), variable[0]);
				}
				
				stack[0].push(opNode);
				// With isSeparator or asArgument the new node stays off the stack, so the next
				// name goes to the same container; otherwise it is pushed, and a following member
				// or call attaches beneath it. Every branch below that pushes the new node uses
				// the same rule.
				if (!isSeparator && !asArgument)
				{
					stack[0].push(variable[0]);
				}
			}
			else if (StringExtensions.contains(browserNames, StringExtensions.concat(new String[] {",", nameRef[0], ","})))
			{
				// "Object" becomes a FunctionCallNode with an empty name.
				if ("Object".equals(nameRef[0]))
				{
					nameRef[0] = "";
				}
				
				variable[0] = new FunctionCallNode(scriptContexts, nameRef[0], 0);
				variable[0].parent = opNode;
				if (asArgument)
				{
					opNode.arguments.addItem(opNode.arguments.size(), variable[0]);
				}
				else
				{
					opNode.children.addItem(opNode.children.size(), variable[0]);
				}
				
				stack[0].push(opNode);
				if (!isSeparator && !asArgument)
				{
					// With asArgument false, the only case in which it is pushed, the last child
					// is the node just added.
					stack[0].push((Expression) opNode.children.get_Item(Integer.valueOf(opNode.children.size() - 1)));
				}
			}
			else if (!forceBuiltin && !StringExtensions.contains(builtinNames, StringExtensions.concat(new String[] {",", nameRef[0], ","}))
					&& !StringExtensions.contains(mapApiNames, StringExtensions.concat(new String[] {",", nameRef[0], ","})))
			{
				// Names reaching here are in none of browserNames, builtinNames or mapApiNames;
				// the nested checks then give a MethodNode for htmlAttributeNames, a PropertyNode
				// for mapTypeIds and a CollectionNode for arrayMemberNames, in that order.
				if (!StringExtensions.contains(htmlAttributeNames, StringExtensions.concat(new String[] {",", nameRef[0], ","})) && !StringExtensions.contains(emptyNamesB, StringExtensions.concat(new String[] {",", nameRef[0], ","})))
				{
					if (!StringExtensions.contains(emptyNamesC, StringExtensions.concat(new String[] {",", nameRef[0], ","})) && !StringExtensions.contains(mapTypeIds, StringExtensions.concat(new String[] {",", nameRef[0], ","})))
					{
						if (!StringExtensions.contains(arrayMemberNames, StringExtensions.concat(new String[] {",", nameRef[0], ","}))
								&& !StringExtensions.contains(emptyNamesA, StringExtensions.concat(new String[] {",", nameRef[0], ","})))
						{
							// isMember is set when a dot follows the name, so in "obj.foo" the
							// name obj becomes this FunctionCallNode and foo is then added beneath
							// it without a variable lookup or registration.
							if (isMember)
							{
								variable[0] = new FunctionCallNode(scriptContexts, nameRef[0], 0);
								variable[0].parent = opNode;
								if (asArgument)
								{
									opNode.arguments.addItem(opNode.arguments.size(), variable[0]);
								}
								else
								{
									opNode.children.addItem(opNode.children.size(), variable[0]);
								}
								
								stack[0].push(opNode);
								if (!isSeparator && !asArgument)
								{
									stack[0].push(variable[0]);
								}
							}
							else if (variable[0] instanceof EmptyNode)
							{
								// Unlike most branches, this one and the FunctionCallNode branch
								// below push back only opNode, not the new node.
								String previousName = variable[0].name;
								variable[0] = new ReferenceNode();
								variable[0].parent = opNode;
								variable[0].name = previousName;
								if (asArgument)
								{
									opNode.arguments.addItem(opNode.arguments.size(), variable[0]);
								}
								else
								{
									opNode.children.addItem(opNode.children.size(), variable[0]);
								}
								
								stack[0].push(opNode);
							}
							else if (!(variable[0] instanceof FunctionCallNode) && !"Object".equals(nameRef[0]))
							{
								// A name findVariable did not resolve is new: it becomes an
								// ExpressionNode registered as a container variable, unless
								// registration is off, as for a return expression, or it sits
								// under a FunctionCallNode. A resolved name gets a fresh
								// ExpressionNode without registration.
								if (variable[0] == null)
								{
									variable[0] = new ExpressionNode(nameRef[0], 0);
									variable[0].parent = opNode;
									if (registerVariable && !(opNode instanceof FunctionCallNode))
									{
										HtmlScriptProcessor.addContainerVariable(scriptContexts, allExpressions, allCollections, variable);
									}
								}
								else
								{
									variable[0] = new ExpressionNode(nameRef[0], 0);
									variable[0].parent = opNode;
								}
								
								// Under a PropertyNode the node goes into arguments even when
								// asArgument is false.
								if (!asArgument && !(opNode instanceof PropertyNode))
								{
									opNode.children.addItem(opNode.children.size(), variable[0]);
								}
								else
								{
									opNode.arguments.addItem(opNode.arguments.size(), variable[0]);
								}
								
								stack[0].push(opNode);
								if (!isSeparator && !asArgument)
								{
									stack[0].push(variable[0]);
								}
							}
							else
							{
								// A lookup result that is a FunctionCallNode is replaced by a new
								// FunctionCallNode marked isObject, which keeps the name of the
								// result.
								String previousName;
								if (variable[0] != null)
								{
									previousName = variable[0].name;
								}
								else
								{
									previousName = nameRef[0];
								}
								
								variable[0] = new FunctionCallNode(scriptContexts);
								variable[0].parent = opNode;
								variable[0].name = previousName;
								Operators.cast(variable[0], ExpressionNode.class).isObject = true;
								if (asArgument)
								{
									opNode.arguments.addItem(opNode.arguments.size(), variable[0]);
								}
								else
								{
									opNode.children.addItem(opNode.children.size(), variable[0]);
								}
								
								stack[0].push(opNode);
							}
						}
						else
						{
							// CollectionNode and the node types in the branches that follow
							// receive the container through their constructor instead of having
							// parent set here.
							variable[0] = new CollectionNode(nameRef[0], opNode);
							if (asArgument)
							{
								opNode.arguments.addItem(opNode.arguments.size(), variable[0]);
							}
							else
							{
								opNode.children.addItem(opNode.children.size(), variable[0]);
							}
							
							stack[0].push(opNode);
							if (!isSeparator && !asArgument)
							{
								stack[0].push((Expression) opNode.children.get_Item(Integer.valueOf(opNode.children.size() - 1)));
							}
						}
					}
					else
					{
						variable[0] = new PropertyNode(nameRef[0], opNode);
						if (asArgument)
						{
							opNode.arguments.addItem(opNode.arguments.size(), variable[0]);
						}
						else
						{
							opNode.children.addItem(opNode.children.size(), variable[0]);
						}
						
						stack[0].push(opNode);
						if (!isSeparator && !asArgument)
						{
							stack[0].push((Expression) opNode.children.get_Item(Integer.valueOf(opNode.children.size() - 1)));
						}
					}
				}
				else
				{
					variable[0] = new MethodNode(nameRef[0], opNode);
					if (asArgument)
					{
						opNode.arguments.addItem(opNode.arguments.size(), variable[0]);
					}
					else
					{
						opNode.children.addItem(opNode.children.size(), variable[0]);
					}
					
					stack[0].push(opNode);
					if (!isSeparator && !asArgument)
					{
						stack[0].push((Expression) opNode.children.get_Item(Integer.valueOf(opNode.children.size() - 1)));
					}
				}
			}
			else
			{
				// Names in builtinNames or mapApiNames, or any name when forceBuiltin is set,
				// become a NewExpressionNode, such as "max" in "Math.max(1,2)" and the method
				// after a regex literal.
				variable[0] = new NewExpressionNode(nameRef[0], opNode);
				if (asArgument)
				{
					opNode.arguments.addItem(opNode.arguments.size(), variable[0]);
				}
				else
				{
					opNode.children.addItem(opNode.children.size(), variable[0]);
				}
				
				stack[0].push(opNode);
				if (!isSeparator && !asArgument)
				{
					stack[0].push((Expression) opNode.children.get_Item(Integer.valueOf(opNode.children.size() - 1)));
				}
			}
			
			HtmlScriptProcessor.logMessage(StringExtensions.concat(new Object[] {"   AddVariable Name:", variable[0].name, " Type:", HtmlWeb.getType(variable[0]).getName(), " stack size:", Integer.valueOf(stack[0].size())}));
		}
		
		nameRef[0] = "";
	}

	/**
	 * Flushes the pending operator run into the nearest container. It pops the top entry when more
	 * than one remains, normally the operand the last flush pushed, and then any FunctionCallNode
	 * or NewExpressionNode entries through popOperators; these pops happen even for a blank run. A
	 * run longer than one character is split greedily into operatorTokens entries, except "e",
	 * "e+" and "e-" in either case, which stay whole, and each part is appended as an
	 * OperatorNode.
	 */
	private void addOperators(String[] operatorRef, Stack stack, Expression[] allExpressions)
	{
		if (stack.size() > 1)
		{
			stack.pop();
		}
		
		Stack[] stackRef = {stack};
		popOperators(stackRef);
		Stack operatorStack = stackRef[0];
		
		new EmptyNode();
		if ("".equals(StringExtensions.trim(operatorRef[0])))
		{
			return;
		}
		
		Expression node = (Expression) operatorStack.peek();
		if (operatorRef[0].length() > 0)
		{
			HashTable opList = new HashTable();
			if (operatorRef[0].length() > 1)
			{
				if (!"e".equals(StringExtensions.toLower(operatorRef[0])) && !"e-".equals(StringExtensions.toLower(operatorRef[0])) && !"e+".equals(StringExtensions.toLower(operatorRef[0])))
				{
					// split a run of operator characters into known operators, longest first
					for (int ii = 0;ii < ArrayBase.wrap((Object) operatorTokens).getLength();ii++)
					{
						// Setting ii to -1 restarts the scan from the first token after each
						// match. The run "=-" from "x=-1" matches no longer entry, so "=" is taken
						// and then "-", giving two OperatorNode entries.
						if (StringExtensions.startsWith(operatorRef[0], operatorTokens[ii].toString()))
						{
							opList.addItem(opList.size(), operatorTokens[ii].toString());
							operatorRef[0] = StringExtensions.remove(operatorRef[0], 0, operatorTokens[ii].toString().length());
							ii = -1;
							if (operatorRef[0].length() == 0)
							{
								break;
							}
						}
					}
				}
				else
				{
					opList.addItem(opList.size(), operatorRef[0]);
				}
			}
			else
			{
				opList.addItem(0, operatorRef[0]);
			}
			
			for (int ii = 0;ii < opList.size();ii++)
			{
				OperatorNode o3 = new OperatorNode(opList.get_Item(ii).toString());
				HtmlScriptProcessor.logMessage(StringExtensions.concat(new Object[] {"   AddOperator: ", o3.symbol, "  stack size:", Integer.valueOf(operatorStack.size())}));
				if (StringExtensions.contains(comparisonWords, StringExtensions.concat(new String[] {",", operatorRef[0], ","})) && !hasComparison)
				{
					hasComparison = true;
				}
				
				node.children.addItem(node.children.size(), o3);
			}
			
			operatorRef[0] = "";
		}
	}

	/** 
	 <p><b>
	 <p><b>Executes the current Expression.</b></p></b></p>
	 <param name="scriptContexts">The script context stack.</param>
	 <param name="parent">The parent expression</param>
	 <param name="container">The container expression</param>
	 <param name="depth">The processing depth.</param>
	 <param name="values">The dynamic values container used for event handling.</param>
	 <returns>The result of the execution.</returns>
	*/
	@Override
	public final ExecutionResult execute(HtmlNode[] scriptContexts, Expression parent, Expression container, int depth, HashTable[] values)
	{
		// Evaluates the tree the constructor built, starting at root and passing the caller's
		// contexts, parent, container, depth and values through unchanged.
		HtmlScriptProcessor.logMessage(StringExtensions.concat(new String[] {"   Exec JExpression: ", code}));
		return root.evaluate(scriptContexts, parent, container, depth, values, true);
	}

	/** 
	 <p><b>
	 <p><b>Apply operation to values</b></p></b></p>
	 <param name="operator">The operator</param>
	 <param name="b">The value 2</param>
	*/
	public static void applyOperator(Object[] paramRef, OperatorNode operator, Object b)
	{
		// paramRef[0] holds the left operand on entry and the result on return, and b is the right
		// operand. "!" and "~" read only b, "++" and "--" only the left side. The arithmetic and
		// bitwise cases cast to Integer, while "/" and the exponent cases work in Decimal. A
		// comparison that breaks out of the switch ends with false.
		boolean equal = false;
		switch (operatorSet.getIndex(operator.symbol))
		{
			case 0: 
				// Adds as integers only when neither side is a String; 1 + "2" joins the string
				// forms of both sides and gives "12".
				if (!(paramRef[0] instanceof String) && !(b instanceof String))
				{
					paramRef[0] = (Integer) paramRef[0] + ((Integer) b).intValue();
					return;
				}
				
				paramRef[0] = StringExtensions.concat(NumericConverter.convertToString(paramRef[0]), NumericConverter.convertToString(b));
				return;
			case 1: 
				{
					int intValue = (Integer) paramRef[0];
					intValue++;
					paramRef[0] = intValue;
					return;
				}
			case 2: 
				{
					int intValue = (Integer) paramRef[0];
					intValue--;
					paramRef[0] = intValue;
					return;
				}
			case 3: 
				// With a null or empty left side this is unary minus: a null left and b = 5 give
				// -5 through toNumber.
				if (paramRef[0] != null && paramRef[0].toString().length() > 0)
				{
					paramRef[0] = (Integer) paramRef[0] - ((Integer) b).intValue();
					return;
				}
				
				paramRef[0] = -NumericConverter.toNumber(b);
				return;
			case 4: 
				// Logical not uses only b; the left value is overwritten.
				paramRef[0] = !NumericConverter.toBoolean(b);
				return;
			case 5: 
				paramRef[0] = (Integer) paramRef[0] * ((Integer) b).intValue();
				return;
			case 6: 
				// Division goes through Decimal, so 7 / 2 gives 3.5 rather than the 3 of integer
				// division.
				paramRef[0] = Decimal.divide(NumericConverter.toDecimal(paramRef[0]), NumericConverter.toDecimal(b));
				return;
			case 7: 
				paramRef[0] = (Integer) paramRef[0] % ((Integer) b).intValue();
				return;
			case 8: 
				paramRef[0] = (Integer) paramRef[0] & ((Integer) b).intValue();
				return;
			case 9: 
				paramRef[0] = (Integer) paramRef[0] | ((Integer) b).intValue();
				return;
			// "e", "e+", "E" and "E+" multiply the left value by 10 to the power b, and "e-" and
			// "E-" divide by it, so 15 with "e-" and b = 1 gives 1.5.
			case 10: 
				paramRef[0] = Decimal.multiply(NumericConverter.toDecimal(paramRef[0]), Decimal.fromDouble(NumericHelper.pow(10.0, ((Integer) b).intValue())));
				return;
			case 11: 
				paramRef[0] = Decimal.multiply(NumericConverter.toDecimal(paramRef[0]), Decimal.fromDouble(NumericHelper.pow(10.0, ((Integer) b).intValue())));
				return;
			case 12: 
				paramRef[0] = Decimal.multiply(NumericConverter.toDecimal(paramRef[0]), Decimal.fromDouble(NumericHelper.pow(10.0, ((Integer) b).intValue())));
				return;
			case 13: 
				paramRef[0] = Decimal.multiply(NumericConverter.toDecimal(paramRef[0]), Decimal.fromDouble(NumericHelper.pow(10.0, ((Integer) b).intValue())));
				return;
			case 14: 
				paramRef[0] = Decimal.divide(NumericConverter.toDecimal(paramRef[0]), Decimal.fromDouble(NumericHelper.pow(10.0, ((Integer) b).intValue())));
				return;
			case 15: 
				paramRef[0] = Decimal.divide(NumericConverter.toDecimal(paramRef[0]), Decimal.fromDouble(NumericHelper.pow(10.0, ((Integer) b).intValue())));
				return;
			case 16: 
				paramRef[0] = (Integer) paramRef[0] ^ ((Integer) b).intValue();
				return;
			case 17: 
				// The result is the bitwise complement of b, whatever the left value was: b = 5
				// gives -6.
				if (paramRef[0] != null)
				{
					((Integer) paramRef[0]).intValue();
				}
				
				paramRef[0] = ~((Integer) b).intValue();
				return;
			case 18: 
				paramRef[0] = (Integer) paramRef[0] >> ((Integer) b).intValue();
				return;
			case 19: 
				paramRef[0] = (Integer) paramRef[0] << ((Integer) b).intValue();
				return;
			case 20: 
				// The left value is converted to unsigned 32 bits and masked into a long so the
				// shift fills with zeros: -1 >>> 28 gives 15.
				paramRef[0] = (int) ((NumericConverter.toUInt32(paramRef[0]) & 0xffffffffL) >> ((Integer) b).intValue());
				return;
			case 21: 
				// When neither string form is "NaN", two HashTables are equal when they have the
				// same size and equal string forms at keys 0 to size-1; anything else is compared
				// through convertToString, so 1 == "1" is true. When either side is "NaN", the
				// result is true only when both string forms match.
				if (!"NaN".equals(paramRef[0].toString()) && !"NaN".equals(b.toString()))
				{
					if (paramRef[0] instanceof HashTable && b instanceof HashTable)
					{
						HashTable h1 = Operators.cast(paramRef[0], HashTable.class);
						HashTable h2 = Operators.cast(b, HashTable.class);
						if (h1.size() != h2.size())
						{
							paramRef[0] = false;
							return;
						}
						
						for (int ii = 0;ii < h1.size();ii++)
						{
							if (!StringExtensions.equals(h1.get_Item(Integer.valueOf(ii)).toString(), h2.get_Item(Integer.valueOf(ii)).toString()))
							{
								paramRef[0] = false;
								return;
							}
						}
						
						paramRef[0] = true;
						return;
					}
					
					paramRef[0] = StringExtensions.equals(NumericConverter.convertToString(paramRef[0]), NumericConverter.convertToString(b));
					return;
				}
				
				if (StringExtensions.equals(paramRef[0].toString(), b.toString()))
				{
					paramRef[0] = true;
					return;
				}
				
				break;
			case 22: 
				{
					// True when both operands have the same runtime type as returned by getType.
					Type type1 = HtmlWeb.getType(b);
					paramRef[0] = HtmlWeb.getType(paramRef[0]) == type1;
					return;
				}
			case 23: 
				if (!"NaN".equals(paramRef[0].toString()) && !"NaN".equals(b.toString()))
				{
					// "" and "undefined" on the left and "undefined" on the right become false
					// before the typed comparison, so "undefined" === "undefined" compares false
					// with false and yields true.
					if ("".equals(paramRef[0]))
					{
						paramRef[0] = false;
					}
					
					if ("undefined".equals(paramRef[0]))
					{
						paramRef[0] = false;
					}
					
					if ("undefined".equals(b))
					{
						b = false;
					}
					
					// The comparison is chosen by the left operand's type; b of another type is not
					// equal, but a Decimal takes b as a number. A left value of any other type leaves
					// equal false.
					if (paramRef[0] instanceof Integer)
					{
						// 1 === "1" is false because b is not an Integer.
						equal = b instanceof Integer && ((Integer) paramRef[0]).intValue() == ((Integer) b).intValue();
					}
					else if (paramRef[0] instanceof Long)
					{
						// A Long on the left converts b through toInt64 as well, so b may have
						// another numeric type.
						equal = NumericConverter.toInt64(paramRef[0]) == NumericConverter.toInt64(b);
					}
					else if (paramRef[0] instanceof String)
					{
						equal = b instanceof String && StringExtensions.equals((String) paramRef[0], (String) b);
					}
					else if (paramRef[0] instanceof Float)
					{
						equal = b instanceof Float && ((Float) paramRef[0]).floatValue() == ((Float) b).floatValue();
					}
					else if (paramRef[0] instanceof Decimal)
					{
						equal = Decimal.isEqual(NumericConverter.toDecimal(paramRef[0]), NumericConverter.toDecimal(b));
					}
					else if (paramRef[0] instanceof Boolean)
					{
						equal = b instanceof Boolean && ((Boolean) paramRef[0]).booleanValue() == ((Boolean) b).booleanValue();
					}
					
					paramRef[0] = equal;
					return;
				}
				
				if (StringExtensions.equals(paramRef[0].toString(), b.toString()))
				{
					paramRef[0] = true;
					return;
				}
				
				break;
			// The strings "POSITIVE_INFINITY" and "NEGATIVE_INFINITY" are settled by their string
			// forms before any numeric conversion. Otherwise two non-strings compare as Decimal,
			// and when either side is a String, compareOperands orders character codes: "10" <=
			// "9" is true because '1' (49) is below '9' (57).
			case 24: 
				if (!"NaN".equals(paramRef[0].toString()) && !"NaN".equals(b.toString()))
				{
					if (!"POSITIVE_INFINITY".equals(paramRef[0].toString()))
					{
						if ("NEGATIVE_INFINITY".equals(paramRef[0].toString()))
						{
							paramRef[0] = true;
							return;
						}
						
						if ("NEGATIVE_INFINITY".equals(b.toString()))
						{
							paramRef[0] = true;
							return;
						}
						
						if (!"POSITIVE_INFINITY".equals(b.toString()))
						{
							if (!(paramRef[0] instanceof String) && !(b instanceof String))
							{
								paramRef[0] = Decimal.isLessOrEqual(NumericConverter.toDecimal(paramRef[0]), NumericConverter.toDecimal(b));
								return;
							}
							
							paramRef[0] = compareOperands(paramRef[0].toString(), b.toString(), operator);
							return;
						}
					}
					
					break;
				}
				
				if (StringExtensions.equals(paramRef[0].toString(), b.toString()))
				{
					paramRef[0] = true;
					return;
				}
				
				break;
			case 25: 
				// ">=" follows the same plan as "<=": infinity strings first, then Decimal for
				// non-strings and compareOperands when either side is a String.
				if (!"NaN".equals(paramRef[0].toString()) && !"NaN".equals(b.toString()))
				{
					if ("POSITIVE_INFINITY".equals(paramRef[0].toString()))
					{
						paramRef[0] = true;
						return;
					}
					
					if (!"NEGATIVE_INFINITY".equals(paramRef[0].toString()) && !"NEGATIVE_INFINITY".equals(b.toString()))
					{
						if ("POSITIVE_INFINITY".equals(b.toString()))
						{
							paramRef[0] = true;
							return;
						}
						
						if (!(paramRef[0] instanceof String) && !(b instanceof String))
						{
							paramRef[0] = Decimal.isGreaterOrEqual(NumericConverter.toDecimal(paramRef[0]), NumericConverter.toDecimal(b));
							return;
						}
						
						paramRef[0] = compareOperands(paramRef[0].toString(), b.toString(), operator);
						return;
					}
					
					break;
				}
				
				if (StringExtensions.equals(paramRef[0].toString(), b.toString()))
				{
					paramRef[0] = true;
					return;
				}
				
				break;
			// "<" and ">" repeat the structure of "<=" and ">=" with strict Decimal comparisons.
			case 26: 
				if (!"NaN".equals(paramRef[0].toString()) && !"NaN".equals(b.toString()))
				{
					if (!"POSITIVE_INFINITY".equals(paramRef[0].toString()))
					{
						if ("NEGATIVE_INFINITY".equals(paramRef[0].toString()))
						{
							paramRef[0] = true;
							return;
						}
						
						if ("NEGATIVE_INFINITY".equals(b.toString()))
						{
							paramRef[0] = true;
							return;
						}
						
						if (!"POSITIVE_INFINITY".equals(b.toString()))
						{
							if (!(paramRef[0] instanceof String) && !(b instanceof String))
							{
								paramRef[0] = Decimal.isLess(NumericConverter.toDecimal(paramRef[0]), NumericConverter.toDecimal(b));
								return;
							}
							
							paramRef[0] = compareOperands(paramRef[0].toString(), b.toString(), operator);
							return;
						}
					}
					
					break;
				}
				
				if (StringExtensions.equals(paramRef[0].toString(), b.toString()))
				{
					paramRef[0] = true;
					return;
				}
				
				break;
			case 27: 
				if (!"NaN".equals(paramRef[0].toString()) && !"NaN".equals(b.toString()))
				{
					if ("POSITIVE_INFINITY".equals(paramRef[0].toString()))
					{
						paramRef[0] = true;
						return;
					}
					
					if (!"NEGATIVE_INFINITY".equals(paramRef[0].toString()) && !"NEGATIVE_INFINITY".equals(b.toString()))
					{
						if ("POSITIVE_INFINITY".equals(b.toString()))
						{
							paramRef[0] = true;
							return;
						}
						
						if (!(paramRef[0] instanceof String) && !(b instanceof String))
						{
							paramRef[0] = Decimal.isGreater(NumericConverter.toDecimal(paramRef[0]), NumericConverter.toDecimal(b));
							return;
						}
						
						paramRef[0] = compareOperands(paramRef[0].toString(), b.toString(), operator);
						return;
					}
					
					break;
				}
				
				if (StringExtensions.equals(paramRef[0].toString(), b.toString()))
				{
					paramRef[0] = true;
					return;
				}
				
				break;
			case 28: 
				// A non-Boolean operand counts as true when its string form is not empty, so 0 &&
				// "x" is true because "0" is not empty.
				if (!(paramRef[0] instanceof Boolean))
				{
					if (paramRef[0].toString().length() > 0)
					{
						paramRef[0] = true;
					}
					else
					{
						paramRef[0] = false;
					}
				}
				
				if (!(b instanceof Boolean))
				{
					if (b.toString().length() > 0)
					{
						b = true;
					}
					else
					{
						b = false;
					}
				}
				
				if ((Boolean) paramRef[0] && (Boolean) b)
				{
					paramRef[0] = true;
					return;
				}
				
				paramRef[0] = false;
				return;
			case 29: 
				if (!(paramRef[0] instanceof Boolean))
				{
					if (paramRef[0].toString().length() > 0)
					{
						paramRef[0] = true;
					}
					else
					{
						paramRef[0] = false;
					}
				}
				
				if (!(b instanceof Boolean))
				{
					if (b.toString().length() > 0)
					{
						b = true;
					}
					else
					{
						b = false;
					}
				}
				
				// "||" is false only when both sides are false after the same conversion; that
				// case breaks to the false assignment at the end.
				if (!(Boolean) paramRef[0] && !(Boolean) b)
				{
					break;
				}
				
				paramRef[0] = true;
				return;
			// Any other index leaves paramRef[0] as it was.
			default:
				return;
		}
		
		// Reached only through break: a failed comparison or "||" with two false sides.
		paramRef[0] = false;
	}

	/**
	 * Orders two strings by character codes. The first differing position decides, through
	 * applyOperator on the two codes as Integers, which take the Decimal path, so the call does
	 * not come back here. "apple" < "apricot" compares 'p' (112) with 'r' (114) at index 2 and is
	 * true; "ab" < "abc" falls to the lengths, 2 < 3. Both strings need at least one character,
	 * since the first characters are read unconditionally.
	 */
	private static boolean compareOperands(String valA, String valB, OperatorNode operator)
	{
		int tempInt = valA.length() < valB.length() ? valA.length() : valB.length();
		Integer n1 = (int) valA.charAt(0);
		Integer n2 = (int) valB.charAt(0);
		if (n1.intValue() == n2.intValue())
		{
			// compare character codes up to the first difference
			int ii = 1;
			while (ii < tempInt)
			{
				Integer next1 = (int) valA.charAt(ii);
				Integer next2 = (int) valB.charAt(ii);
				if (next1.intValue() != next2.intValue())
				{
					Object[] resultRef = new Object[] {next1};
					applyOperator(resultRef, operator, next2);
					return (Boolean) resultRef[0];
				}
				
				ii++;
			}
			// Strings that agree over the shorter length are ordered by their lengths with the
			// same operator.
			Object[] lengthRef = new Object[] {Integer.valueOf(valA.length())};
			applyOperator(lengthRef, operator, Integer.valueOf(valB.length()));
			return (Boolean) lengthRef[0];
		}
		
		Object[] resultRef = new Object[] {n1};
		applyOperator(resultRef, operator, n2);
		return (Boolean) resultRef[0];
	}

	/** 
	 <p><b>
	 <p><b>Remove any string constants that may contain special characters from code before
	 parsing it for symbols.</b></p></b></p>
	 <param name="text">The data to parse.</param>
	*/
	public static void stripStringLiterals(String[] text)
	{
		// The quote kind whose first occurrence comes first is removed first, so quotes of the
		// other kind inside it go with it: in x + "it's" the double-quoted span, apostrophe
		// included, is removed before single quotes are sought, leaving "x + ". A kind that is
		// absent has index -1, so text with only one kind still has it removed.
		if (StringExtensions.indexOf(text[0], "\"") > StringExtensions.indexOf(text[0], "'"))
		{
			removeQuoted("'", text);
			removeQuoted("\"", text);
			return;
		}
		
		removeQuoted("\"", text);
		removeQuoted("'", text);
	}
}
