// Stand-in for the host IDE: a layer that paints a text over a table while the table has no rows.
package oracle.javatools.ui.list;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.JTable;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.AbstractLayerUI;

public class EmptyTableTextLayer extends AbstractLayerUI<JComponent>
{
  private final JTable _table;
  private final String _text;

  public EmptyTableTextLayer(JTable table, String text)
  {
    _table = table;
    _text = text;
    table.getModel().addTableModelListener(e -> setDirty(true));
  }

  protected void paintLayer(Graphics2D g, JXLayer<? extends JComponent> layer)
  {
    super.paintLayer(g, layer);
    if (_table.getRowCount() == 0 && _text != null)
    {
      g.setColor(_table.getForeground());
      g.setFont(_table.getFont());
      FontMetrics fm = g.getFontMetrics();
      g.drawString(_text, Math.max(4, (layer.getWidth() - fm.stringWidth(_text)) / 2),
                   Math.max(fm.getAscent(), layer.getHeight() / 2));
    }
  }
}
