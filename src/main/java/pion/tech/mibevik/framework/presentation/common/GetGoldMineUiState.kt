/*
 * Closed set of gold mine request states; only Success carries data, the list, while the other
 * three are singleton objects.
 */
package pion.tech.mibevik.framework.presentation.common

import pion.tech.mibevik.framework.model.GoldMineModel

sealed class GetGoldMineUiState {
    object None : GetGoldMineUiState()
    object Standby : GetGoldMineUiState()
    data class Success(val listGoldMine : List<GoldMineModel>) : GetGoldMineUiState()
    object Error : GetGoldMineUiState()
}
