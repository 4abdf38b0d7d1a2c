/*
 * Adds no members of its own to BaseViewModel.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application

import com.soltavel.android.base.BaseViewModel

class WalletVM(application: Application) : BaseViewModel(application) {
}
