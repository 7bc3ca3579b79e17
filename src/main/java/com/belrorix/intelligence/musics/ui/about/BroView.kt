/*
 * Shows the privacy policy page in the layout's web view and gives the screen the same title bar
 * setup as the About screen, hiding the right icon and closing on a left icon tap.
 */
package com.belrorix.intelligence.musics.ui.about

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belrorix.intelligence.musics.databinding.ActivityPrivacysBinding

class BroView : AppCompatActivity() {
    private lateinit var binding: ActivityPrivacysBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacysBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        // Called only in onCreate, so the page is loaded each time this activity instance is
        // created.
        binding.webView.loadUrl("https://policy.example/privacyPolicy.html")
        val titleBinding = binding.titleBar
        titleBinding.rightIcon.visibility = View.GONE
        titleBinding.titleText.text = "Privacy"
        titleBinding.leftIcon.setOnClickListener {
            finish()
        }
    }
}
