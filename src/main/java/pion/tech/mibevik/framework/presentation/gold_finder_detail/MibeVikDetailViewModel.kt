/*
 * A Hilt-injected view model that adds nothing beyond what `BaseViewModel` provides.
 */
package pion.tech.mibevik.framework.presentation.gold_finder_detail

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import pion.tech.mibevik.framework.presentation.common.BaseViewModel

@HiltViewModel
class MibeVikDetailViewModel @Inject constructor() :
    BaseViewModel()
