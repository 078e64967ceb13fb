package com.zalvoto.telnetec.utils.review

import com.google.android.play.core.review.ReviewManager

/**
 * Holds the Play in-app review manager MainActivity runs the review flow with (a test may hand in
 * the library's FakeReviewManager).
 */
class ReviewManagerWrapper(val reviewManager: ReviewManager)
