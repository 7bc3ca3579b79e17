package com.google.android.gms.internal.ads

import flowlist.OnFlowItemClickListener

/** The search-history chips' listener: carries the screen (LLIIllL1I) that L1LlL11_2 opens the search from. */
class vk(@JvmField val LLIIllL1I: Any?, @JvmField val adapter: Any?, @JvmField val kind: Int) : OnFlowItemClickListener
