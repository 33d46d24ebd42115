package unnamed

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

class ExpandCollapseElement(
    private val whenCollapsed: ChildAlignment,
    private val whenExpanded: ChildAlignment
) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any {
        // Parent data other than NodeHolder is dropped and node becomes null.
        val node = (parentData as? NodeHolder)?.node
        return ExpandCollapseParentData(whenCollapsed, whenExpanded, node)
    }
}
