/*
 * Builds a filter dialog whose spinners are filled from the view model's master list, and writes
 * the user's choices back into its vehicle request model. show inflates the layout, fills each
 * spinner through the two init helpers using stored request values as the starting selection, and
 * wires the close, clear-all and search actions. On search, getSelectedValue turns each spinner
 * position into a stored value: master ids for make and model, shown titles for the other fields.
 * The make spinner's listener records the chosen make id in selectedMakeId and rebuilds the model
 * spinner so that only that make's models are offered.
 */
package com.soltavel.android.widgets

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.google.android.gms.common.util.CollectionUtils
import com.soltavel.android.R
import com.soltavel.android.ui.viewmodels.VehiclesVM

import java.util.stream.Collectors

/**
 * The fields below are shared between show, the init helpers and the spinner listeners those
 * helpers install.
 */
class VehicleFilterDialog(context: Context?) {
    /**
     * Together with spnModel, this is assigned in show and reused by the make listener when it
     * rebuilds the model spinner, so show must run before any make selection.
     */
    lateinit var tvModelLabel: AppCompatTextView
    lateinit var spnModel: Spinner
    var vehiclesVM: VehiclesVM? = null
    /**
     * Holds the id of the chosen make, or empty when "All" is chosen. It stays on the instance
     * across show calls and narrows the model list by parentId.
     */
    var selectedMakeId: String = ""
    /**
     * The non-null assertion makes construction throw if a null context is passed.
     */
    val context: Context = context!!

    fun show(vehiclesVM: VehiclesVM,onSearch: () -> Unit = {}) {
        this.vehiclesVM = vehiclesVM
        val vehicleRequestModel = vehiclesVM.vehicleRequestModel
        val dialog = CustomDialog(context, false,80)
        dialog.setContentView(R.layout.dialog_filter)
        val imgClose = dialog.findViewById<AppCompatImageView>(R.id.imgClose)
        val btnSearch = dialog.findViewById<AppCompatButton>(R.id.btnSearch)
        val tvClearAll = dialog.findViewById<AppCompatTextView>(R.id.tvClearAll)
        val odometer = dialog.findViewById<AppCompatEditText>(R.id.editOdometer)
        // Prefills the odometer from the stored request, so reopening the dialog shows the
        // previous filter.
        odometer.setText(vehicleRequestModel.odometer)
        val spnMake = dialog.findViewById<Spinner>(R.id.spnMake)
        spnModel = dialog.findViewById<Spinner>(R.id.spnModel)
        val spnYearFrom = dialog.findViewById<Spinner>(R.id.spnYearFrom)
        val spnYearTo = dialog.findViewById<Spinner>(R.id.spnYearTo)
        val spnVehicleType = dialog.findViewById<Spinner>(R.id.spnVehicleType)
        val spnDamageType = dialog.findViewById<Spinner>(R.id.spnDamageType)
        val spnColor = dialog.findViewById<Spinner>(R.id.spnColor)
        val tvMakeLabel = dialog.findViewById<AppCompatTextView>(R.id.tvMakeLabel)
        tvModelLabel = dialog.findViewById<AppCompatTextView>(R.id.tvModelLabel)
        val tvYearFromLabel = dialog.findViewById<AppCompatTextView>(R.id.tvYearFromLabel)
        val tvYearToLabel = dialog.findViewById<AppCompatTextView>(R.id.tvYearToLabel)
        val tvVehicleTypeLabel = dialog.findViewById<AppCompatTextView>(R.id.tvVehicleTypeLabel)
        val tvDamageTypeLabel = dialog.findViewById<AppCompatTextView>(R.id.tvDamageTypeLabel)
        val tvColorLabel = dialog.findViewById<AppCompatTextView>(R.id.tvColorLabel)

        // The string codes pick which master-list items fill each spinner. Make and model restore
        // from stored ids, while the other fields restore from stored titles.
        initAllLabelAdapter(spnMake!!,"MK",tvMakeLabel!!, vehicleRequestModel.make)
        initAllLabelAdapter(spnModel,"MD",tvModelLabel, vehicleRequestModel.model)
        // Year spinners use the hint-at-end adapter, so their empty choice is the last position
        // rather than position 0.
        initHintSpinnerAdapter(spnYearFrom!!,tvYearFromLabel!!, vehicleRequestModel.yearFrom)
        initHintSpinnerAdapter(spnYearTo!!,tvYearToLabel!!, vehicleRequestModel.yearTo)
        initAllLabelAdapter(spnVehicleType!!,"BD_TYPE",tvVehicleTypeLabel!!, vehicleRequestModel.vehicleType)
        initAllLabelAdapter(spnDamageType!!,"DAMAGE",tvDamageTypeLabel!!, vehicleRequestModel.damageType)
        initAllLabelAdapter(spnColor!!,"ETC",tvColorLabel!!, vehicleRequestModel.color)


        // Closing dismisses without writing anything back, so spinner changes are dropped.
        imgClose.setOnClickListener { dialog.dismiss() }
        // Clearing empties every request field, odometer included, and still runs onSearch so the
        // caller reloads with no filters.
        val clearAllListener = View.OnClickListener{
            vehiclesVM.vehicleRequestModel.make=""
            vehiclesVM.vehicleRequestModel.model=""
            vehiclesVM.vehicleRequestModel.yearFrom=""
            vehiclesVM.vehicleRequestModel.yearTo=""
            vehiclesVM.vehicleRequestModel.vehicleType=""
            vehiclesVM.vehicleRequestModel.damageType=""
            vehiclesVM.vehicleRequestModel.color=""
            vehiclesVM.vehicleRequestModel.odometer=""
            dialog.dismiss()
            onSearch()
        }
        tvClearAll.setOnClickListener(clearAllListener)
        btnSearch.setOnClickListener {
            // The placeholder position is passed as checkedPosition. It is 0 for the "All" entries
            // and adapter.count for the year hint, which equals the hint's index because getCount
            // hides it.
            vehiclesVM.vehicleRequestModel.make=getSelectedValue(spnMake!!,0,"MK")
            vehiclesVM.vehicleRequestModel.model=getSelectedValue(spnModel,0,"MD")
            vehiclesVM.vehicleRequestModel.yearFrom=getSelectedValue(spnYearFrom!!,spnYearFrom.adapter.count,"")
            vehiclesVM.vehicleRequestModel.yearTo=getSelectedValue(spnYearTo!!,spnYearTo.adapter.count,"")
            // With no type, these store the selected title text itself, which matches how
            // initAllLabelAdapter restores them by title.
            vehiclesVM.vehicleRequestModel.vehicleType=getSelectedValue(spnVehicleType!!,0,"")
            vehiclesVM.vehicleRequestModel.damageType=getSelectedValue(spnDamageType!!,0,"")
            vehiclesVM.vehicleRequestModel.color=getSelectedValue(spnColor!!,0,"")
            // The odometer is stored exactly as typed, with no parsing.
            vehiclesVM.vehicleRequestModel.odometer=odometer.text.toString()
            dialog.dismiss()
            onSearch()
        }
        dialog.showDialog()
    }

