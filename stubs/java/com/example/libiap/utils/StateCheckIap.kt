// Stand-in for the maker's billing library com.example.libiap (not served, can't run here): the
// state of IAPConnector's product check (NONE until initIap runs).
package com.example.libiap.utils

enum class StateCheckIap { NONE, DONE, FAILED }
