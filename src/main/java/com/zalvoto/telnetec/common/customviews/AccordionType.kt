/*
 * Picks which accordion body bind shows: description text or one sub-view.
 */
package com.zalvoto.telnetec.common.customviews

enum class AccordionType
{
	TEXTVIEW,
	FIRST_VIEW,
	SECOND_VIEW,
	THIRD_VIEW
}