    // With a type given, the id of the master item whose title matches the selection is returned
    private fun getSelectedValue(spinner: Spinner,checkedPosition:Int=0,type:String=""): String {
        // Selecting the placeholder position always yields an empty string, which means no filter
        // for that field.
        return if(spinner.selectedItemPosition!=checkedPosition){
            when {
                type.isNotEmpty() -> {
                    // Code and title are both matched case-insensitively, and the first matching
                    // id wins. For example, the selection "Toyota" with type "MK" returns the id
                    // of the first MK item titled toyota in any letter case.
                    val selectedIdList= vehiclesVM!!.masterList.stream().filter { it.code.equals(type,true) && it.title.equals(spinner.selectedItem.toString(),true)
                    }.map {  it.id }.collect(Collectors.toList())
                    // No match gives an empty string, so an unknown title clears the field instead
                    // of throwing.
                    if(!CollectionUtils.isEmpty(selectedIdList)){
                        selectedIdList[0]!!
                    }else{
                        ""
                    }
                }
                spinner.selectedItem != null -> spinner.selectedItem.toString()
                else -> ""
            }
        }else{
            ""
        }
    }

    /**
     * Builds a year spinner from the YR master titles followed by the label text as a hidden hint.
     * For example, titles 2020 and 2021 with label "Year From" give [2020, 2021, Year From];
     * getCount is 2 and the hint sits at index 2.
     */
    private fun initHintSpinnerAdapter(spinner: Spinner, floatingLabel: AppCompatTextView,selectedItemId:String="") {
        val hintList: MutableList<String> = vehiclesVM!!.masterList.stream().filter { it.code.equals("YR",true)
        }.map {  it.title }.collect(Collectors.toList())
        hintList.add(floatingLabel.text.toString())
        val hintAdapter: ArrayAdapter<String> =
            object : ArrayAdapter<String>(context, R.layout.layout_spinner_text, hintList) {
                // The last item is the hint and is left out of the drop-down
                override fun getCount(): Int {
                    return hintList.size - 1
                }
            }
        spinner.adapter = hintAdapter
        spinner.onItemSelectedListener=object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (parent != null) {
                    if (parent.childCount>0){
                        // The first child is treated as the spinner's displayed item view, and it
                        // is only touched once the spinner has laid out a child.
                        val selectedTextView: TextView = parent.getChildAt(0) as TextView
                        // hintAdapter.count equals the hint's index, so this branch greys the
                        // shown text and hides the floating label while no year is chosen.
                        if (position == hintAdapter.count) {
                            selectedTextView.setTextColor(ContextCompat.getColor(context, R.color.gray_3))
                            floatingLabel.visibility = View.GONE
                        } else {
                            selectedTextView.setTextColor(ContextCompat.getColor(context, R.color.black_1))
                            floatingLabel.visibility = View.VISIBLE
                        }
                    }
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }
        if (selectedItemId.isNotEmpty()) {
            // The stored year is found by its title text, because getSelectedValue stores years as
            // text.
            spinner.setSelection(hintAdapter.getPosition(selectedItemId))
        } else{
            // With no stored year, the hint position is selected. It is still reachable through
            // setSelection even though getCount leaves it out.
            spinner.setSelection(hintList.size - 1)
        }
    }
    /**
     * Builds a spinner with an "All <label>" entry at position 0, followed by the master titles of
     * filterType. It is also re-entered from the make listener to rebuild the model spinner.
     */
    fun initAllLabelAdapter(spinner: Spinner,filterType: String, floatingLabel: AppCompatTextView,selectedItemId:String="")
    {
        val hintList: MutableList<String>
        // Models are limited to items whose parentId equals selectedMakeId only when a make is
        // chosen; otherwise every MD item is listed.
        if ((filterType == "MD") && selectedMakeId.isNotEmpty()) {
            hintList = vehiclesVM!!.masterList.stream().filter { it.code.equals(filterType,true) && it.parentId==selectedMakeId
            }.map {  it.title }.collect(Collectors.toList())
        }else {
            hintList = vehiclesVM!!.masterList.stream().filter { it.code.equals(filterType,true)
            }.map {  it.title }.collect(Collectors.toList())
        }
        // Position 0 is the "All" entry, which getSelectedValue treats as no filter; for example,
        // the label "Make" gives "All Make".
        hintList.add(0,"All "+floatingLabel.text.toString())
        val hintAdapter: ArrayAdapter<String> =
            ArrayAdapter<String>(context, R.layout.layout_spinner_text, hintList)
        spinner.adapter = hintAdapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (parent != null) {
                    if (parent.childCount>0){
                        if (position != 0) {
                            // A new make reloads the models that belong to it
                            if (filterType == "MK"){
                                // The make id is looked up by title among MK items the same way
                                // getSelectedValue does, taking the first match.
                                selectedMakeId = vehiclesVM!!.masterList.stream().filter { it.code.equals(filterType,true) && it.title.equals(spinner.selectedItem.toString(),true)
                                }.map {  it.id }.collect(Collectors.toList())[0]
                                // Rebuilding with the stored model id keeps the previous model
                                // selected if its title appears in the new list.
                                initAllLabelAdapter(spnModel,"MD",tvModelLabel,vehiclesVM!!.vehicleRequestModel.model)
                            }
                            floatingLabel.visibility = View.VISIBLE
                        } else if (filterType == "MK" && selectedMakeId.isNotEmpty()) {
                            // Returning to "All" clears the make id only if one was set, then
                            // lists every model again, so no rebuild happens when nothing changed.
                            selectedMakeId = ""
                            initAllLabelAdapter(spnModel,"MD",tvModelLabel,vehiclesVM!!.vehicleRequestModel.model)
                        }
                    }
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }

        // An empty stored value leaves the selection where the new adapter starts it.
        if (selectedItemId.isNotEmpty()) {
            // Fields other than make and model are stored as titles, so their position is looked
            // up directly.
            if (filterType != "MK" && filterType != "MD") {
                spinner.setSelection(hintAdapter.getPosition(selectedItemId))
            } else {
                // Make and model are stored as ids, so the id is mapped back to a title before
                // finding its position. This lookup does not filter by code.
                val selectedList = vehiclesVM!!.masterList.stream().filter { it.id==selectedItemId }.map { it.title }.collect(Collectors.toList())
                // An id with no matching master item makes no selection.
                if (selectedList.isNotEmpty()){
                    spinner.setSelection(hintAdapter.getPosition(selectedList[0]))
                }

            }
        }
    }

}
