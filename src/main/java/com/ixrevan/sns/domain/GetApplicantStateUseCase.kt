/*
 * An internal class that only keeps the ServiceLocator it is given and has no other members.
 */
package com.ixrevan.sns.domain

import com.ixrevan.sns.core.ServiceLocator

internal class GetApplicantStateUseCase(private val serviceLocator: ServiceLocator)
