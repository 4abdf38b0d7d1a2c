// Stand-in for Pdf-Viewer 1.x (com.github.afreakyelf, JitPack), not available from Maven Central, whose 2.x takes a saveTo enum in launchPdfFromUrl.
package com.rajat.pdfviewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

/**
 * Downloads the PDF into the cache and shows each page as an image, one under another
 * (rendered by PdfBox-Android, which needs no native PDF library).
 */
class PdfViewerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(TITLE)
        val pages = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(pages) })
        val url = intent.getStringExtra(URL_EXTRA) ?: return
        thread {
            val bitmaps = try {
                render(download(url))
            } catch (e: Exception) {
                Log.e("PdfViewerActivity", "cannot show $url", e)
                null
            }
            runOnUiThread {
                if (bitmaps == null) pages.addView(TextView(this).apply { text = "Cannot show this PDF" })
                bitmaps?.forEach { page ->
                    pages.addView(ImageView(this).apply { adjustViewBounds = true; setImageBitmap(page) })
                }
            }
        }
    }

    private fun download(url: String): File = File(cacheDir, "viewer.pdf").also { file ->
        URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
    }

    private fun render(file: File): List<Bitmap> {
        PDFBoxResourceLoader.init(applicationContext)
        return PDDocument.load(file).use { document ->
            val renderer = PDFRenderer(document)
            (0 until document.numberOfPages).map { renderer.renderImage(it, 2f) }
        }
    }

    companion object {
        private const val URL_EXTRA = "pdf_file_url"
        private const val TITLE = "pdf_file_title"

        /**
         * directoryName and enableDownload are ignored here, while Pdf-Viewer uses them to offer a
         * download button that saves the PDF into that directory.
         */
        fun launchPdfFromUrl(
            context: Context?, pdfUrl: String?, pdfTitle: String?, directoryName: String?, enableDownload: Boolean
        ): Intent = Intent(context, PdfViewerActivity::class.java)
            .putExtra(URL_EXTRA, pdfUrl)
            .putExtra(TITLE, pdfTitle)
    }
}
