/*
 * Adds nothing of its own; all behaviour comes from BaseViewModel.
 */
package com.soltavel.android.ui.viewmodels

import android.app.Application

import com.soltavel.android.base.BaseViewModel

class MyAccountVM(app: Application) : BaseViewModel(app)
