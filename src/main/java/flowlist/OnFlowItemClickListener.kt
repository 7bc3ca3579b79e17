package flowlist

/** What FlowAdapter keeps as its item-click listener; the row clicks themselves go through L1LlL11_2 kind 19. */
interface OnFlowItemClickListener
