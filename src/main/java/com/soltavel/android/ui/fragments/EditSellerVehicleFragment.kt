/*
 * Shows a vehicle form for a seller and either submits it as new or, when the arguments carry a
 * "vehicle_details" VehicleModel, edits that vehicle. initView sets up the toolbar, click
 * listeners and image list, then asks the view model for the master list with this fragment as the
 * APICallback. When onSuccess receives "master-list-sidebar", each autocomplete field gets its
 * list and text watcher, and edit mode then prefills the form. Make and model are linked: the
 * typed make resolves selectedMakeId, which filters the model list. Submit validates, copies the
 * fields into vehicleDetails and starts the image upload, whose success responses show an alert
 * and pop back.
 */
package com.soltavel.android.ui.fragments

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseFragment
import com.soltavel.android.databinding.FragmentEditSellerVehicleBinding
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.interfaces.InterfaceImagePicker
import com.soltavel.android.interfaces.ListItemClick
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.ui.models.ImageModel
import com.soltavel.android.ui.models.VehicleModel
import com.soltavel.android.ui.viewmodels.EditSellerVehicleVM
import com.soltavel.android.utils.AlertUtils
import com.soltavel.android.utils.ListItemClickType
import com.soltavel.android.widgets.ImagePickerDialog

class EditSellerVehicleFragment :
    BaseFragment<FragmentEditSellerVehicleBinding, EditSellerVehicleVM>(R.layout.fragment_edit_seller_vehicle),
    APICallback {

    override fun getBindingVariable() = BR.editSellerVehicleVM
    override fun getViewModel() = ViewModelProvider(this)[EditSellerVehicleVM::class.java]
    /**
     * A property named viewModel would compile to a JVM getter getViewModel(), clashing with the
     * override above, so the getter is renamed. Each read calls ViewModelProvider, which returns
     * the same fragment-scoped instance.
     */
    private val viewModel @JvmName("vm") get() = getViewModel()
    /**
     * Watchers are keyed by view id so that running initVehicleDetails again on a field replaces
     * its old watcher instead of stacking another. editModel is rebuilt this way every time the
     * make changes.
     */
    private val textWatchers = HashMap<Int, TextWatcher>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initView and the !! below need viewDataBinding to be set by the time super.onCreateView
        // returns.
        super.onCreateView(inflater, container, savedInstanceState)
        initView()
        val binding = viewDataBinding!!
        return binding.root
    }

    private fun initView() {
        setTitle(getString(R.string.lbl_sell_through_us))
        showBackArrow()
        showToolbarOptions(false)
        showBottomTab(false)
        initClickListener()
        initImageAdapter()
        // The field adapters and the edit prefill are set up only once onSuccess receives
        // "master-list-sidebar", not here.
        viewModel.getMasterList(this)
        arguments?.let {
            if (it.containsKey("vehicle_details")) {
                // From API 33 the typed getSerializable is used. Older versions use the untyped
                // call and a cast, which throws ClassCastException if the value is not a
                // VehicleModel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    viewModel.vehicleDetails.set(
                        it.getSerializable(
                            "vehicle_details",
                            VehicleModel::class.java
                        )
                    )
                } else {
                    viewModel.vehicleDetails.set(it.getSerializable("vehicle_details") as VehicleModel)
                }
                // Both flags are set only in this branch, so a missing "vehicle_details" key
                // leaves the screen in create mode. The adapter's flag is also passed to the image
                // preview.
                viewModel.vehicleImageAdapter.isForEdit = true
                viewModel.isForEdit = true
            }
        }
    }

    private fun initImageAdapter() {
        val binding = viewDataBinding!!
        binding.recyclerViewVehicleImage.setAdapter(viewModel.vehicleImageAdapter)
        viewModel.vehicleImageAdapter.setOnItemClickListener(object : ListItemClick {
            override fun onItemClick(mObject: Any?, position: Int, actionType: ListItemClickType) {
                when (actionType) {
                    ListItemClickType.DELETE -> {
                        // position comes from the adapter's click, so the item removed is the one
                        // tapped. notifyDataSetChanged redraws the whole list.
                        viewModel.vehicleImageAdapter.items.removeAt(position)
                        viewModel.vehicleImageAdapter.notifyDataSetChanged()
                    }

                    ListItemClickType.VIEW_DETAILS -> {
                        // The preview gets a one-element list, so start index 0 always shows the
                        // tapped image.
                        val imageList = ArrayList<String>()
                        imageList.add(viewModel.vehicleImageAdapter.items[position].path)
                        AlertUtils.showImagePreview(
                            requireContext(),
                            imageList,
                            0,
                            viewModel.vehicleImageAdapter.isForEdit
                        )
                    }

                    else -> {}
                }
            }
        })
    }

    private fun setDetails() {
        // The !! relies on setDetails being called only when isForEdit is true, and initView sets
        // that flag together with vehicleDetails.
        val vehicleDetails = viewModel.vehicleDetails.get()!!
        val binding = viewDataBinding!!
        // Setting the year text fires the "YR" watcher, which calls setModelList, but that method
        // only acts on "MK".
        binding.editYear.setText(vehicleDetails.year.toString())
        binding.editReservePrice.setText(vehicleDetails.reservePrice.toString())
        // Stored images are added without the ten-image check used by the picker.
        if (!CollectionUtils.isEmpty(vehicleDetails.otherImages)) {
            val imageList = ArrayList<ImageModel>()
            for (i in vehicleDetails.otherImages)
                imageList.add(ImageModel(i))
            viewModel.vehicleImageAdapter.addAll(imageList)
        }
        // Resolves selectedMakeId from the stored make title and rebuilds the model list so it
        // shows only that make's models.
        setModelList("MK", vehicleDetails.makeTitle)
    }

    private fun initClickListener() {
        val binding = viewDataBinding!!
        binding.tvVehicleImage.setOnClickListener {
            val dialogAttachment = ImagePickerDialog(true, true)
            dialogAttachment.initInterfaceImagePicker(object : InterfaceImagePicker {
                override fun onImagePick(path: String) {
                    // At most 10 vehicle images are kept
                    if (viewModel.vehicleImageAdapter.items.size < 10) {
                        viewModel.vehicleImageAdapter.items.add(ImageModel(path, false))
                        viewModel.vehicleImageAdapter.notifyDataSetChanged()
                    }
                    // The dialog is dismissed even when the list already holds ten images, so a
                    // pick beyond the limit is dropped without notice.
                    dialogAttachment.dismiss()
                }
            })
            dialogAttachment.show(requireActivity().supportFragmentManager, "SimpleDialog")
        }

        binding.btnSubmit.setOnClickListener {
            // Every form field is passed, and the form is saved only when this returns true.
            val isValid = viewModel.isValid(
                requireContext(),
                binding.editMake,
                binding.editModel,
                binding.editYear,
                binding.editVin,
                binding.editExteriorColor,
                binding.editInteriorColor,
                binding.editBodyType,
                binding.editEngineType,
                binding.editFuelType,
                binding.editDrive,
                binding.editTransmission,
                binding.editCylinders,
                binding.editOdometer,
                binding.editSpecifications,
                binding.editPrimaryDamage,
                binding.editSecondaryDamage,
                binding.editHighlights1,
                binding.editHighlights2,
                binding.editReservePrice,
            )
            if (isValid) {
                // The edits are written into the VehicleModel held by vehicleDetails, which
                // uploadMultipleImages then works from.
                val vehicleDetails = viewModel.vehicleDetails.get()!!

                vehicleDetails.makeTitle = binding.editMake.text.toString()
                vehicleDetails.modelTitle = binding.editModel.text.toString()
                // toInt throws NumberFormatException for text that is not a whole number or is
                // outside the Int range. The same applies to the reserve price below.
                vehicleDetails.year = binding.editYear.text.toString().toInt()
                vehicleDetails.vin = binding.editVin.text.toString()
                vehicleDetails.exteriorColor = binding.editExteriorColor.text.toString()
                vehicleDetails.interiorColor = binding.editInteriorColor.text.toString()
                vehicleDetails.bodyType = binding.editBodyType.text.toString()
                vehicleDetails.engineType = binding.editEngineType.text.toString()
                vehicleDetails.fuelType = binding.editFuelType.text.toString()
                vehicleDetails.drive = binding.editDrive.text.toString()
                vehicleDetails.transmission = binding.editTransmission.text.toString()
                vehicleDetails.cylinders = binding.editCylinders.text.toString()
                vehicleDetails.odometer = binding.editOdometer.text.toString()
                vehicleDetails.specification = binding.editSpecifications.text.toString()
                vehicleDetails.primaryDamage = binding.editPrimaryDamage.text.toString()
                vehicleDetails.secondaryDamage = binding.editSecondaryDamage.text.toString()
                vehicleDetails.highlights1 = binding.editHighlights1.text.toString()
                vehicleDetails.highlights2 = binding.editHighlights2.text.toString()
                vehicleDetails.reservePrice = binding.editReservePrice.text.toString().toInt()

                viewModel.vehicleDetails.set(vehicleDetails)
                // The fragment is the callback, so the result arrives in onSuccess as
                // "seller-vehicle-request" or "update-seller-vehicle-details".
                viewModel.uploadMultipleImages(this)
            }
        }
    }

    private fun initVehicleDetails(autoCompleteTextView: AutoCompleteTextView, filterType: String) {
        // Models are the only list narrowed by parent. An entry counts only if its code matches
        // "MD", ignoring case, and its parentId equals selectedMakeId.
        val list = if (filterType == "MD") {
            viewModel.getMasterList().filter {
                it.code.equals(filterType, true) && it.parentId == viewModel.selectedMakeId
            }.map {
                it.title
            }
        } else {
            viewModel.getMasterList().filter { it.code.equals(filterType, true) }.map { it.title }
        }
        val adapter = ArrayAdapter(requireContext(), R.layout.layout_autocomplete, list)
        autoCompleteTextView.setAdapter(adapter)
        // Drops the watcher this method added to the field on an earlier call before adding a new
        // one.
        textWatchers.remove(autoCompleteTextView.id)?.let { autoCompleteTextView.removeTextChangedListener(it) }
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The dropdown opens only while the user is typing in a focused field, so setText
                // on an unfocused field does not pop it up.
                if (autoCompleteTextView.hasFocus() && !autoCompleteTextView.isPopupShowing)
                    autoCompleteTextView.showDropDown()

                // Any change to the make text, typed or picked, clears the model, because the old
                // model may not belong to the new make.
                if (filterType == "MK") {
                    val binding = viewDataBinding!!
                    binding.editModel.setText("")
                }
                // This runs for every field type, but only "MK" changes anything.
                setModelList(filterType, s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        autoCompleteTextView.addTextChangedListener(textWatcher)
        textWatchers[autoCompleteTextView.id] = textWatcher

        // A picked item is written back with setText, which fires the watcher above. For the make,
        // this clears the model and resolves the new make id.
        autoCompleteTextView.setOnItemClickListener { _, _, position, _ ->
            autoCompleteTextView.setText(adapter.getItem(position) ?: "")
        }

        // Returning false lets normal touch handling, such as focus and cursor placement, go on
        // after the dropdown opens.
        autoCompleteTextView.setOnTouchListener { _, _ ->
            autoCompleteTextView.showDropDown()
            false
        }
    }

    internal fun setModelList(filterType: String, selectedItem: String?) {
        if (filterType == "MK") {
            // The make title is matched case-insensitively against the master's make entries. If
            // titles repeat, the first match wins.
            val idList =
                viewModel.getMasterList().filter { it.code.equals(filterType, true) && it.title.equals(selectedItem, true) }.map {
                    it.id
                }
            // A partial title such as "Toy" matches no entry, so selectedMakeId becomes "" until a
            // full title is typed or picked.
            if (!CollectionUtils.isEmpty(idList))
                viewModel.selectedMakeId = idList[0]
            else
                viewModel.selectedMakeId = ""

            val binding = viewDataBinding!!
            // The model adapter is rebuilt with the new make id each time, and the keyed watcher
            // map stops old watchers from piling up.
            initVehicleDetails(binding.editModel, "MD")
        }
    }

    override fun onSuccess(mObject: Any?, apiName: String) {
        // Responses with any other apiName are ignored.
        when (apiName) {
            "master-list-sidebar" -> {
                val binding = viewDataBinding!!
                initVehicleDetails(binding.editMake, "MK")
                initVehicleDetails(binding.editYear, "YR")
                // Interior and exterior colour share the "ETC" list. Damage and highlights fields
                // likewise share one list each.
                initVehicleDetails(binding.editInteriorColor, "ETC")
                initVehicleDetails(binding.editExteriorColor, "ETC")
                initVehicleDetails(binding.editBodyType, "BD_TYPE")
                initVehicleDetails(binding.editPrimaryDamage, "DAMAGE")
                initVehicleDetails(binding.editSecondaryDamage, "DAMAGE")
                initVehicleDetails(binding.editSpecifications, "SP")
                initVehicleDetails(binding.editEngineType, "VE")
                initVehicleDetails(binding.editFuelType, "FUEL_TYPE")
                initVehicleDetails(binding.editDrive, "DRIVE")
                initVehicleDetails(binding.editTransmission, "TRANS")
                initVehicleDetails(binding.editHighlights1, "HT")
                initVehicleDetails(binding.editHighlights2, "HT")

                // The prefill runs after the adapters and watchers exist, so setDetails can
                // resolve the make id and the model list.
                if (viewModel.isForEdit)
                    setDetails()
            }

            "seller-vehicle-request" -> {
                // The cast assumes the response object is a String message and throws
                // ClassCastException otherwise.
                val message = mObject as String
                AlertUtils.showSingleButtonAlertDialog(
                    requireContext(),
                    false,
                    AlertDetailsModel("", message)
                ) {
                    // The screen closes only when the alert's button is pressed, not when the
                    // response arrives.
                    findNavController().popBackStack()
                }
            }

            "update-seller-vehicle-details" -> {
                val message = mObject as String
                AlertUtils.showSingleButtonAlertDialog(
                    requireContext(),
                    false,
                    AlertDetailsModel("", message)
                ) {
                    findNavController().popBackStack()
                }
            }
        }
    }
}
