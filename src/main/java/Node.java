/**
 * Tree-node contract that links each node to its parent and to children held at integer indexes,
 * and produces SVG text as strings from an x/y offset, a colour and a stroke width, through
 * generate and the shape and text drawing helpers.
 */
public interface Node {

  public void jjtOpen();

  public void jjtClose();

  public void jjtSetParent(Node n);
  public Node jjtGetParent();

  public void jjtAddChild(Node n, int i);
  public Node jjtGetChild(int i);
  public int jjtGetNumChildren();

  public String generate(int xOff, int yOff, String col, int width);

  public String drawLine(int xOff, int yOff, String col, int width, int x1, int y1, int x2, int y2);
  public String drawRectangle(int xOff, int yOff, String col, int width, int x1, int y1, int x2, int y2);
  public String drawEllipse(int xOff, int yOff, String col, int width, int x1, int y1, int x2, int y2);
  public String drawText(int xOff, int yOff, String col, int width, int x, int y, int fontSize, String text);
}
