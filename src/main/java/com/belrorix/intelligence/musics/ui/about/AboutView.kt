/*
 * Shows the About screen by inflating its binding and using the root layout as content, then sets
 * the shared title bar: the right icon is hidden, the title text is set, and the left icon
 * finishes the activity.
 */
package com.belrorix.intelligence.musics.ui.about

import android.os.Bundle
import android.view.View
import com.belrorix.intelligence.musics.BasicView
import com.belrorix.intelligence.musics.databinding.ActivityAboutsBinding

class AboutView : BasicView() {
    private lateinit var binding: ActivityAboutsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView and before any of its views are used
        // below.
        binding = ActivityAboutsBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        binding.logoImage.setOnClickListener {
        }
        val titleBinding = binding.titleBar
        titleBinding.rightIcon.visibility = View.GONE
        titleBinding.titleText.text = "About"
        titleBinding.leftIcon.setOnClickListener {
            finish()
        }
    }
}
