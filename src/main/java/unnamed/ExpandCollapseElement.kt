package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

class ExpandCollapseElement(
    private val whenCollapsed: Alignment,
    private val whenExpanded: Alignment
) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any {
        // Parent data other than ProgressNodeHolder is dropped and node becomes null.
        val node = (parentData as? ProgressNodeHolder)?.node
        return AlignStrategy(whenCollapsed, whenExpanded, node)
    }
}
