package flowlist

/** The listener FlowAdapter holds for its chips. */
interface OnFlowItemClickListener
