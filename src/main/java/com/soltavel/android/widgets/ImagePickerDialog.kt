/*
 * Shows a bottom sheet that lets the user take a picture with the camera or pick from the gallery,
 * and reports each result as a file path through InterfaceImagePicker.onImagePick. When
 * openImagePicker is set, gallery picks go through the system photo picker, and handleUri copies
 * each chosen item into a cache file. Otherwise a GET_CONTENT intent is launched after runtime
 * permission checks. Camera captures and GET_CONTENT results are passed to PickiT, and its
 * completion callback delivers the path.
 */
package com.soltavel.android.widgets

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.soltavel.android.R
import com.soltavel.android.interfaces.InterfaceImagePicker
import com.soltavel.android.utils.PermissionUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Date

/*
* Image picker dialog with two options, camera and gallery
* call initInterfaceImagePicker to set the InterfaceImagePicker callback
* Interface function and parameters
*  - onImagePick : gives the file path of the picked image
* */

class ImagePickerDialog(
    private val openImagePicker: Boolean = false,
    private val allowPickMultipleImage: Boolean = false
) : DialogFragment(), PickiTCallbacks {

    /**
     * Holds the content uri the camera writes to. openCamera sets it before launch so the camera
     * result handler can resolve it, and it stays null until the first capture.
     */
    private var photoURI: Uri? = null

    // result of the camera intent
    private var requestResultCamera: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled capture or a null photoURI delivers nothing. On success the stored
                // uri is resolved instead of the intent data, because the camera wrote into
                // EXTRA_OUTPUT.
                photoURI?.let {
                    pickIT?.getPath(photoURI, Build.VERSION.SDK_INT)
                }
            }
        }
    /**
     * The launchers are registered in property initializers, so they exist before the fragment
     * reaches STARTED, which registerForActivityResult requires. A dismissed photo picker returns
     * a null uri, and nothing is reported.
     */
    val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            uri?.let {
                handleUri(it)
            }
        }
    /**
     * Accepts at most 10 images, and each uri is copied and reported on its own, so picking 3
     * images calls onImagePick 3 times.
     */
    val pickMultipleMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(10)
    ) { uris ->
        if (uris.isNotEmpty()) {
            uris.forEach { uri ->
                handleUri(uri)
            }
        }
    }

    // result of the gallery intent
    private var requestResultGallery: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val clipData: ClipData? = data?.clipData
                // In multiple mode a ClipData result is resolved item by item. When the provider
                // returns a single item without ClipData, the plain data uri is used instead.
                if (allowPickMultipleImage) {
                    clipData?.let {
                        val count = clipData.itemCount
                        for (i in 0 until count) {
                            val imageUri: Uri = clipData.getItemAt(i).uri
                            pickIT?.getPath(imageUri, Build.VERSION.SDK_INT)
                        }
                    } ?: pickIT?.getPath(data!!.data, Build.VERSION.SDK_INT)

                } else {
                    // In single mode data.data is used directly, so an OK result that carries no
                    // intent throws at data!!.
                    pickIT?.getPath(data!!.data, Build.VERSION.SDK_INT)
                }

            }
        }
    /**
     * openCamera sets this and openGallery clears it, so PickiTonCompleteListener can tell a
     * camera capture from a gallery pick.
     */
    private var isCameraClick: Boolean = false
    private lateinit var interfaceImagePicker: InterfaceImagePicker
    /**
     * Stays null until initView runs, and the null-safe calls skip resolving any result that
     * arrives before then.
     */
    private var pickIT: PickiT? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.dialog_chat_attachment_option, container, false)
        // Replaces the window background with a half-rounded white shape behind the inflated
        // layout.
        dialog!!.window!!.setBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_half_rounded_white)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        // Applied in onStart, after the dialog window exists, to pin it to the bottom edge at full
        // width and content height.
        window!!.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    private fun initView(
        view: View
    ) {
        // init picker IT
        pickIT = PickiT(requireContext(), this, requireActivity())
        setupClickListeners(view)
    }

    /*init interface*/
    fun initInterfaceImagePicker(
        interfaceImagePicker: InterfaceImagePicker
    ) {
        // Stores the callback that both the PickiT completion and handleUri read. It must be set
        // before any pick completes, because the lateinit field throws if it is read unset.
        this.interfaceImagePicker = interfaceImagePicker
    }

    private fun setupClickListeners(view: View) {
        //click on choose picture option
        view.findViewById<LinearLayoutCompat>(R.id.lytGallery).setOnClickListener {
            // The photo picker needs no storage permission, so it opens directly. The other branch
            // asks for permissions first and opens the gallery from the grant callback.
            if (openImagePicker) {
                openGallery()
            } else {
                // From API 33 (TIRAMISU) READ_MEDIA_IMAGES is requested, and older versions
                // request both read and write access to external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.context.runWithPermissions(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        options = PermissionUtils.quickPermissionsOption(requireContext())
                    ) {
                        openGallery()
                    }
                } else {
                    this.context.runWithPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        options = PermissionUtils.quickPermissionsOption(requireContext())
                    ) {
                        openGallery()
                    }
                }
            }
        }

        //click on choose picture from camera option
        view.findViewById<LinearLayoutCompat>(R.id.lytCamera).setOnClickListener {
            // Camera permission is needed on every version, and below API 33 write access to
            // external storage is requested as well.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.context.runWithPermissions(
                    Manifest.permission.CAMERA,
                    options = PermissionUtils.quickPermissionsOption(requireContext())
                ) {
                    openCamera()
                }
            } else {
                this.context.runWithPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    options = PermissionUtils.quickPermissionsOption(requireContext())
                ) {
                    openCamera()
                }
            }
        }
    }

    //open gallery method
    private fun openGallery() {
        isCameraClick = false
        if (openImagePicker) {
            // Both photo picker branches are limited to images, and multiple mode uses the
            // launcher capped at 10 items.
            if (allowPickMultipleImage) {
                pickMultipleMediaLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            } else {
                pickMediaLauncher.launch(
                    PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        .build()
                )
            }
        } else {
            // This path offers images and PDFs, listed in EXTRA_MIME_TYPES, and
            // EXTRA_ALLOW_MULTIPLE follows allowPickMultipleImage.
            val extraMimeTypes: Array<String> =
                arrayOf<String>("image/*", "application/pdf")
            val intent: Intent = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*|application/pdf")
                .putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowPickMultipleImage)
            requestResultGallery.launch(intent)
        }
    }

    //open camera method
    private fun openCamera() {
        isCameraClick = true
        // Creates an empty jpg in the app's external Pictures directory, with a name that begins
        // with the current time in milliseconds.
        val cameraPictureFile = File.createTempFile(
            Date().getTime().toString(),
            ".jpg",
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Exposes the file through a FileProvider content uri with this authority so the camera
        // app can write into it. photoURI must be assigned before launch, because the result
        // handler reads it.
        photoURI = FileProvider.getUriForFile(
            requireContext(),
            "com.soltavel.android.provider",
            cameraPictureFile
        )
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        requestResultCamera.launch(takePictureIntent)
    }

    // Get uri result
    override fun PickiTonUriReturned() {}

    //on start
    override fun PickiTonStartListener() {}

    //on progress
    override fun PickiTonProgressUpdate(progress: Int) {}

    // on completed get path
    override fun PickiTonCompleteListener(
        path: String?, wasDriveFile: Boolean, wasUnknownProvider: Boolean,
        wasSuccessful: Boolean, Reason: String?
    ) {
        // Delivers the resolved path for GET_CONTENT picks and for camera captures. With
        // openImagePicker on, gallery picks are reported by handleUri instead, so a PickiT result
        // for them is skipped. A null path delivers nothing, whatever wasSuccessful holds.
        if (!openImagePicker || isCameraClick) {
            path?.let { interfaceImagePicker.onImagePick(it) }
        }
    }

    //on multiple file select
    override fun PickiTonMultipleCompleteListener(
        paths: java.util.ArrayList<String>?,
        wasSuccessful: Boolean,
        Reason: String?
    ) {
    }

    /**
     * Copies the picked content into a local file and reports its absolute path. If the resolver
     * gives no stream or the copy fails, nothing is reported, and use closes the input stream
     * after the copy.
     */
    private fun handleUri(uri: Uri) {
        val contentResolver: ContentResolver = requireContext().contentResolver
        contentResolver.openInputStream(uri)?.use { inputStream ->
            val file = saveInputStreamToFile(inputStream, uri)
            file?.let {
                interfaceImagePicker.onImagePick(it.absolutePath)
            }
        }
    }

    /**
     * Writes the stream into a new temp_*.tmp file in the app cache directory and returns it, or
     * returns null when an IOException is thrown.
     */
    private fun saveInputStreamToFile(inputStream: InputStream, uri: Uri): File? {
        return try {
            val tempFile = File.createTempFile(
                "temp_", ".tmp", requireContext().cacheDir
            )
            FileOutputStream(tempFile).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
            tempFile
        } catch (e: IOException) {
            null
        }
    }

    companion object {
        const val TAG = "SimpleDialog"
    }


}
