package com.google.android.gms.internal.ads

import flowlist.OnFlowItemClickListener

/** FlowAdapter's chip listener: carries the search-history screen ([LLIIllL1I]) its clicks open from. */
class vk(@JvmField val LLIIllL1I: Any, @JvmField val adapter: Any?, @JvmField val kind: Int) : OnFlowItemClickListener
