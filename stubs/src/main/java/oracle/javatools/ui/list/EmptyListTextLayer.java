// Stand-in for the host IDE: a layer that paints a text over a list while the list is empty.
package oracle.javatools.ui.list;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.AbstractLayerUI;

public class EmptyListTextLayer extends AbstractLayerUI<JComponent>
{
  private final JList _list;
  private final String _text;

  public EmptyListTextLayer(JList list, String text)
  {
    _list = list;
    _text = text;
    list.getModel().addListDataListener(new ListDataListener()
    {
      public void intervalAdded(ListDataEvent e)
      {
        setDirty(true);
      }

      public void intervalRemoved(ListDataEvent e)
      {
        setDirty(true);
      }

      public void contentsChanged(ListDataEvent e)
      {
        setDirty(true);
      }
    });
  }

  protected void paintLayer(Graphics2D g, JXLayer<? extends JComponent> layer)
  {
    super.paintLayer(g, layer);
    if (_list.getModel().getSize() == 0 && _text != null)
    {
      g.setColor(_list.getForeground());
      g.setFont(_list.getFont());
      FontMetrics fm = g.getFontMetrics();
      g.drawString(_text, Math.max(4, (layer.getWidth() - fm.stringWidth(_text)) / 2),
                   Math.max(fm.getAscent(), layer.getHeight() / 2));
    }
  }
}
