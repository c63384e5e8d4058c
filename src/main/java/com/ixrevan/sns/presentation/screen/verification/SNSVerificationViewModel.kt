/*
 * An internal ViewModel that takes a SavedStateHandle and two applicant use cases through its
 * constructor and keeps them private. It declares nothing else.
 */
package com.ixrevan.sns.presentation.screen.verification

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixrevan.sns.domain.GetApplicantDataAndUpdateStatusIfNeededUseCase
import com.ixrevan.sns.domain.GetApplicantStateUseCase

/**
 * It has no no-argument constructor, so it must be created by a ViewModelProvider factory that
 * supplies all three values.
 */
internal class SNSVerificationViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getApplicantDataAndUpdateStatusIfNeededUseCase: GetApplicantDataAndUpdateStatusIfNeededUseCase,
    private val getApplicantStateUseCase: GetApplicantStateUseCase
) : ViewModel()
