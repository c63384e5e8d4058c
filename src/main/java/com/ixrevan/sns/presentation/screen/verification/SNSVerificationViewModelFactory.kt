/*
 * Builds the verification screen's view model from the framework-supplied saved state handle,
 * giving it two use cases that each receive the same service locator.
 */
package com.ixrevan.sns.presentation.screen.verification

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.domain.GetApplicantDataAndUpdateStatusIfNeededUseCase
import com.ixrevan.sns.domain.GetApplicantStateUseCase

@Suppress("UNCHECKED_CAST")
internal class SNSVerificationViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val serviceLocator: ServiceLocator,
    args: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, args) {

    /**
     * Ignores key and modelClass: whatever class is requested, the result is an
     * SNSVerificationViewModel cast to T.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, state: SavedStateHandle): T = SNSVerificationViewModel(
        state,
        GetApplicantDataAndUpdateStatusIfNeededUseCase(serviceLocator),
        GetApplicantStateUseCase(serviceLocator),
    ) as T
}
