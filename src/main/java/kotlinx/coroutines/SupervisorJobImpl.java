/*
 * Job that attaches to a parent when constructed and decides once whether it counts as a
 * supervisor. It does so by walking up the chain of parent handler nodes. The result is fixed in a
 * final field, and isScoped always reports true.
 */
package kotlinx.coroutines;

public class SupervisorJobImpl extends AbstractJob {
    public final boolean supervisor;

    public SupervisorJobImpl(Job parentContext) {
        super(true);
        NodeState nextNode;
        initParent(parentContext);
        ExpandableRowAdapter handlerNode = null;
        boolean found = false;
        nextNode = getNextNode();
        // If the next node is not an ExpandableRowAdapter, for example when there is no parent
        // link, the walk is skipped and supervisor stays false.
        if (nextNode instanceof ExpandableRowAdapter) {
            handlerNode = (ExpandableRowAdapter) nextNode;
        }
        if (handlerNode != null) {
            AbstractJob it = handlerNode.getList();
            // Walks up the parent chain looking for a supervisor
            while (true) {
                // The walk stops with true at the first job whose isSupervisor returns true. It
                // stops with false when a job's next node is not an ExpandableRowAdapter.
                if (it.isSupervisor()) {
                    found = true;
                    break;
                }
                NodeState nextNode3 = it.getNextNode();
                ExpandableRowAdapter expandableRowAdapter = null;
                if (nextNode3 instanceof ExpandableRowAdapter) {
                    expandableRowAdapter = (ExpandableRowAdapter) nextNode3;
                }
                if (expandableRowAdapter == null) {
                    break;
                }
                it = expandableRowAdapter.getList();
            }
        }
        this.supervisor = found;
    }

    @Override
    public final boolean isSupervisor() {
        return this.supervisor;
    }

    @Override
    public final boolean isScoped() {
        return true;
    }
}
