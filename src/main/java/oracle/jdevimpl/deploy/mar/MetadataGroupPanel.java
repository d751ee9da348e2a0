/*
 * Detail page for one file group in the metadata profile editor. It loads the group's display name
 * and target path on entry and writes them back on exit. While the page is open, the display-name
 * field is tied to the tree node. It uses one of two layouts: when the target text is non-null, it
 * shows the first contributor's location as read-only text and hides the packaging options panel;
 * otherwise it shows the options panel instead.
 */
package oracle.jdevimpl.deploy.mar;

import java.awt.GridBagConstraints;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.deploy.common.Contributor;
import oracle.jdeveloper.deploy.common.FileGroup;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdevimpl.deploy.common.FileGroupNDRPanel;
import oracle.jdevimpl.deploy.common.FileGroupsEditor;
import oracle.jdevimpl.deploy.common.PackagingOtherPanel;
import oracle.jdevimpl.deploy.res.CommonArb;

public class MetadataGroupPanel extends FileGroupNDRPanel{

    private final JTextField _tfDisplayName;
    private final JTextField _tfTargetWithinJar;
    private final PackagingOtherPanel _otherPanel;
    private final JLabel _lHtmlContributor;
    private final JTextField _tfHtmlContributor;
    

    public MetadataGroupPanel()
    {
        _tfDisplayName = addLabeledNullableTextField(CommonArb.getString(72));
        _tfTargetWithinJar = addLabeledNullableTextField(CommonArb.getString(71));
        _otherPanel = new PackagingOtherPanel();
        _lHtmlContributor = new JLabel(CommonArb.getString(102));
        add(_lHtmlContributor,
            gbc(_lastX, _lastY, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, _insets));
        // Label, field and options panel share this row; _lastY is advanced once, by the options panel.
        addEnableableComponent(_lHtmlContributor);
        
        _tfHtmlContributor = new JTextField();
        addEnableableComponent(_tfHtmlContributor);
        // The contributor field sits one column to the right of its label, on the same row.
        add(_tfHtmlContributor, gbc(_lastX + 1, _lastY, 1, 1, 1.0, 1.0,
                                    GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                    _insets));
        // The options panel spans both columns of that same row. onEntry keeps only one of it and
        // the label/field pair visible at a time, which is why they can share the row.
        add(_otherPanel, gbc(_lastX, _lastY++,2,1,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,_insets));
        addFill();
        setHelpID("f1_depfgdlgfgmar_html");
    }

    @Override
    public void onEntry(TraversableContext tc){
        super.onEntry(tc);
        _otherPanel.onEntry(tc);
        tieTextComponentToTreeNode(_tfDisplayName, tc);
        FileGroup fileGroup = FileGroupsEditor.getFileGroup(tc);

        _tfDisplayName.setText(fileGroup.getDisplayName());

        _tfTargetWithinJar.setText(fileGroup.getTargetWithinJar());
        // The target and contributor fields are read-only on this page.
        _tfTargetWithinJar.setEnabled(false);
        _tfHtmlContributor.setEnabled(false);
        // Cleared on every entry so a previously shown group's path does not remain when the new
        // group has no contributor.
        _tfHtmlContributor.setText("");
        if (_tfTargetWithinJar.getText() != null)
        {
            PackagingFileGroup pfg =
                FileGroupsEditor.getPackagingFileGroup(tc);
            _lHtmlContributor.setVisible(true);
            _tfHtmlContributor.setVisible(true);
            _otherPanel.setVisible(false);
            _otherPanel.setEnabled(false);

            if (pfg != null)
            {
                Contributor[] c = pfg.getContributors();
    
                // Shows only the first contributor's path, and only when the array is non-empty
                // and both the contributor and its location are non-null.
                if ((c.length > 0)&&(c[0] != null)&&(c[0].getLocation() != null))
                {
                    
                    _tfHtmlContributor.setText(c[0].getLocation().getPath());
                }
            }
        }
        else{
            _lHtmlContributor.setVisible(false);
            _tfHtmlContributor.setVisible(false);
            _otherPanel.setVisible(true);
            _otherPanel.setEnabled(true);
        }
    }

    @Override
    public void onExit(TraversableContext tc) throws TraversalException{
        super.onExit(tc);
        _otherPanel.onExit(tc);
        untieTextComponentFromTreeNode(_tfDisplayName);
        FileGroup fileGroup = FileGroupsEditor.getFileGroup( tc );


        // The target comes back from the disabled field, so it is the value loaded on entry.
        fileGroup.setTargetWithinJar(_tfTargetWithinJar.getText());
        fileGroup.setDisplayName( _tfDisplayName.getText() );
        PackagingFileGroup pfg =
            FileGroupsEditor.getPackagingFileGroup( tc );
        // When the group has no contributors, its filter rules are reset to null.
        if(pfg.getContributors().length==0){
            pfg.getFilters().setRules( null );
        }
    }
}
