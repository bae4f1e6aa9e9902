public class SimpleNode implements Node {
	
  protected Node parent;
  protected Node[] children;
  protected int id;
  protected drawphase2 parser;

  public SimpleNode(int i) {
    id = i;
  }

  public SimpleNode(drawphase2 p, int i) {
    this(i);
    parser = p;
  }

  public void jjtOpen() {
  }

  public void jjtClose() {
  }

  public void jjtSetParent(Node n) { parent = n; }
  public Node jjtGetParent() { return parent; }

  /**
   * Grows the array to exactly i + 1 slots, so adding index 3 to an empty node leaves slots 0 to 2
   * null until they are filled.
   */
  public void jjtAddChild(Node n, int i) {
    if (children == null) {
      children = new Node[i + 1];
    } else if (i >= children.length) {
      Node c[] = new Node[i + 1];
      System.arraycopy(children, 0, c, 0, children.length);
      children = c;
    }
    children[i] = n;
  }

  public Node jjtGetChild(int i) {
    return children[i];
  }

  /**
   * Counts array slots, not filled ones, so a null gap left by jjtAddChild is still counted and
   * jjtGetChild returns null there.
   */
  public int jjtGetNumChildren() {
    return (children == null) ? 0 : children.length;
  }

  /* You can override these two methods in subclasses of SimpleNode to
     customize the way the node appears when the tree is dumped.  If
     your output uses more than one line you should override
     toString(String), otherwise overriding toString() is probably all
     you need to do. */

  public String toString() { return drawphase2TreeConstants.jjtNodeName[id]; }
  public String toString(String prefix) { return prefix + toString(); }

    /* Override this method if you want to customize how the node dumps
     out its children. */

  public void dump(String prefix) {
    // Each level indents one more space; null child slots are skipped.
    System.out.println(toString(prefix));
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        SimpleNode n = (SimpleNode)children[i];
        if (n != null) {
          n.dump(prefix + " ");
        }
      }
    }
  }

  // generate svg code
  public String generate(int xOff, int yOff, String col, int width) {
    throw new Error(); // only subclasses generate code
  }

  // line end points are shifted by the offsets: x1 + xOffset ... x2 + xOffset
  public String drawLine(int xOffset, int yOffset, String col, int width, int x1, int y1, int x2, int y2) {
    String generateSVG = new String();
    generateSVG += "<" + "line ";
    generateSVG += " x1=" + "\"" + (x1 + xOffset) +"\"";   
    generateSVG += " y1=" + "\"" + (y1 + yOffset) +"\"";   
    generateSVG += " x2=" + "\"" + (x2 + xOffset) +"\"";   
    generateSVG += " y2=" + "\"" + (y2 + yOffset) +"\"";   
    generateSVG += " stroke=" + "\"" + col +"\"";
    generateSVG += " stroke-width=" + "\"" + width +"\"";   
    generateSVG += "/>" 
    + "\n";
    return generateSVG;
  }

  public String drawRectangle(int xOff, int yOff, String col, int width, int x1, int y1, int x2, int y2) {
    String generateSVG = new String();
    // Each side is a separate line element, drawn from (x1,y1) round to (x2,y2) and back.
    generateSVG += drawLine(xOff, yOff, col, width, x1, y1, x2, y1);
    generateSVG += drawLine(xOff, yOff, col, width, x2, y1, x2, y2);
    generateSVG += drawLine(xOff, yOff, col, width, x2, y2, x1, y2);
    generateSVG += drawLine(xOff, yOff, col, width, x1, y2, x1, y1);
    return generateSVG;
  }

  public String drawEllipse(int xOff, int yOff, String col, int width, int x1, int y1, int x2, int y2) {
    String generateSVG = new String();
    generateSVG += "<" + "ellipse ";
    // Integer division truncates, so x1 = 10 and x2 = 15 give cx = 12 and rx = 2; offsets move the
    // centre but never the radii.
    generateSVG += " cx=" + "\"" + (((x1 + x2) / 2) + xOff) + "\"";
    generateSVG += " cy=" + "\"" + (((y1 + y2) / 2) + yOff) + "\"";
    generateSVG += " rx=" + "\"" + ((x2 - x1) / 2) + "\"";
    generateSVG += " ry=" + "\"" + ((y2 - y1) / 2) + "\"";
    generateSVG += " fill=" + "\"" + "none" + "\"";
    generateSVG += " stroke=" + "\"" + col + "\"";
    generateSVG += " stroke-width=" + "\"" + width + "\"";
    generateSVG += "/>" 
    + "\n";
    return generateSVG;

  }

  public String drawText(int xOff, int yOff, String col, int width, int x, int y, int fontSize, String text) {
    String generateSVG = new String();
    generateSVG += "<" + "text ";
    generateSVG += " x=" + "\"" + (x + xOff) + "\"";
    generateSVG += " y=" + "\"" + (y + yOff) + "\"";
    generateSVG += " font-size=" + "\"" + fontSize + "\"";
    generateSVG += " fill=" + "\"" + "none" + "\"";
    generateSVG += " stroke=" + "\"" + col + "\"";
    generateSVG += " stroke-width=" + "\"" + width + "\"";
    generateSVG += ">";
    // drop the surrounding quote characters
    generateSVG += text.substring(1,text.length() - 1);
    generateSVG += "<" + "/" + "text" + ">" 
    + "\n";
    return generateSVG;
  }
}
