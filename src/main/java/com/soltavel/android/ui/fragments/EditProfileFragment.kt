/*
 * Runs the edit-profile screen. On creation it sets up the toolbar, wires the picture and save
 * buttons, and asks the view model for the country list. Each API result comes back through
 * onSuccess, keyed by API name. The country result loads the stored login details, picture and
 * country title. Saving validates the fields, uploads a newly picked picture first and only then
 * sends the profile update. A successful update ends with an alert that leaves the screen.
 */
package com.soltavel.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.BR
import com.soltavel.android.R
import com.soltavel.android.base.BaseFragment
import com.soltavel.android.databinding.FragmentEditProfileBinding
import com.soltavel.android.extensions.loadCircleImage
import com.soltavel.android.extensions.loadProfileImage
import com.soltavel.android.interfaces.APICallback
import com.soltavel.android.interfaces.InterfaceImagePicker
import com.soltavel.android.ui.models.AlertDetailsModel
import com.soltavel.android.ui.models.MasterItemModel
import com.soltavel.android.ui.models.UploadImageModel
import com.soltavel.android.ui.viewmodels.ProfileVM
import com.soltavel.android.utils.AlertUtils
import com.soltavel.android.widgets.ImagePickerDialog
import java.util.stream.Collectors

class EditProfileFragment : BaseFragment<FragmentEditProfileBinding, ProfileVM>(R.layout.fragment_edit_profile), APICallback {
    override fun getBindingVariable() = BR.profileVM

