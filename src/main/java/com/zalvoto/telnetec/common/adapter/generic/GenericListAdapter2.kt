package com.zalvoto.telnetec.common.adapter.generic

/**
 * Reports whether both arguments are equal via ==, so two nulls match.
 */
private object GenericListAdapter2: Function2<Any?, Any?, Any?>
{
	override fun invoke(p1: Any?, p2: Any?): Any
	{
		return p1 == p2
	}
}
