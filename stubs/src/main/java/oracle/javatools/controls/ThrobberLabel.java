// Stand-in for the host IDE: a label shown while work is in progress.
package oracle.javatools.controls;

import javax.swing.JLabel;

public class ThrobberLabel extends JLabel
{
}
