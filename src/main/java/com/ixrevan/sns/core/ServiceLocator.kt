/*
 * An empty internal class with no members, built without arguments.
 */
package com.ixrevan.sns.core

internal class ServiceLocator
