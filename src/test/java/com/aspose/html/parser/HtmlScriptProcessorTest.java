/*
 * Runs a page's inline script through HtmlScriptProcessor and checks what document.write put into
 * the page text. run() builds the same page around each script and expects the output right after
 * </script>, before the next paragraph. The tests cover loops, branches, functions, operators,
 * switch, string methods and a block that is never closed.
 */
package com.aspose.html.parser;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.html.HtmlDocument;
import com.aspose.ms.System.Collections.HashTable;
import org.junit.jupiter.api.Test;

/** A page's inline script parsed and run, its output written into the page. */
class HtmlScriptProcessorTest {

    private static String run(String script) {
        String page = "<html><head><title>T</title></head><body><p id=\"a\">before</p><script type=\"text/javascript\">"
                + script + "</script><p>after</p></body></html>";
        // The page goes in as a one-element array, and the result is read back from the same slot
        // rather than returned.
        String[] content = {page};
        new HtmlScriptProcessor(new HtmlDocument()).parseDocument(content, "http://localhost/page.html");
        return content[0];
    }

    @Test
    void scriptRunsAndWritesIntoThePage() {
        String script = "\n"
                + "var total = 0;\n"
                + "var label = \"sum\";\n"
                + "function add(a, b) {\n"
                + "  return a + b;\n"
                + "}\n"
                + "for (var i = 1; i <= 4; i++) {\n"
                + "  total = total + i * 2;\n"
                + "}\n"
                + "if (total > 5) {\n"
                + "  label = \"big \" + label;\n"
                + "} else {\n"
                + "  label = \"small\";\n"
                + "}\n"
                + "var caught = \"no\";\n"
                + "try {\n"
                + "  var x = missing(1);\n"
                + "} catch (e) {\n"
                + "  caught = \"yes\";\n"
                + "}\n"
                + "var r = add(total, 2);\n"
                + "document.write(label + \": \" + r + \" \" + caught);\n";
        // missing(1) calls an undefined function, which the catch turns into "yes"; label becomes
        // "big sum" since the total exceeds 5.
        String out = run(script);
        // 2 + 4 + 6 + 8 = 20, and add(20, 2) = 22, written right after the script
        assertTrue(out.contains("</script>big sum: 22 yes"), out);
        assertTrue(out.contains(" yes<p>after</p>"), out);
        assertTrue(out.contains("<p id=\"a\">before</p>"), out);
    }

    @Test
    void unclosedBlockIsRefused() {
        // A bare script node whose globalVeriables table is passed as the only element of
        // statements.
        HtmlNode script = new HtmlNode("script");
        HashTable[] statements = {script.globalVeriables};
        HtmlScriptProcessor processor = new HtmlScriptProcessor(new HtmlDocument());
        // The if block opened on the second line is never closed, and parseStatements fails with
        // ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> processor.parseStatements(new HtmlNode[] {script},
                "var a = 1;\nif (a > 0) {\n  a = 2;\n", new Expression[] {null}, new Expression[] {null}, -1, statements));

        // the page is read whole before any script runs, so nothing is written and the page
        // comes back as it was read
        String out = run("document.write(\"first\");\nwhile (a < 3) {\n a = a + 1;\n");
        assertFalse(out.contains("</script>first"), out);
        // The unclosed script stays in the page as written.
        assertTrue(out.contains("while (a < 3)"), out);
    }

    @Test
    void elseIfBreakAndTernary() {
        String out = run("\nvar n = 0;\nvar kind = \"\";\nwhile (n < 100) {\n  n++;\n  if (n == 7) {\n    break;\n  }\n}\n"
                + "if (n < 5) {\n  kind = \"low\";\n} else if (n < 10) {\n  kind = \"mid\";\n} else {\n  kind = \"high\";\n}\n"
                + "var odd = (n % 2 == 1) ? \"odd\" : \"even\";\n"
                + "document.write(kind + \"-\" + n + \"-\" + odd);\n");
        // The loop breaks at n == 7. 7 is not below 5 but is below 10, so kind is "mid", and 7 % 2
        // == 1 gives "odd".
        assertTrue(out.contains("</script>mid-7-odd"), out);
    }

    @Test
    void writeInAFalseBranchIsSkipped() {
        // n = 1 fails n > 5, so only "small" appears, just before the next paragraph.
        String out = run("\nvar n = 1;\nif (n > 5) {\n  document.write(\"big\");\n}\ndocument.write(\"small\");\n");
        assertTrue(out.contains("</script>small<p>after</p>"), out);
    }

    @Test
    void functionSeesGlobalsAndWritesFromItsBody() {
        // the parser registers n and s in init as well; both still name the globals, as in a browser
        String out = run("\nvar n = 3;\nvar s = \"global\";\nfunction init() {\n  s = \"\";\n  for (var i = 0; i < n; i++) {\n    s = s + i;\n  }\n"
                + "  document.write(\"loaded \" + s + \" \" + Math.max(n, 7));\n}\ninit();\n");
        // init rebuilds s from "" as "0", "01", "012" for i below 3, and Math.max(3, 7) is 7.
        assertTrue(out.contains("</script>loaded 012 7<p>after</p>"), out);
    }

    @Test
    void precedenceAndFractions() {
        // "*" before "+", a unary minus, and a fraction carried through Integer arithmetic
        String out = run("\nvar a = 2.5;\nvar b = a * 2 + 1 + 2 * 3;\nvar c = -b + 0.5;\ndocument.write(a + \"|\" + b + \"|\" + c + \"|\" + (7 % 3 == 1));\n");
        // b = 5 + 1 + 6 = 12, written without a fraction; c = -12 + 0.5 = -11.5; 7 % 3 is 1.
        assertTrue(out.contains("</script>2.5|12|-11.5|true"), out);
    }

    @Test
    void notEqualDoWhileSwitchAndMethodCall() {
        String out = run("\nvar a = 4;\nvar ne = \"\";\nif (a != 5) {\n  ne = \"ne\";\n} else {\n  ne = \"eq\";\n}\n"
                + "var d = 0;\ndo {\n  d = d + 5;\n} while (d < 12);\n"
                + "var s = \"\";\nvar t = \"\";\nswitch (4) {\n  case 4:\n    s = \"four\";\n    break;\n  default:\n    s = \"other\";\n}\n"
                + "switch(7) {\n  case 4:\n    t = \"four\";\n    break;\n  default:\n    t = \"other\";\n}\n"
                + "var w = \"lamp\";\nvar u = w.toUpperCase();\nvar v = \"lamp\".toUpperCase();\n"
                + "document.write(ne + \"|\" + d + \"|\" + s + \"|\" + t + \"|\" + u + \"|\" + v + \"|\" + (a !== \"4\"));\n");
        // 4 != 5 gives "ne". The do loop runs its body before testing, so d goes 5, 10, 15, and
        // switch(7) reaches default. toUpperCase works on a variable and on a literal alike, and
        // !== treats the number 4 and the string "4" as different.
        assertTrue(out.contains("</script>ne|15|four|other|LAMP|LAMP|true"), out);
    }

    @Test
    void divisionAndInequalityOfEqualStrings() {
        String out = run("\nvar q = 9 / 2;\nvar ne = \"no\";\nif (\"ab\" != \"ab\") {\n  ne = \"yes\";\n}\ndocument.write(q + \"|\" + ne);\n");
        // 9 / 2 keeps its fraction as 4.5, and two equal string literals are not unequal, so ne
        // stays "no".
        assertTrue(out.contains("</script>4.5|no<p>after</p>"), out);
    }
}
