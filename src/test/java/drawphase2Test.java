/*
 * Tests the drawphase2 parser end to end by parsing canvas programs from strings, calling generate
 * on the resulting tree and comparing the SVG text it returns. The helpers draw, line and black
 * build the actual and expected strings, so most tests compare only the shapes inside the svg
 * element. Two tests redirect System.in or System.out and restore them in finally blocks, so later
 * tests still use the real streams.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.StringReader;
import org.junit.Test;

public class drawphase2Test {

  /**
   * Matches the opening tag generate emits for a 10 by 10 canvas, including the double space, so
   * draw can cut it off by length.
   */
  private static final String HEADER = "<svg  width=\"10\" height=\"10\">\n";

  // the SVG that the statements give inside a 10 by 10 canvas, without the svg element around them
  private static String draw(String statements) throws ParseException {
    // The arguments 0, 0, "black" and 1 are the starting offset, colour and brush width, which
    // apply to any shape not wrapped in offset, col or brush.
    String svg = new drawphase2(new StringReader("canvas 10 10 {" + statements + "}")).Program()
        .generate(0, 0, "black", 1);
    return svg.substring(HEADER.length(), svg.length() - "</svg>".length());
  }

  /**
   * Builds one expected line element in the exact attribute order and spacing that generate
   * writes.
   */
  private static String line(int x1, int y1, int x2, int y2, String col, int width) {
    return "<line  x1=\"" + x1 + "\" y1=\"" + y1 + "\" x2=\"" + x2 + "\" y2=\"" + y2
        + "\" stroke=\"" + col + "\" stroke-width=\"" + width + "\"/>\n";
  }

  private static String black(int x1, int y1, int x2, int y2) {
    return line(x1, y1, x2, y2, "black", 1);
  }

  @Test
  public void canvasWrapsTheBlockInAnSvgElement() throws ParseException {
    assertEquals("<svg  width=\"200\" height=\"100\">\n</svg>",
        new drawphase2(new StringReader("canvas 200 100 { }")).Program().generate(0, 0, "black", 1));
  }

  @Test
  public void line() throws ParseException {
    assertEquals(black(1, 2, 3, 4), draw("line 1 2 3 4;"));
  }

  @Test
  public void rectangleIsFourSides() throws ParseException {
    // The four sides run top, right, bottom and left, each starting where the previous one ended.
    assertEquals(black(1, 2, 5, 2) + black(5, 2, 5, 8) + black(5, 8, 1, 8) + black(1, 8, 1, 2),
        draw("rectangle 1 2 5 8;"));
  }

  @Test
  public void squareTakesItsHeightFromItsWidth() throws ParseException {
    // The third number is the far x, so the side is 4 - 1 = 3 and the bottom edge sits at y 2 + 3
    // = 5.
    assertEquals(black(1, 2, 4, 2) + black(4, 2, 4, 5) + black(4, 5, 1, 5) + black(1, 5, 1, 2),
        draw("square 1 2 4;"));
  }

  @Test
  public void circleAndEllipseFillTheirBoundingBox() throws ParseException {
    // For circle 10 20 15 the width is 5, halved with integer division to a radius of 2, giving a
    // centre at 10 + 2 and 20 + 2.
    assertEquals("<ellipse  cx=\"12\" cy=\"22\" rx=\"2\" ry=\"2\" fill=\"none\" stroke=\"black\" stroke-width=\"1\"/>\n"
        + "<ellipse  cx=\"10\" cy=\"5\" rx=\"10\" ry=\"5\" fill=\"none\" stroke=\"black\" stroke-width=\"1\"/>\n",
        draw("circle 10 20 15; ellipse 0 0 20 10;"));
  }

  @Test
  public void triangle() throws ParseException {
    assertEquals(black(0, 0, 6, 0) + black(6, 0, 3, 4) + black(3, 4, 0, 0), draw("triangle 0 0 6 0 3 4;"));
  }

  @Test
  public void polygonJoinsEachPointAndClosesBackToTheFirst() throws ParseException {
    assertEquals(black(0, 0, 4, 0) + black(4, 0, 4, 4) + black(4, 4, 0, 4) + black(0, 4, 0, 0),
        draw("polygon 0 0 4 0 4 4 0 4;"));
  }

  @Test
  public void textDropsTheQuotes() throws ParseException {
    assertEquals("<text  x=\"5\" y=\"6\" font-size=\"12\" fill=\"none\" stroke=\"black\" stroke-width=\"1\">hi there</text>\n",
        draw("text 5 6 12 \"hi there\";"));
  }

  @Test
  public void colBrushAndOffsetChangeWhatTheyWrap() throws ParseException {
    // Offset adds to coordinates, so offset 10 20 turns 1 2 3 4 into 11 22 13 24, and the final
    // plain line shows the defaults come back.
    assertEquals(line(1, 2, 3, 4, "red", 1) + line(1, 2, 3, 4, "#0a0", 1) + line(1, 2, 3, 4, "black", 3)
        + line(11, 22, 13, 24, "black", 1) + black(1, 2, 3, 4),
        draw("col red line 1 2 3 4; col #0a0 line 1 2 3 4; brush 3 line 1 2 3 4;"
            + " offset 10 20 line 1 2 3 4; line 1 2 3 4;"));
  }

  @Test
  public void nestedBlocksPassOffsetsAndColoursToEverythingInside() throws ParseException {
    // The inner offsets add up to 16 6 from 10+5+1 and 0+5+1, blue replaces red while brush 2
    // carries through, and red returns after the inner block.
    assertEquals(line(11, 1, 12, 2, "red", 2) + line(16, 6, 17, 7, "blue", 2) + line(11, 1, 12, 2, "red", 2),
        draw("offset 10 0 col red brush 2 { line 1 1 2 2; { offset 5 5 col blue { line 1 1 2 2; } } line 1 1 2 2; }"));
  }

  @Test
  public void mainCompilesStandardInputToStandardOutput() {
    InputStream in = System.in;
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    try {
      System.setIn(new ByteArrayInputStream("canvas 10 10 { line 1 2 3 4; }".getBytes()));
      System.setOut(new PrintStream(printed, true));
      drawphase2.main(new String[0]);
    } finally {
      System.setIn(in);
      System.setOut(out);
    }
    // Main prints the SVG with println, hence the trailing line separator.
    assertEquals(HEADER + black(1, 2, 3, 4) + "</svg>" + System.lineSeparator(), printed.toString());
  }

  @Test
  public void dumpPrintsTheParseTree() throws ParseException {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    try {
      System.setOut(new PrintStream(printed, true));
      new drawphase2(new StringReader("canvas 1 2 { col red square 0 0 1; }")).Program().dump("");
    } finally {
      System.setOut(out);
    }
    // Dump indents each child one space deeper than its parent.
    assertEquals(String.join(System.lineSeparator(), "Program", " IntNode", " IntNode", " BlockNode",
        "  ColNode", "   ColourNode", "   Square", "    IntNode", "    IntNode", "    IntNode", ""),
        printed.toString());
  }

  @Test
  public void badProgramsAreRejected() {
    assertThrows(ParseException.class, () -> draw("line 1 2 3;"));
    assertThrows(ParseException.class, () -> draw("polygon;"));
    // Tokens after the closing brace of the canvas make parsing fail.
    assertThrows(ParseException.class, () -> new drawphase2(new StringReader("canvas 1 1 { } line")).Program());
    // A minus sign is rejected by the lexer rather than the parser.
    assertThrows(TokenMgrError.class, () -> draw("line 1 2 3 -4;"));
  }
}
