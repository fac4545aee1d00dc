package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.shading;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.slides.imaging.bitmap.PathPoint;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;
import org.junit.jupiter.api.Test;

/**
 * The PDF shading's PostScript calculator: its script moves the input point to the first point and
 * expresses it in the second and third points (x - first = k * second + g * third), and its numbers
 * parse the same whatever the default locale is.
 */
class PostScriptCalculatorTest {

    @Test
    void scriptMapsThePointToItsCoordinatesOnTheTwoAxes() {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        String script;
        try {
            PostScriptFunction wrapped = () -> "";
            script = new PostScriptCalculator(wrapped, new PathPoint(10f, 20f), new PathPoint(2f, 0.5f),
                    new PathPoint(-1f, 3f)).toPostScript();
        } finally {
            Locale.setDefault(saved);
        }
        assertFalse(script.contains(","), script);

        double[] kg = run(script, 13, 25);
        // x - first = (3, 5) must be k * (2, 0.5) + g * (-1, 3)
        assertEquals(3.0, kg[0] * 2 + kg[1] * -1, 1e-6);
        assertEquals(5.0, kg[0] * 0.5 + kg[1] * 3, 1e-6);
    }

    /** Runs the few operators the script uses on the input pair and returns the two results. */
    private static double[] run(String script, double x, double y) {
        Deque<Double> st = new ArrayDeque<>();
        st.push(x);
        st.push(y);
        for (String t : script.trim().split("\\s+")) {
            switch (t) {
                case "exch": { double b = st.pop(), a = st.pop(); st.push(b); st.push(a); break; }
                case "sub": { double b = st.pop(), a = st.pop(); st.push(a - b); break; }
                case "mul": { double b = st.pop(), a = st.pop(); st.push(a * b); break; }
                case "div": { double b = st.pop(), a = st.pop(); st.push(a / b); break; }
                case "copy": {
                    int n = (int) (double) st.pop();
                    Double[] top = st.stream().limit(n).toArray(Double[]::new);
                    for (int i = n - 1; i >= 0; i--) st.push(top[i]);
                    break;
                }
                case "roll": {
                    int j = (int) (double) st.pop(), n = (int) (double) st.pop();
                    double[] e = new double[n];
                    for (int i = n - 1; i >= 0; i--) e[i] = st.pop();
                    for (int i = 0; i < n; i++) st.push(e[Math.floorMod(i - j, n)]);
                    break;
                }
                default: st.push(Double.parseDouble(t));
            }
        }
        assertEquals(2, st.size());
        double g = st.pop(), k = st.pop();
        return new double[] {k, g};
    }
}
