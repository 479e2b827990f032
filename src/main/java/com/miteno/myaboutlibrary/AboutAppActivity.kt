/*
 * Shows an about screen whose logo, app title and two mail entry labels come from extras of the
 * starting intent, read under the companion object's keys. onCreate sets up the toolbar and views
 * once. setupMailEntry gives each mail entry its label and a click that opens a mail draft. The
 * intro entry runs the callback stored by MyAboutLibrary.init, or does nothing if init was never
 * called, and the up arrow finishes the activity.
 */
package com.miteno.myaboutlibrary

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * About screen: shows the app's logo and title and offers feedback and error mails and the intro.
 */
class AboutAppActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.about_activity)

        setSupportActionBar(findViewById(R.id.about_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.about_lib_title)

        // A starting intent without a logo extra yields resource id 0 here.
        findViewById<ImageView>(R.id.about_logo)
            .setImageResource(intent.getIntExtra(KEY_DRAWABLE_APP_LOGO, 0))
        findViewById<TextView>(R.id.about_app_title).text = intent.getStringExtra(KEY_APP_TITLE)

        setupMailEntry(findViewById(R.id.about_feedback), intent.getStringExtra(KEY_FEEDBACK_TITLE))
        setupMailEntry(findViewById(R.id.about_error), intent.getStringExtra(KEY_ERROR_TITLE))

        findViewById<TextView>(R.id.about_show_intro).setOnClickListener {
            MyAboutLibrary.showIntroCallback?.showIntro()
        }
    }

    /**
     * Shows the title on the entry; a click opens a mail draft with the title as subject.
     */
    private fun setupMailEntry(entry: TextView, title: String?) {
        entry.text = title
        entry.setOnClickListener {
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:?subject=" + Uri.encode(title)))
                .putExtra(Intent.EXTRA_SUBJECT, title)
            // With no app that handles mailto, startActivity throws ActivityNotFoundException; it
            // is caught so the click shows a toast instead of ending the app.
            try {
                startActivity(mail)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, R.string.about_lib_no_mail_app, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returning true marks the up navigation as handled.
        finish()
        return true
    }

    companion object {
        const val KEY_APP_TITLE = "key_app_title"
        const val KEY_FEEDBACK_TITLE = "key_feedback_title"
        const val KEY_ERROR_TITLE = "key_error_title"
        const val KEY_DRAWABLE_APP_LOGO = "key_drawable_app_logo"
    }
}
