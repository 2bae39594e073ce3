/*
 * Reads the crash details and the handler's config from its starting intent, then wires three
 * buttons over that one report string. One copies the report and opens a web page, one writes it
 * to a cache file shared through a FileProvider, and one restarts. Only the text and the config
 * are read up front; everything else happens in the click listeners.
 */
package com.velmelio.booming.ui.screen.error

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.velmelio.booming.R
import java.io.File

/**
 * The screen the crash handler opens after an uncaught exception (App's CaocConfig names it). It
 * shows the error details and offers to report them (copied, then the issue page opens), to share
 * them as a crash log file, and to restart the app.
 */
class ErrorActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_error)
        // This one string feeds the text view, the clipboard and the log file, so all three carry
        // identical details.
        val report = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, intent)
        val config = CustomActivityOnCrash.getConfigFromIntent(intent)
        requireViewById<TextView>(R.id.error_details).text = report

        requireViewById<Button>(R.id.error_report).setOnClickListener {
            val clipboard = getSystemService(ClipboardManager::class.java)
            // Without a clipboard the page still opens; the report is then pasted by hand.
            clipboard?.setPrimaryClip(ClipData.newPlainText(getString(R.string.uncaught_error_report), report))
            openUrl("https://www.github.com/example-dev/example-app/issues/new?template=bug_report.yaml")
            Toast.makeText(this, R.string.uncaught_error_report_copied, Toast.LENGTH_SHORT).show()
        }
        requireViewById<Button>(R.id.error_share).setOnClickListener {
            // The file is overwritten on every tap, so it holds only the latest report. It sits in
            // the cache directory, which the system may clear.
            val logFile = File(cacheDir, "crash.log").apply { writeText(report) }
            // getUriForFile throws unless a FileProvider with this authority, the package name
            // plus ".fileprovider", is declared for the app and covers the cache directory.
            val logUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", logFile)
            val send = Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " - crash log")
                .putExtra(Intent.EXTRA_TEXT, "Please, add a description of the problem")
                .putExtra(Intent.EXTRA_STREAM, logUri)
                .setType("*/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(send, getText(R.string.uncaught_error_send)))
        }
        // Restarting needs the config the crash handler put in the intent.
        requireViewById<Button>(R.id.error_restart).setOnClickListener {
            // An intent without the handler's config (opened by hand) has nothing to restart.
            if (config != null) CustomActivityOnCrash.restartApplication(this, config) else finish()
        }
    }

    private fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (_: ActivityNotFoundException) {
            // No browser: the report stays on the clipboard.
        }
    }
}
