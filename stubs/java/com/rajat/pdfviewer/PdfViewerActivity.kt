// Stand-in for Pdf-Viewer 1.x (com.github.afreakyelf, JitPack), not available from Maven Central, whose 2.x takes a saveTo enum in launchPdfFromUrl.
package com.rajat.pdfviewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

/**
 * Downloads the PDF into the cache and shows each page as an image, one under another.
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

    private fun render(file: File): List<Bitmap> =
        PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            (0 until renderer.pageCount).map { index ->
                renderer.openPage(index).use { page ->
                    Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888).also {
                        it.eraseColor(Color.WHITE)
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
        }

    companion object {
        private const val URL_EXTRA = "pdf_file_url"
        private const val TITLE = "pdf_file_title"

        fun launchPdfFromUrl(
            context: Context?, pdfUrl: String?, pdfTitle: String?, directoryName: String?, enableDownload: Boolean
        ): Intent = Intent(context, PdfViewerActivity::class.java)
            .putExtra(URL_EXTRA, pdfUrl)
            .putExtra(TITLE, pdfTitle)
    }
}
