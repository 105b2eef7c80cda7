/*
 * Shared parent type for the screens' view models; it adds nothing to ViewModel.
 */
package pion.tech.mibevik.framework.presentation.common

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
