/*
 * Shows a list of image strings as a full-screen, swipeable pager inside a dialog, opened at a
 * chosen page, with a "current / total" counter. onCreateView inflates the layout, then
 * onViewCreated binds the images to the pager through a GenericAdapter whose onBind is
 * onbindImage, jumps to startPosition and keeps the counter in step through a page-change
 * callback. The dialog closes from the back button, from a tap on an item's root, or whenever the
 * fragment pauses.
 */
package com.zalvoto.telnetec.common.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.zalvoto.telnetec.R
import com.zalvoto.telnetec.common.adapter.generic.GenericAdapter
import com.zalvoto.telnetec.databinding.ItemImageSliderDialogBinding
import com.zalvoto.telnetec.databinding.LayoutImageSliderDialogBinding
import com.zalvoto.telnetec.utils.extensions.viewbinding.binders.ListBinders
import com.zalvoto.telnetec.utils.extensions.viewbinding.binders.bindPager
import ui.util.ImageLoader
import ui.util.setThrottledClickListener

/**
 * startPosition is a zero-based index into images; with 5 images and startPosition 0 the counter
 * first reads "1 / 5".
 */
class ImageSliderDialog(
    private val images:List<String>,
    private val startPosition:Int
) : DialogFragment(),ListBinders {

    companion object {
        const val DEFAULT_STATE = 0
    }

    private lateinit var binding:LayoutImageSliderDialogBinding

    /**
     * Kept as a lambda so viewLifecycleOwner is read only when the binder invokes it, after the
     * view exists.
     */
    override val lifecycleOwnerProvider: () -> LifecycleOwner = { viewLifecycleOwner }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutImageSliderDialogBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause means the slider never stays open after the host goes to the
        // background.
        dismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageSlider.apply {
            bindPager(
                images,
                GenericAdapter(
                    viewHolderFactory = { parent, _ ->
                        ItemImageSliderDialogBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    },
                    areItemsTheSame = { oldItem, newItem -> oldItem == newItem },
                    onBind = ::onbindImage)
            )
            // Runs after bindPager so the adapter already holds the pages; false jumps there
            // without a scroll animation.
            setCurrentItem(startPosition, false)

            // Register page change callback
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Positions are zero-based, so index 2 of 5 images shows "3 / 5".
                    binding.pagination.text = "${position + 1} / ${images.size.toString()}"
                }
            })
        }

        // Set up the dialog window properties
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Set the dialog to full screen
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Set directly so the counter is right before any page change is reported.
        binding.pagination.text = "${startPosition + 1} / ${images.size.toString()}"
        binding.backButton.setThrottledClickListener(350L) {
            dismiss()
        }
        isCancelable = true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onbindImage(
        model: String,
        binding: ItemImageSliderDialogBinding,
        index: Int
    ) {
        with(binding) {
            imageView.run {
                ImageLoader.load(
                    imageView = this,
                    data = model,
                    placeholder = R.drawable.image_placeholder,
                    corners = 18,
                )
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                // Request a layout update to apply the changes to the ImageView
                requestLayout()
                // The empty click listener makes the image clickable, so a tap on it is consumed
                // by the image and does not reach the root's dismiss listener.
                setThrottledClickListener(350L){}
                // Let the image handle its own touch gestures
                setOnTouchListener { _, event -> onTouchEvent(event) }
            }

            // Only taps on the item area around the image reach this listener and close the
            // dialog.
            root.setThrottledClickListener(350L) {
                dismiss()
            }
        }
    }
}
