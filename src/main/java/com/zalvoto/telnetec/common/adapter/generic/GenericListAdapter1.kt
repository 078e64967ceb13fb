package com.zalvoto.telnetec.common.adapter.generic

/**
 * Maps any argument, including null, to 0; the input is ignored.
 */
private object GenericListAdapter1 : (Any?) -> Any?
{
	override fun invoke(p1: Any?): Any
	{
		return 0
	}
}
