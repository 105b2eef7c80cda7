/*
 * An injectable view model for the language screen, with all of its behavior inherited from
 * BaseViewModel.
 */
package pion.tech.mibevik.framework.presentation.language

import javax.inject.Inject
import pion.tech.mibevik.framework.presentation.common.BaseViewModel

class LanguageViewModel @Inject constructor() : BaseViewModel()
