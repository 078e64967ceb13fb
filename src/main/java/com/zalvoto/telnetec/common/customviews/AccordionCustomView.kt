/*
 * A collapsible LinearLayout inflates one accordion layout, and bind fills its title, icon and a
 * single body picked by AccordionType, then makes the header toggle between expand and collapse.
 * The expanded flag and the two stored callbacks are shared by bind, expand and collapse. Until
 * bind runs, tapping the header does nothing, and bindDetailBox depends on bind having stored the
 * callbacks before it forces the box open.
 */
package com.zalvoto.telnetec.common.customviews

import android.app.TimePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.zalvoto.telnetec.R
import databinding.AddPlaceFirstViewBinding
import databinding.CustomAcordionLayoutBinding
import ui.util.dpToPx
import ui.util.hide
import ui.util.setThrottledClickListener
import ui.util.show
import app.ui.pager.TimeSetListener

import java.util.Calendar

class AccordionCustomView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet
): LinearLayout(context, attrs, 0)
{
	val binding: CustomAcordionLayoutBinding
	/**
	 * Only expand and collapse change this flag, and the header click reads it to choose which of
	 * the two to call.
	 */
	var expanded = false

	var calendar = Calendar.getInstance()

	/**
	 * No-op defaults let expand and collapse run before bind without a null check.
	 */
	private var onOpenCallback: () -> Unit = {}
	private var onCloseCallback: () -> Unit = {}


	init
	{
		// The layout is inflated without attaching and then added by hand, so the binding is built
		// on that inflated root.
		val view = LayoutInflater.from(context).inflate(
			R.layout.custom_acordion_layout,
			this,
			false)

		addView(view)
		binding = CustomAcordionLayoutBinding.bind(view)

	}



	private fun setDrawable(resId: Int)
	{
		binding.title
			.apply {
				setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
				// This is a 20 dp gap between the icon and the title text, converted to pixels for
				// this screen.
				compoundDrawablePadding = dpToPx(20, context.resources)
			}
	}


	private fun setupFirstView(binding: AddPlaceFirstViewBinding)
	{
		val onTimeSetListener =
			TimeSetListener(this, binding)

		binding.txDuration.setThrottledClickListener(
			350L
		)
		{
			// The picker always opens at 00:00 in 24-hour mode, whatever time was chosen before.
			val hour = ZERO
			val minute = ZERO

			TimePickerDialog(
				context,
				R.style.TimePickerTheme,
				onTimeSetListener,
				hour,
				minute,
				true
			).show()
		}
	}


	/*-------------------------------------------------------*|
	|*-------------------   P U B L I C  -------------------- *|
	|*-------------------------------------------------------*/
	fun bind(
		iconDrawable: Int?,
		title: String?,
		type: AccordionType = AccordionType.TEXTVIEW,
		description: String? = null,
		hasNoMargins: Boolean = false,
		onClose: () -> Unit = {},
		onOpen: () -> Unit = {}
	)
	{
		// Each bind replaces both callbacks, so only the handlers from the latest bind fire.
		onOpenCallback = onOpen
		onCloseCallback = onClose

		binding.apply {
			this.title.text = title
			iconDrawable?.let { setDrawable(it) }


			/*----------  Click listeners  ----------*/
			titleHolder.setThrottledClickListener(
				350L
			)
			{
				if (expanded) collapse() else expand()
			}


			/*----------  Подгрузка view в зависимости от типа  ----------*/
			if (hasNoMargins)
			{
				// Writing the params back after setMargins is what applies the zero margins.
				val params = root.layoutParams as ViewGroup.MarginLayoutParams
				params.setMargins(0, 0, 0, 0)
				root.layoutParams = params
			}

			// Only the body for type is shown and none is hidden, so other bodies keep the
			// visibility they already had.
			when(type)
			{
				AccordionType.TEXTVIEW ->
				{
					textDescription.text = description.orEmpty()
					textDescription.show()
				}
				AccordionType.FIRST_VIEW ->
				{
					addPlaceFirstView.root.show()

					// обрабатываем только уникальные элементы первой вью
					setupFirstView(addPlaceFirstView)
				}
				AccordionType.SECOND_VIEW ->
				{
					addPlaceSecondView.root.show()
				}
				AccordionType.THIRD_VIEW ->
				{
					addPlaceThirdView.root.show()
				}
			}
		}
	}

	/**
	 * A text accordion (see [bind]); when [expandable] is false it stays open.
	 */
	fun bindDetailBox(
		iconDrawable: Int?,
		title: String?,
		expandable: Boolean = true,
		description: String? = null
	)
	{
		bind(iconDrawable, title, AccordionType.TEXTVIEW, description)
		if (!expandable) expand()
	}

	companion object
	{
		private const val ZERO = 0

	}// end of companian object



	/*-------------------------------------------------------*|
	|*-------------  O P E N / C L O S E   -----------------  *|
	|*-------------------------------------------------------*/
	fun collapse()
	{
		// The close callback runs before the flag is cleared, so it still sees expanded as true;
		// expand likewise calls onOpen while expanded is still false.
		binding.textHolder.hide()
		binding.arrow.animate()
			.rotation(0f)
			.start()
		onCloseCallback()
		expanded = false
	}

	fun expand()
	{
		binding.textHolder.show()
		binding.arrow.animate()
			.rotation(180f)
			.start()
		onOpenCallback()
		expanded = true
	}

}