    /**
     * ViewModelProvider(this) returns the same ProfileVM instance for this fragment on every call,
     * so state such as profilePicture and userDetails survives between the many getViewModel
     * calls.
     */
    override fun getViewModel(): ProfileVM {
        return ViewModelProvider(this).get(ProfileVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        initView()
        return getViewDataBinding()!!.root
    }

    private fun initView() {
        setTitle(getString(R.string.lbl_edit))
        showBackArrow()
        showToolbarOptions(false)
        showBottomTab(false)
        initClickListener()
        // The result arrives in onSuccess under "shipping-master-list/CNT", which is where
        // userDetails first gets filled.
        getViewModel().getCountry(this)
    }

    private fun initClickListener() {
        getViewDataBinding()!!.imgProfile.setOnClickListener {
            val dialogAttachment = ImagePickerDialog(
                true
            )
            dialogAttachment.initInterfaceImagePicker(object : InterfaceImagePicker {
                override fun onImagePick(path: String) {
                    // Keeping only the local path here defers the upload until save, so picking
                    // several pictures uploads just the last one.
                    getViewModel().profilePicture = path
                    getViewDataBinding()!!.imgProfile.loadCircleImage(path)
                    dialogAttachment.dismiss()
                }
            })
            dialogAttachment.show(requireActivity().supportFragmentManager, "SimpleDialog")
        }

        getViewDataBinding()!!.btnSaveChanges.setOnClickListener {
            if (getViewModel().isValid(
                    requireContext(),
                    getViewDataBinding()!!.editFirstName,
                    getViewDataBinding()!!.editLastName,
                    getViewDataBinding()!!.editPhoneNumber,
                    getViewDataBinding()!!.editResidenceAddress,
                    getViewDataBinding()!!.editCity,
                    getViewDataBinding()!!.editState
                )
            ) {
                // An empty path means no new picture was picked, so the update goes straight out
                // with an empty picture. Otherwise the upload runs, and its "master-image-upload"
                // result triggers the update with the uploaded picture.
                if (getViewModel().profilePicture.isEmpty()) {
                    getViewModel().updateProfile(this, "")
                } else {
                    getViewModel().uploadImage(this, getViewModel().profilePicture)
                }
            }
        }
    }

    private fun initCountrySpinnerAdapter(countryList: ArrayList<MasterItemModel>) {
        val spinner: AppCompatSpinner = getViewDataBinding()!!.spnCountry
        val floatingLabel: AppCompatTextView = getViewDataBinding()!!.tvCountryLabel
        // Only entries whose code is "CNT" become spinner titles, so countryNames can be shorter
        // than countryList.
        val countryNames = countryList.stream()
            .filter { t -> (t.code.equals("CNT", ignoreCase = true)) }
            .map { t -> t.title }.collect(Collectors.toList())
        // The last entry is the hint shown when no country is selected
        countryNames.add(floatingLabel.text.toString())

        spinner.adapter = object : ArrayAdapter<String>(
            requireContext(), R.layout.layout_spinner_text, countryNames
        ) {
            // Hiding the last element hides the hint from the dropdown while it stays selectable
            // by index. For example, three countries give four names, a count of 3, and the hint
            // at index 3.
            override fun getCount(): Int {
                return countryNames.size - 1
            }
        }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // Child 0 is the view showing the current selection; the check avoids a crash
                // before the spinner has laid out any child.
                if (parent != null && parent.childCount > 0) {
                    (parent.getChildAt(0) as TextView).apply {
                        // Selecting the hint index greys the text and hides the floating label,
                        // since no real country is chosen.
                        if (position == countryNames.size - 1) {
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_3))
                            floatingLabel.visibility = View.GONE
                        } else {
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.black_1))
                            floatingLabel.visibility = View.VISIBLE
                            // The country id is found by matching the displayed title without
                            // regard to case. If no title matches, userDetails keeps its previous
                            // country.
                            val countryCode = countryList.stream()
                                .filter { t -> (t.title.equals(spinner.selectedItem.toString(), ignoreCase = true)) }
                                .map { t -> t.id }.collect(Collectors.toList())
                            if (!CollectionUtils.isEmpty(countryCode)) {
                                getViewModel().userDetails.get()!!.country =
                                    countryCode[0]
                            }
                        }
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        // An already saved country id is mapped back to its title, and then to its adapter
        // position, to preselect it. With no saved id, the hint is selected instead.
        if (getViewModel().userDetails.get()!!.country.isNotEmpty()) {
            val countryTitle = countryList.stream()
                .filter { t -> (t.id.equals(getViewModel().userDetails.get()!!.country)) }
                .map { t -> t.title }.collect(Collectors.toList())
            if (countryTitle.isNotEmpty())
                (spinner.adapter as ArrayAdapter<String>).apply {
                    spinner.setSelection(getPosition(countryTitle[0]))
                }
        } else {
            spinner.setSelection(countryNames.size - 1)
        }
    }

    override fun onSuccess(mObject: Any?, apiName: String) {
        when (apiName) {
            "shipping-master-list/CNT" -> {
                val countryList = mObject as ArrayList<MasterItemModel>
                // userDetails must be set before the country lookup below, because that lookup
                // reads userDetails.country.
                getViewModel().userDetails.set(getViewModel().getLoginInfo())
                val profileImage = getViewDataBinding()!!.imgProfile
                profileImage.loadProfileImage(
                    getViewModel().userDetails.get()!!.picture,
                    R.drawable.img_default
                )

                val countryTitle = countryList.stream()
                    .filter { t -> (t.id.equals(getViewModel().userDetails.get()!!.country)) }
                    .map { t -> t.title }.collect(Collectors.toList())
                // If the saved id matches no entry, the country field is left unchanged.
                if (countryTitle.isNotEmpty()) {
                    getViewDataBinding()!!.editCountry.setText(countryTitle[0])
                }
            }
            "master-image-upload" -> {
                val correspondingModel = mObject as UploadImageModel
                // The uploaded picture value, not the local path, is what gets sent with the
                // profile update.
                getViewModel().updateProfile(this, correspondingModel.picture)
            }
            "update-profile-data" -> {
                // The response string is passed into the alert model. Pressing its button pops the
                // back stack to return to the previous screen.
                AlertUtils.showSingleButtonAlertDialog(
                    requireContext(), false, AlertDetailsModel(
                        okButton = mObject as String
                    )
                ) {
                    findNavController().popBackStack()
                }
            }
        }
    }
}
